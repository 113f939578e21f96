package com.facebook.ads;

/**
 * Stand-in for the Audience Network ad SDK, which is not served here (there is no ad server): the
 * interstitial listener.
 */
public abstract class a_2 {
    /** The ad failed to load. */
    public void a(b_2 ad, d error) {
    }

    /** The ad loaded. */
    public abstract void b(b_2 ad);
}
