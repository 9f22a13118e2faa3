/*
 * Opens TheModelAlbumsActivity for the tapped grid cell. It passes the cell's PhotoLink under
 * "AlbumData" and LoaderId 3, which AlbumListTask uses to pick its loader.
 */
package com.callevan.beautyphoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.callevan.model.PhotoLink;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    GridItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoLink item = activity.gridAdapter.getPhotoLink(position);
        // If the adapter returns no PhotoLink for the position, the tap is ignored and nothing
        // opens.
        if (item != null) {
            Intent intent = new Intent(activity, TheModelAlbumsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AlbumData", item);
            bundle.putInt("LoaderId", 3);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
