package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Audience Network stand-in (no ad server): the ad's media view; it shows the icon. */
public class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the icon, not the ad's image or video as Facebook does.
     */
    public void setNativeAd(NativeAd ad) {
        setImageDrawable(ad.getAdIcon());
    }
}
