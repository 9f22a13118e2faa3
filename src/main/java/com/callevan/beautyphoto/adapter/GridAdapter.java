/*
 * Backs the album grid: each cell shows a PhotoLink's title and has its thumbnail URL loaded
 * through the shared ImageLoader singleton. setData swaps in a whole list, and item ids are simply
 * positions. getPhotoLink answers null for a position outside the list, while getView expects a
 * position below getCount.
 */
package com.callevan.beautyphoto.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevan.beautyphoto.R;
import com.callevan.model.PhotoLink;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The album grid: each item shows the album's thumbnail and title.
 */
public class GridAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Starts empty rather than null, so getCount is 0 before any setData call.
     */
    private List<PhotoLink> data = new ArrayList<>();

    public GridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PhotoLink> data) {
        // Keeps the caller's list object itself, so later changes to that list are what the grid
        // reads.
        this.data = data;
    }

    public PhotoLink getPhotoLink(int position) {
        // With three links, positions 0 to 2 return a link and -1 or 3 return null.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return getPhotoLink(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when the grid offers one; a new one is inflated without a
        // parent, and the grid attaches it.
        View view = convertView != null ? convertView
                : View.inflate(context, R.layout.item_grid_item, null);
        PhotoLink link = data.get(position);
        ((TextView) view.findViewById(R.id.grid_item_title)).setText(link.title);
        // displayImage ties the request to this ImageView, so a recycled cell gets the thumbnail
        // of its new position.
        ImageLoader.getInstance().displayImage(link.thumbnailUrl,
                (ImageView) view.findViewById(R.id.grid_item_image));
        return view;
    }
}
