package com.startapp.android.publish.adsCommon;

/** StartApp ad SDK stand-in: there is no splash ad to disable. */
public class StartAppAd {

    /**
     * Empty; StartApp's version turns off its splash ad.
     */
    public static void disableSplash() {
    }
}
