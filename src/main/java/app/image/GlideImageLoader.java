package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import common.image.ImageRequest;
import common.util.ServiceFactory;

public class GlideImageLoader implements e.x.a.c.a_2 {

    @Override
    public void a(Context context, int size, Drawable placeholder, ImageView target, Uri uri) {
        ImageRequest request = ServiceFactory.getRequestManager(context).asDrawable();
        request.model = uri;
        request.isModelSet = true;
        request.override(size, size)
                .centerCrop()
                .into(target);
    }

    @Override
    public void b(Context context, int size, Drawable placeholder, ImageView target, Uri uri) {
        ImageRequest request = ServiceFactory.getRequestManager(context).asDrawable();
        request.model = uri;
        request.isModelSet = true;
        request.placeholder(placeholder)
                .override(size, size)
                .centerCrop()
                .into(target);
    }

    @Override
    public void a(Context context, int width, int height, ImageView target, Uri uri) {
        ServiceFactory.getRequestManager(context)
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .into(target);
    }

    @Override
    public void b(Context context, int width, int height, ImageView target, Uri uri) {
        ServiceFactory.getRequestManager(context)
                .load(uri)
                .override(width, height)
                .priority(Priority.HIGH)
                .into(target);
    }
}
