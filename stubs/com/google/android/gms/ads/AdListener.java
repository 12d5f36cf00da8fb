// Stand-in for the ad callbacks of Google's ads SDK, which is not served here.
package com.google.android.gms.ads;

public interface AdListener {
    void onAdClosed();
}
