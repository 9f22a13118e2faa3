/*
 * Turns a spinner choice into a page load on MainActivity: it stores the page number, loads that
 * page and tracks the choice.
 */
package com.callevan.beautyphoto;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;

    SpinnerSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The stored value is the spinner position plus one, so the first entry, at position 0,
        // becomes 1.
        activity.spinnerPosition = position + 1;
        activity.loadPageIndex(activity.spinnerPosition);
        activity.trackSpinner(activity.spinnerPosition);
    }
}
