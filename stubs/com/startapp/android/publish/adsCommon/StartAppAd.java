package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for the StartApp ad SDK, which is not served here: there is no splash ad to disable.
 */
public class StartAppAd {

    public static void disableSplash() {
    }
}
