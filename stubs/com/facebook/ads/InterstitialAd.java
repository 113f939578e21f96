package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

/** Audience Network stand-in (no ad server): the interstitial; show puts up a Toast. */
public class InterstitialAd implements Ad {

    private final Context context;
    private AdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Shows a Toast, not Facebook's full-screen ad.
     */
    public void show() {
        Toast.makeText(context, "Stand-in interstitial ad", Toast.LENGTH_SHORT).show();
    }
}
