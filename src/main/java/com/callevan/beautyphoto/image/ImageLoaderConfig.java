/*
 * Builds the Universal Image Loader configuration whose default display options keep each loaded
 * image in both the memory and disk caches, so a repeated URL can be served from cache.
 */
package com.callevan.beautyphoto.image;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderConfig {

    public static ImageLoaderConfiguration create(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .build();
    }
}
