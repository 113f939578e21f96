package com.facebook.ads;

/** Audience Network SDK stand-in (no ad server): the ad listener. */
public interface e {
    void a(b_2 ad, d error);

    void b(b_2 ad);

    void a(b_2 ad);
}
