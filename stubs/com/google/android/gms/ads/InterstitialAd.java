// Stand-in for the full-screen ad of Google's ads SDK, which is not served here. There is no ad
// network: nothing loads, so isLoaded() is false and there is never an ad to show or close.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
