// Stand-in for Youth Banner 1.4.x ImageLoader: makes a banner page (a plain ImageView) and, in the
// subclass's displayImage, loads the page's picture into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
