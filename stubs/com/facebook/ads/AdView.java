package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Audience Network stand-in (no ad server): the banner view. */
public class AdView extends TextView implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once with no network call, unlike Facebook's SDK, which can report onError.
     */
    public void loadAd() {
        setText("Stand-in banner ad");
        listener.onAdLoaded(this);
    }

    public void destroy() {
        listener = null;
    }
}
