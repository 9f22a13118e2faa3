/*
 * Loads a SectionInfo by drawer position on a background thread. On the UI thread it stores the
 * result in MainActivity.section, clears the loading flag and posts message 257 to the activity's
 * handler. UiHandler handles 257 by hiding the progress bar and updating the spinner.
 */
package com.callevan.beautyphoto;

import android.os.AsyncTask;
import android.util.Log;

import com.callevan.scrape.PageLoader;
import com.callevan.model.SectionInfo;

/**
 * Loads the section at the drawer position in the first parameter and reports it to MainActivity
 * through its handler.
 */
class PageLoadTask extends AsyncTask<Integer, Void, SectionInfo> {
    final MainActivity activity;

    PageLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    protected SectionInfo loadSectionInBackground(Integer... params) {

        return PageLoader.loadSection(params[0]);

    }

    protected void showSection(SectionInfo section) {
        activity.loading = false;
        activity.section = section;
        // Without a handler the message is only logged, so the spinner is not refreshed for this
        // section.
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(257);
        } else {
            Log.i("MainActivity", "mHandler null");
        }
    }

    @Override
    protected SectionInfo doInBackground(Integer... integers) {
        return loadSectionInBackground(integers);
    }

    @Override
    protected void onPostExecute(SectionInfo sectionInfo) {
        showSection(sectionInfo);
    }
}
