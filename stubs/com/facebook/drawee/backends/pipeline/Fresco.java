// Stand-in for Fresco's entry point: the served Fresco decodes through Android-only native code,
// which the JVM under Robolectric cannot load, so its views hand the loading to Universal Image Loader.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
