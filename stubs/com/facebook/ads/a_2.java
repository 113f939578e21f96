package com.facebook.ads;

/** Audience Network SDK stand-in (no ad server): the interstitial listener. */
public abstract class a_2 {
    public void a(b_2 ad, d error) {
    }

    public abstract void b(b_2 ad);
}
