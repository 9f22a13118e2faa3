// Stand-in for the ad network's ad listener (play-services-ads is not served); no ad loads here,
// so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
