/*
 * Pages through image URLs inside TheModelAlbumsActivity's ViewPager, one image per page. Until
 * setItems supplies the list, getCount returns 0. Each page inflates a layout, loads its URL
 * through Fresco resized to the screen width and a height 124 dp less than the screen, and
 * attaches a click listener that opens the image full screen. Pages at positions 0, 3, 6 and so on
 * also ask the activity to reload its banner ad.
 */
package com.callevan.beautyphoto;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

class AlbumPagerAdapter extends PagerAdapter {
    final TheModelAlbumsActivity activity;
    private Context context;
    private List items;
    private int screenWidth;
    private int itemHeight;

    AlbumPagerAdapter(TheModelAlbumsActivity theModelAlbumsActivity, Context context) {
        this.activity = theModelAlbumsActivity;
        this.context = context;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // Height in pixels is the screen height minus 124 dp. For example, 1920 px at density 3.0
        // gives 1920 - 372 = 1548.
        itemHeight = (int) (metrics.heightPixels - metrics.density * 124.0F);
        Log.i("TheModelAlbumsActivity", "mW mH:[" + screenWidth + "," + itemHeight + "]");

    }

    @Override
    public int getCount() {
        int i = 0;
        if (items != null) {
            i = items.size();
        }
        Log.i("TheModelAlbumsActivity", "count " + i);
        return i;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + (position + 1);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The order in which positions arrive here depends on when the ViewPager creates pages,
        // not on the order the user sees them.
        if (position % 3 == 0) {
            activity.loadAds();
        }
        View view = View.inflate(context, R.layout.item_page_item, null);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.drawee_view);
        // Items must be Strings holding URIs, because each element of the raw List is cast on use.
        Uri imageUri = Uri.parse((String) items.get(position));
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri)
                .setResizeOptions(new ResizeOptions(screenWidth, itemHeight))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
        Log.i("TheModelAlbumsActivity", "position" + position + " uri" + items.get(position));
        Log.i("TheModelAlbumsActivity", "instantiateItem position" + position);
        viewGroup.addView(view);
        view.setOnClickListener(new PageClickListener(this, imageUri, position));

        // The returned view itself is the page key. That is why isViewFromObject compares by
        // identity and destroyItem casts the object back to a View.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        Log.i("TheModelAlbumsActivity", "destroyItem position" + position);
        container.removeView((View) view);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Log.i("TheModelAlbumsActivity", "isViewFromObject " + (view == object));
        return view == object;
    }
}
