package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Audience Network ad SDK, which is not served here (there is no ad server): the
 * banner view. A load shows a stand-in banner at once and reports it loaded.
 */
public class h extends TextView implements b_2 {

    private e listener;

    public h(Context context, String placementId, g size) {
        super(context);
    }

    public void setAdListener(e listener) {
        this.listener = listener;
    }

    /** Loads the banner. */
    public void a() {
        setText("Stand-in banner ad");
        listener.b(this);
    }

    /** Destroys the banner. */
    public void b() {
        setText(null);
        listener = null;
    }
}
