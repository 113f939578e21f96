package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/** Audience Network SDK stand-in (no ad server): the native ad. */
public class l implements com.facebook.ads.b_2 {

    public enum b_2 {
        d
    }

    private e listener;
    private View view;

    public l(Context context, String placementId) {
    }

    public void a(e listener) {
        this.listener = listener;
    }

    public void a(b_2 cache) {
        listener.b(this);
    }

    public String d() {
        return "Stand-in ad";
    }

    public String e() {
        return "No ad server here: this native ad is a stand-in.";
    }

    public String f() {
        return "Learn more";
    }

    public Drawable b() {
        return new ColorDrawable(Color.GRAY);
    }

    public static void a(Drawable icon, ImageView view) {
        view.setImageDrawable(icon);
    }

    public void a(View adView) {
        view = adView;
        view.setOnClickListener(clicked -> listener.a(this));
    }

    public void l() {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }
}
