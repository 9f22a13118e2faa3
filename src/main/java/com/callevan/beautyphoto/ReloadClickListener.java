/*
 * Retry button handler for TheModelAlbumsActivity. It reruns loadAlbums with the intent extras the
 * activity was started with; loadAlbums ignores the call while a load is running.
 */
package com.callevan.beautyphoto;

import android.os.Bundle;
import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final TheModelAlbumsActivity activity;

    ReloadClickListener(TheModelAlbumsActivity theModelAlbumsActivity) {
        this.activity = theModelAlbumsActivity;
    }

    @Override
    public void onClick(View v) {
        Bundle data = activity.getIntent().getExtras();
        activity.loadAlbums(data);
    }
}
