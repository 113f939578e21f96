package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** StartApp ad SDK stand-in: it shows no ads. */
public class StartAppSDK {

    /**
     * Empty; StartApp's version initializes the SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
