// Stand-in for the ad SDK's AdRequest: the ad service is not part of this build (see README).
package com.google.android.gms.ads;

/** A request for an ad; this stand-in carries nothing. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds a request, as the app does with {@code new AdRequest.Builder().build()}. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
