package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

/** Audience Network SDK stand-in (no ad server): the interstitial; show puts up a Toast. */
public class j implements b_2 {

    private final Context context;
    private a_2 listener;

    public j(Context context, String placementId) {
        this.context = context;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        listener.b(this);
    }

    public void b() {
        listener = null;
    }

    public void c() {
        Toast.makeText(context, "Stand-in interstitial ad", Toast.LENGTH_SHORT).show();
    }
}
