package com.callevan.beautyphoto;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.common.util.Tracker;
import com.image.loader.core.ImageLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.d_2;
import com.callevan.beautyphoto.image.ImageLoaderConfig;

public class MainApplication extends Application {

    /**
     * Requests a google admob interstitial ad and shows it if it is already loaded.
     */
    public static void showInterstitialAd(Context context) {


        // A new ad is built on every call, so isLoaded is checked straight after the request is
        // sent.
        InterstitialAd interstitialAd = new InterstitialAd(context);

        interstitialAd.a(context.getString(R.string.g_full_ads));

        d_2 adRequestBuilder = new d_2();
        adRequestBuilder.b("YOUR_TEST_DEVICE_ID");
        interstitialAd.a(adRequestBuilder.a());


        // The request is asynchronous, so this check right after sending it is normally false and
        // no ad is shown.
        if (interstitialAd.a()) {
            interstitialAd.b();
            Log.i("addInterstitialAd", "addInterstitialAd is loaded");
        } else {
            Log.i("addInterstitialAd", "addInterstitialAd not loaded");
        }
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
        com.facebook.drawee.a.a.a_2.a(this);

        // init uil
        initImageLoader();


        // set up the google analysis tracker
        Tracker.init(this);

        // Runs during Application start-up, before any activity exists, with the application as
        // context.
        showInterstitialAd(this);
    }

}
