package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Audience Network SDK stand-in (no ad server): the banner view. */
public class h extends TextView implements b_2 {

    private e listener;

    public h(Context context, String placementId, g size) {
        super(context);
    }

    public void setAdListener(e listener) {
        this.listener = listener;
    }

    public void a() {
        setText("Stand-in banner ad");
        listener.b(this);
    }

    public void b() {
        setText(null);
        listener = null;
    }
}
