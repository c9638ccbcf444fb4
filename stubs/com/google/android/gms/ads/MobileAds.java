// Stand-in for the Google Mobile Ads SDK, written for this build; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** No ad service exists here, so there is nothing to initialize. */
    public static void initialize(Context context, String appId, Object settings) {
    }
}
