/*
 * Calls ScaleImageActivity.saveImage; the save menu item runs it on a new Thread, off the UI
 * thread.
 */
package com.callevan.beautyphoto;

class SaveImageRunnable implements Runnable {
    final ScaleImageActivity activity;

    SaveImageRunnable(ScaleImageActivity scaleImageActivity) {
        this.activity = scaleImageActivity;
    }

    @Override
    public void run() {
        activity.saveImage();
    }
}
