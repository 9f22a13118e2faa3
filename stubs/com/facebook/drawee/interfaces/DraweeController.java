// Stand-in for Fresco's controller type: a controller shows its image in the view it is set on.
package com.facebook.drawee.interfaces;

import android.widget.ImageView;

public interface DraweeController {

    void display(ImageView view);
}
