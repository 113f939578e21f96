package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** Audience Network stand-in (no ad server): the native ad. */
public class NativeAd implements Ad {

    public enum MediaCacheFlag {
        ALL
    }

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MediaCacheFlag cache) {
        listener.onAdLoaded(this);
    }

    /**
     * Fixed text here; Facebook returns the loaded ad's own text.
     */
    public String getAdTitle() {
        return "Stand-in ad";
    }

    public String getAdBody() {
        return "No ad server here.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Drawable getAdIcon() {
        return new ColorDrawable(Color.GRAY);
    }

    public static void downloadAndDisplayImage(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    /**
     * Does nothing here; Facebook makes the view respond as the ad.
     */
    public void registerViewForInteraction(View adView) {
    }

    public void unregisterView() {
    }
}
