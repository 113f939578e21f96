package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network ad SDK, which is not served here (there is no ad server): the
 * AdChoices view.
 */
public class c extends View {

    public c(Context context, l ad, boolean expandable) {
        super(context);
    }
}
