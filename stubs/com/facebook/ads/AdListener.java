package com.facebook.ads;

/** Audience Network stand-in (no ad server): the ad listener. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
