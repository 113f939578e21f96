package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the Audience Network ad SDK, which is not served here (there is no ad server): the
 * interstitial. A load reports it loaded at once; show puts up a Toast in its place.
 */
public class j implements b_2 {

    private final Context context;
    private a_2 listener;

    public j(Context context, String placementId) {
        this.context = context;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads the interstitial. */
    public void a() {
        listener.b(this);
    }

    /** Destroys the interstitial. */
    public void b() {
        listener = null;
    }

    /** Shows the interstitial. */
    public void c() {
        Toast.makeText(context, "Stand-in interstitial ad", Toast.LENGTH_SHORT).show();
    }
}
