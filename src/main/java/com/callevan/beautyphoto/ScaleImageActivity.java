/*
 * Shows one image full screen and lets the user save it or set it as wallpaper. onCreate inflates
 * the views and sets up the toolbar, then reads the "ImgURI" extra, shows an interstitial ad and
 * loads the image with Universal Image Loader. ScaleImageLoadListener fills in bitmap and imageUrl
 * when loading completes. The save action runs saveImage on a new thread: it writes the file
 * through ImageSaver, learns the path via SavePathCallback, reports the outcome with a toast on
 * the UI thread and, on success, registers the file in the media store.
 */
package com.callevan.beautyphoto;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.common.util.ImageSaver;
import com.common.util.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

public class ScaleImageActivity extends android.support.v7.app.AppCompatActivity {
    ImageView imageView;
    ProgressBar progressBar;
    Toolbar toolbar;
    /**
     * Null until ScaleImageLoadListener.onLoadingComplete sets it. While it is null, the wallpaper
     * action reports failure.
     */
    Bitmap bitmap;
    String imageUrl;
    /**
     * Set by SavePathCallback during ImageSaver.save, then read by SaveSuccessRunnable and by the
     * media-store insert.
     */
    String savedPath;

    private void loadImage(Uri data) {
        ImageLoader.getInstance().displayImage(data.toString(), imageView, new ScaleImageLoadListener(this));
    }

    private void trackAction(String action) {
        Tracker.sendEvent(getString(R.string.scale_tracker_category), getString(R.string.scale_tracker_action), action);

    }

    private void initViews() {
        setContentView(R.layout.activity_scale_image);
        toolbar = (Toolbar) findViewById(R.id.scale_toolbar);
        imageView = (ImageView) findViewById(R.id.scale_image_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Shows the Up arrow, which onOptionsItemSelected handles as android.R.id.home by calling
        // finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadIntentData() {
        // TheModelAlbumsActivity.openScaleImage puts this URI into the intent.
        Uri data = getIntent().getParcelableExtra("ImgURI");
        MainApplication.showInterstitialAd(this);
        loadImage(data);
        trackScreen();
    }

    private boolean setAsWallpaper() {
        boolean result = false;
        try {
            // Before the image has loaded, or after it failed, there is no bitmap to set.
            if (bitmap == null) {
                throw new IOException("The image is not loaded");
            }
            this.setWallpaper(bitmap);
            result = true;
            Toast.makeText(this, getString(R.string.set_wallpaper_success), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.set_wallpaper_failed), Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Runs on a worker thread, so the outcome toast is posted back with runOnUiThread. A failed
     * save returns before any media-store row is added.
     */
    final void saveImage() {
        boolean saveState = ImageSaver.getInstance().save(bitmap, imageUrl, new SavePathCallback(this));
        if (saveState) {
            runOnUiThread(new SaveSuccessRunnable(this));
        } else {
            runOnUiThread(new SaveFailRunnable(this));
            return;
        }
        ContentResolver resolver = getContentResolver();
        ContentValues values = new ContentValues();
        // Title and display name both come from ImageSaver.getTitle applied to the loaded image's
        // URL.
        String title = ImageSaver.getTitle(imageUrl);
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The path that SavePathCallback stored for this save.
        values.put(MediaStore.Images.Media.DATA, savedPath);
        // Registering the saved file in the external images collection, with a JPEG MIME type,
        // makes it visible to gallery apps.
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void trackScreen() {
        Tracker.sendScreenView(ScaleImageActivity.class.getSimpleName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupToolbar();
        loadIntentData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scale_image, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops Universal Image Loader from dispatching further work once this screen is
        // destroyed.
        ImageLoader.getInstance().stop();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            case R.id.action_save:
                trackAction(getString(R.string.action_save));
                // Saving runs on its own Thread so that writing the file and inserting the
                // media-store row do not block the UI thread.
                Thread thread = new Thread(new SaveImageRunnable(this));
                thread.start();
                result = true;
                break;
            case R.id.action_set_wallpaper:
                trackAction(getString(R.string.action_set_wallpaper));
                setAsWallpaper();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

}
