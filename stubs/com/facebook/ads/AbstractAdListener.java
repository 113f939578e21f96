package com.facebook.ads;

/** Audience Network stand-in (no ad server): the listener with empty callbacks. */
public abstract class AbstractAdListener implements AdListener {
    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }
}
