/*
 * Shared test steps: tapping a view and draining the main looper, tapping with activity resolution
 * enforced, and writing a solid-colour test photo.
 */
package com.ixvato.fotos365.activity;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class Helpers {

    /** Taps the view, then lets ButterKnife take taps again. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickWithoutStore(View view) {
        // With this flag, Robolectric throws when a started intent resolves to no activity. The
        // tap therefore passes only if the code copes with a missing store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(view);
    }

    static String photo(String dir, String name, int color) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        // The photo is 2100 by 1000 pixels, so ImageUtils.decodeFile must subsample it by 4, to
        // 525 by 250.
        Bitmap bitmap = Bitmap.createBitmap(2100, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }
}
