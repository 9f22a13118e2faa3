// Stand-in for Fresco's image view: an ImageView that shows what its controller loads.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {

    private DraweeController controller;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        controller.display(this);
    }
}
