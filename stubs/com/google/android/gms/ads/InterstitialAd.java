// Stand-in for the ad SDK's InterstitialAd: the ad service is not part of this build (see README).
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad; this stand-in loads nothing, and show() shows nothing. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
