/*
 * Click handler for one album page. It opens the page's image URI in ScaleImageActivity through
 * the adapter's activity, then logs the page position as a tracking value.
 */
package com.callevan.beautyphoto;

import android.net.Uri;
import android.view.View;

class PageClickListener implements View.OnClickListener {
    final AlbumPagerAdapter adapter;
    final Uri uri;
    final int position;

    PageClickListener(AlbumPagerAdapter adapter, Uri imageUri, int position) {
        this.adapter = adapter;
        this.uri = imageUri;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openScaleImage(uri);
        adapter.activity.trackAlbumClick(position);
    }
}
