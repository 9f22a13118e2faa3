/*
 * Handles MainActivity's UI messages. Both known codes hide the progress bar, then either update
 * the spinner or show the try-again layout; any other code is ignored.
 */
package com.callevan.beautyphoto;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UiHandler extends Handler {
    final MainActivity activity;

    UiHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 257: a section has been loaded; 258: show the retry layout
        switch (msg.what) {
            case 258:
                activity.progressBar.setVisibility(View.GONE);
                activity.tryAgainLayout.setVisibility(View.VISIBLE);
                break;
            case 257:
                activity.progressBar.setVisibility(View.GONE);
                activity.updateSpinner();
                break;
        }
    }
}
