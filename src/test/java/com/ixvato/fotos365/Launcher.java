/*
 * Finds the app's launcher activity through the package manager and builds it with a full
 * Robolectric setup. It then walks the window's view tree and prints every text view's text in
 * depth-first order.
 */
package com.ixvato.fotos365;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its MAIN/LAUNCHER activity under Robolectric and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvato.fotopgrid");
        // If the manifest declares no launcher activity, the launch intent is null and this line
        // fails with a NullPointerException.
        String name = intent.getComponent().getClassName();
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println(name + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Checked before ViewGroup. Buttons extend TextView, so their labels are printed too.
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
