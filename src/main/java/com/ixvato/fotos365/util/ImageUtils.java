/*
 * Loads a bitmap small enough for a 1024-pixel edge in two passes. A bounds-only decode reads the
 * size, and then a real decode uses the chosen power-of-two sample size.
 */
package com.ixvato.fotos365.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    private static final int MAX_SIDE = 1024;

    /** Decodes the file, halving its size until it fits MAX_SIDE; null if it can't be decoded. */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longerSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // For a 2100 by 1000 image, 2100 > 1024 gives 2 and 1050 > 1024 gives 4, then 525 stops
        // the loop, so it decodes at 525 by 250.
        while (longerSide / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
