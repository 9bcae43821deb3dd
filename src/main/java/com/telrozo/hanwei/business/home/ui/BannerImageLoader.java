/*
 * Loads each banner image through the app's ImageRequest builder, handing the URL, the target view
 * and a placeholder resource to one request per image.
 */
package com.telrozo.hanwei.business.home.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telrozo.hanwei.widget.banner.loader.ImageLoader;

import app.imageloader.config.ImageRequest;

public class BannerImageLoader extends ImageLoader {

    //占位图资源ID
    public int position;

    /**
     * The value given here becomes the placeholder drawable for every image this loader displays.
     */
    public BannerImageLoader(int position) {
        this.position = position;
    }

    /**
     * Leaves position at 0, so requests go out with a placeholder of 0.
     */
    public BannerImageLoader() {

    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // Callers must pass a String path and an ImageView, because both are cast without checks.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = (ImageView) imageView;
        builder.url = (String) path;
        builder.placeholder = position;
        builder.build().submit();
    }
}
