/*
 * Groups the app id and the banner, native and interstitial placement ids as string constants for
 * ad setup.
 */
package com.ixvato.fotos365.util;

/** The ad ids: placeholders for the app's own. */
public class AdIds {

    public static final String STARTAPP_APP_ID = "000000000";
    public static final String BANNER_PLACEMENT_ID = "BANNER_PLACEMENT_ID";
    public static final String NATIVE_PLACEMENT_ID = "NATIVE_PLACEMENT_ID";
    public static final String INTERSTITIAL_PLACEMENT_ID = "INTERSTITIAL_PLACEMENT_ID";
}
