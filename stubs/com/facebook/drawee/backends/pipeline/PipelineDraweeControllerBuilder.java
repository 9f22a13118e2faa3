// Stand-in for Fresco's controller builder: the controller it builds shows its request's image
// through Universal Image Loader.
package com.facebook.drawee.backends.pipeline;

import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class PipelineDraweeControllerBuilder {

    private ImageRequest imageRequest;

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    /** The old controller holds no resources here, so it is simply replaced. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public DraweeController build() {
        final ImageRequest request = imageRequest;
        return new DraweeController() {
            @Override
            public void display(ImageView view) {
                ResizeOptions resize = request.getResizeOptions();
                ImageSize size = resize == null ? null : new ImageSize(resize.width, resize.height);
                ImageLoader.getInstance().displayImage(request.getSourceUri().toString(),
                        new ImageViewAware(view), null, size, null, null);
            }
        };
    }
}
