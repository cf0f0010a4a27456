// A stand-in for the ad service: d() is called when an interstitial has loaded.
package com.google.android.gms.ads;

public class AdListener {

    public void d() {
    }
}
