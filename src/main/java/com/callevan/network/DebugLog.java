/*
 * Writes a message to the Android debug log under the tag DebugLog.
 */
package com.callevan.network;

import android.util.Log;

public class DebugLog {

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
