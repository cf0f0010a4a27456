// A stand-in for the ad service: onAdLoaded() is called when an interstitial has loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
