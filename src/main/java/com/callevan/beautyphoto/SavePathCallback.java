/*
 * Receives the file path from ImageSaver and stores it in ScaleImageActivity.savedPath, where the
 * success toast and the media-store entry read it.
 */
package com.callevan.beautyphoto;

class SavePathCallback implements com.common.util.ImageSaveCallback {
    final ScaleImageActivity activity;

    SavePathCallback(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSaved(String filePath) {
        activity.savedPath = filePath;
    }
}
