/*
 * Click handler whose only action is calling MainActivity.refresh() when its view is tapped.
 */
package com.callevan.beautyphoto;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MainActivity activity;

    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
}
