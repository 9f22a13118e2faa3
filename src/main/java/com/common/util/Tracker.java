package com.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Analytics tracker: the analytics service is not rebuilt, so each hit is recorded to the log.
 */
public class Tracker {

    private static final String TAG = "Tracker";

    private static String appName;

    public static void init(Context context) {
        appName = context.getPackageName();
    }

    public static void sendScreenView(String screenName) {
        Log.i(TAG, appName + " screen " + screenName);
    }

    public static void sendEvent(String category, String action, String label) {
        Log.i(TAG, appName + " event " + category + "/" + action + "/" + label);
    }

    public static void sendValueEvent(String category, String action, String label, long value) {
        Log.i(TAG, appName + " event " + category + "/" + action + "/" + label + "=" + value);
    }
}
