package com.common.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as picture files named from their URL.
 */
public class ImageSaver {

    private static final ImageSaver INSTANCE = new ImageSaver();

    public static ImageSaver getInstance() {
        return INSTANCE;
    }

    /**
     * The title for the media store: the last path segment of the URL, without its extension;
     * null when no image was loaded.
     */
    public static String getTitle(String url) {
        if (url == null) {
            return null;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Writes the bitmap as a JPEG under the pictures folder, hands its path to the callback and
     * says whether it worked.
     */
    public boolean save(Bitmap bitmap, String url, ImageSaveCallback callback) {
        if (bitmap == null || url == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, getTitle(url) + ".jpg");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return false;
                }
            }
        } catch (IOException e) {
            return false;
        }
        callback.onImageSaved(file.getAbsolutePath());
        return true;
    }
}
