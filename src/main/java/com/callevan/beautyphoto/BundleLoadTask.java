/*
 * Loads the grid of album links for MainActivity on a background thread and shows them afterwards.
 * The first Bundle's "LoaderId" picks either the home links or one page of a section. The section
 * case reads a serialized SectionInfo under "Section_data" and a page number under "page_index".
 * onPostExecute passes the list to showLoadedData, which fills the grid adapter or reveals the
 * try-again layout.
 */
package com.callevan.beautyphoto;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.callevan.scrape.PageLoader;
import com.callevan.scrape.Scraper;
import com.callevan.model.PhotoLink;
import com.callevan.model.SectionInfo;

import java.util.List;

class BundleLoadTask extends AsyncTask<Bundle, Void, List> {
    final MainActivity activity;

    BundleLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    protected List loadInBackground(Bundle... params) {
        Log.i("MainActivity", "doInBackground");
        List<PhotoLink> result = null;
        // A null array returns null, which showLoadedData treats like an empty list by showing the
        // try-again layout.
        if (params == null) {
            return null;
        }

        switch (params[0].getInt("LoaderId")) {
            case 1:
                result = Scraper.loadHomeLinks();
                break;
            case 3:
                SectionInfo info = (SectionInfo) params[0].getSerializable("Section_data");
                int start = params[0].getInt("page_index");
                result = PageLoader.loadPage(info, start);
                break;
            default:
                break;

        }
        return result;
    }

    protected void showLoadedData(List data) {
        if (data != null && data.size() > 0) {
            activity.gridAdapter.setData(data);
            activity.gridAdapter.notifyDataSetChanged();


            Log.i("MainActivity", "onLoadFinished data " + data.size());

        } else {
            Log.i("MainActivity", "onLoadFinished data is null or data size 0");
            activity.tryAgainLayout.setVisibility(View.VISIBLE);
        }
        activity.progressBar.setVisibility(View.GONE);
        // The progress bar hides and loading clears on both branches, so MainActivity can start
        // another load.
        activity.loading = false;
    }

    @Override
    protected List doInBackground(Bundle... bundles) {
        return loadInBackground(bundles);
    }

    @Override
    protected void onPostExecute(List data) {
        showLoadedData(data);

    }
}
