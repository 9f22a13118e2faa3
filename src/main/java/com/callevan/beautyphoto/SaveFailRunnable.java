/*
 * Shows the short save_failed toast for ScaleImageActivity. saveImage posts it to the UI thread
 * with runOnUiThread when ImageSaver reports failure.
 */
package com.callevan.beautyphoto;

import android.widget.Toast;

class SaveFailRunnable implements Runnable {
    final ScaleImageActivity activity;

    SaveFailRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, activity.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }
}
