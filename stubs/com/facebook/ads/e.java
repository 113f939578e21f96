package com.facebook.ads;

/** Audience Network SDK stand-in (no ad server): the ad listener. */
public interface e {
    /** The ad failed to load. */
    void a(b_2 ad, d error);

    /** The ad loaded. */
    void b(b_2 ad);

    /** The ad was clicked. */
    void a(b_2 ad);
}
