/*
 * Decides when to show a rate dialog from three values in the "pager_helper" preferences. attach
 * runs once per start: it records the first start time and adds one to the launch count. show
 * compares those values with the static config and builds the dialog once both thresholds are met
 * and no answer is stored. setConfig must run before show, which dereferences config, and
 * setListener must run before any button is pressed.
 */
package com.ixvato.fotos365.customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ixvato.fotopgrid.R;

/**
 * The rate prompt: asks once the first start is config.days old and there were config.launches
 * starts. Yes or no ends the asking; a dismissed dialog starts the count again.
 */
public class PagerHelper {

    private static final String FIRST_START = "first_start";
    private static final String LAUNCHES = "launches";
    private static final String ANSWERED = "answered";
    /**
     * config.days * DAY_MILLIS is computed as a long, so 3 days is 259,200,000 ms with no int
     * overflow.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static PagerConfig config;
    private static PagerListener listener;

    public static class PagerConfig {
        final int days;
        final int launches;

        public PagerConfig(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public interface PagerListener {
        void onPositive();

        void onNegative();

        void onCancel();
    }

    public static void setConfig(PagerConfig pagerConfig) {
        config = pagerConfig;
    }

    public static void setListener(PagerListener pagerListener) {
        listener = pagerListener;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pager_helper", Context.MODE_PRIVATE);
    }

    public static void attach(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Only the first attach stores the time, so age counts from the first start, or from the
        // last cancel.
        if (!prefs.contains(FIRST_START)) {
            editor.putLong(FIRST_START, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    public static void show(final Activity activity) {
        final SharedPreferences prefs = prefs(activity);
        // Any one condition suppresses the dialog. With days 3 and launches 3, a third start two
        // days after the first still returns early.
        if (prefs.getBoolean(ANSWERED, false) || prefs.getInt(LAUNCHES, 0) < config.launches
                || System.currentTimeMillis() - prefs.getLong(FIRST_START, 0) < config.days * DAY_MILLIS) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_yes, (dialog, which) -> {
                    prefs.edit().putBoolean(ANSWERED, true).apply();
                    try {
                        // Wrapped so that a device with nothing to handle the market link does not
                        // crash. The answer is already stored, and the listener still runs.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    listener.onPositive();
                })
                .setNegativeButton(R.string.rate_no, (dialog, which) -> {
                    prefs.edit().putBoolean(ANSWERED, true).apply();
                    listener.onNegative();
                })
                .setOnCancelListener(dialog -> {
                    // A cancel, such as back or an outside tap, restarts both thresholds instead
                    // of ending the prompt.
                    prefs.edit().putLong(FIRST_START, System.currentTimeMillis()).putInt(LAUNCHES, 0).apply();
                    listener.onCancel();
                })
                .show();
    }
}
