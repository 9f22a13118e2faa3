/*
 * Shows a short toast that joins the save_msg string with the activity's savedPath. saveImage
 * posts it to the UI thread after a successful save.
 */
package com.callevan.beautyphoto;

import android.widget.Toast;

class SaveSuccessRunnable implements Runnable {
    final ScaleImageActivity activity;

    SaveSuccessRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, activity.getString(R.string.save_msg) + activity.savedPath, Toast.LENGTH_SHORT).show();
    }
}
