/*
 * Reacts to Universal Image Loader events for ScaleImageActivity's image. Completion, failure and
 * cancellation each hide the progress bar. Only completion stores the bitmap and its URL, which
 * the save and wallpaper actions need.
 */
package com.callevan.beautyphoto;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ScaleImageLoadListener implements ImageLoadingListener {
    final ScaleImageActivity activity;

    ScaleImageLoadListener(ScaleImageActivity scaleImageActivity) {
        this.activity = scaleImageActivity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        Log.i("ScaleImageActivity", "onLoadingStarted");
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Log.i("ScaleImageActivity", "onLoadingFailed");
        activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Log.i("ScaleImageActivity", "onLoadingComplete");
        // Failure and cancellation leave bitmap and imageUrl unchanged, so after a failed first
        // load the activity still has nothing to save.
        activity.imageUrl = imageUri;
        activity.bitmap = loadedImage;
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        Log.i("ScaleImageActivity", "onLoadingCancelled");
        activity.progressBar.setVisibility(View.GONE);
    }
}
