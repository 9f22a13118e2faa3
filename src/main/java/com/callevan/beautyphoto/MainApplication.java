package com.callevan.beautyphoto;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.common.util.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.callevan.beautyphoto.image.ImageLoaderConfig;

public class MainApplication extends Application {

    /**
     * Requests a google admob interstitial ad and shows it if it is already loaded.
     */
    public static void showInterstitialAd(Context context) {


        // A new ad is built on every call.
        final InterstitialAd interstitialAd = new InterstitialAd(context);

        interstitialAd.setAdUnitId(context.getString(R.string.g_full_ads));

        // The request is asynchronous, so the ad is shown when the listener hears it has loaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
                Log.i("addInterstitialAd", "addInterstitialAd is loaded");
            }
        });

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        interstitialAd.loadAd(adRequestBuilder.build());
    }

    /**
     * set up image loader
     */
    public void initImageLoader() {
        ImageLoader.getInstance().init(ImageLoaderConfig.create(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before initImageLoader so the image library is ready before any activity starts.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);

        // init uil
        initImageLoader();


        // set up the google analysis tracker
        Tracker.init(this);

        // Runs during Application start-up, before any activity exists, with the application as
        // context.
        showInterstitialAd(this);
    }

}
