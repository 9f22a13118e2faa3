/*
 * Click handler that scrolls MainActivity's grid back to its first item with setSelection(0), then
 * records the action through trackGoTop.
 */
package com.callevan.beautyphoto;

import android.view.View;

class GoTopClickListener implements View.OnClickListener {
    final MainActivity activity;

    GoTopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gridView.setSelection(0);
        activity.trackGoTop();

    }
}
