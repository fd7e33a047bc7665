// Stand-in for the ad SDK's MobileAds: the ad service is not part of this build (see README).
package com.google.android.gms.ads;

import android.content.Context;

/** Starts the ad service; this stand-in has nothing to start. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
