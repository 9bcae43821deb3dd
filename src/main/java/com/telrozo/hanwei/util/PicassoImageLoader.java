/*
 * Adapts the banner library's image loader to ImageUtil.loadUrl by casting each path to String and
 * loading it without the white placeholder.
 */
package com.telrozo.hanwei.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class PicassoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtil.loadUrl(context, (String) path, imageView,false);

    }
}
