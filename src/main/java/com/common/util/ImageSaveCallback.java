package com.common.util;

/**
 * Receives the path of a saved picture file.
 */
public interface ImageSaveCallback {
    void onImageSaved(String path);
}
