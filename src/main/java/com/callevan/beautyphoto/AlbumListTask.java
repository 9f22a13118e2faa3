/*
 * Fetches album entries for TheModelAlbumsActivity off the main thread and then fills its pager.
 * The request Bundle carries a "LoaderId" that picks the source, and a serialized PhotoLink under
 * "AlbumData". doInBackground delegates to loadInBackground. onPostExecute passes the result to
 * showAlbums on the UI thread, which updates the activity's adapter, tabs and retry view, then
 * clears its loading flag.
 */
package com.callevan.beautyphoto;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.callevan.scrape.PageLoader;
import com.callevan.scrape.Scraper;
import com.callevan.model.PhotoLink;

import java.util.List;

class AlbumListTask extends AsyncTask<Bundle, Void, List> {
    final TheModelAlbumsActivity activity;

    AlbumListTask(TheModelAlbumsActivity theModelAlbumsActivity) {
        this.activity = theModelAlbumsActivity;
    }

    protected List loadInBackground(Bundle... params) {
        List list = null;
        // Only the first Bundle is read. A missing Bundle, or a LoaderId other than 1 or 3, makes
        // the method return null.
        if (params != null && params[0] != null) {
            int id = params[0].getInt("LoaderId");
            PhotoLink info = (PhotoLink) params[0].getSerializable("AlbumData");
            switch (id) {

                case 1:
                    Log.i("TheModelAlbumsActivity", "LoaderId.MAIN  doInBackground");
                    list = Scraper.loadPageOptions(info.url);
                    break;
                case 3:
                    Log.i("TheModelAlbumsActivity", "LoaderId.Mm131Com  doInBackground");
                    list = PageLoader.loadPhotos(info);
                    break;
                default:
                    break;
            }
        }
        return list;
    }

    protected void showAlbums(List data) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        if (data != null && data.size() > 0) {
            Log.i("TheModelAlbumsActivity", "data size:" + data.size());
            activity.adapter.setItems(data);
            activity.adapter.notifyDataSetChanged();
            activity.tabLayout.setViewPager(activity.viewPager);

        } else {
            Log.i("TheModelAlbumsActivity", "data is null:");
            activity.retryLayout.setVisibility(View.VISIBLE);
        }
        // Reset on both branches so the activity's loadAlbums accepts the next request, such as
        // one from the retry button.
        activity.loading = false;

    }

    @Override
    protected List doInBackground(Bundle... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(List o) {
        showAlbums(o);
    }
}
