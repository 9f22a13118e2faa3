// Stand-in for the ad network's banner view (play-services-ads is not served): it loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad network is not rebuilt: the request is dropped and the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
