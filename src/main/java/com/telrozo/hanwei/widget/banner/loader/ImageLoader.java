/*
 * Subclasses load one banner image into a view. Banner calls createImageView for each page, then
 * calls displayImage with that view and the page's list item.
 */
package com.telrozo.hanwei.widget.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Puts the image of one banner page into its view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    public View createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
