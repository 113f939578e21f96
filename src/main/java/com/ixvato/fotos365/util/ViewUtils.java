/*
 * Reuses one Typeface, built when the class loads, for every view. applyFonts loops over the array
 * through applyFont, so a null array or a null element throws NullPointerException.
 */
package com.ixvato.fotos365.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** Sets the app's light sans-serif typeface on text views. */
public class ViewUtils {

    private static final Typeface TYPEFACE = Typeface.create("sans-serif-light", Typeface.NORMAL);

    public static void applyFonts(Context context, TextView[] views) {
        for (TextView view : views) {
            applyFont(context, view);
        }
    }

    public static void applyFont(Context context, TextView view) {
        view.setTypeface(TYPEFACE);
    }
}
