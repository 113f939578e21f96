package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Audience Network SDK stand-in (no ad server): the AdChoices view. */
public class c extends View {

    public c(Context context, l ad, boolean expandable) {
        super(context);
    }
}
