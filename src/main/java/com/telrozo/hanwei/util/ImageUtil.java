/*
 * Loads images into ImageView widgets through Picasso from files, URLs, resource ids and URIs, and
 * offers Bitmap scaling helpers built on Matrix. The resource and URI loaders first measure the
 * view with the shared unspecified specs and resize to that measured size when it is nonzero. The
 * scaling helpers end in Bitmap.createBitmap with a scale matrix. The cache readers look in
 * Picasso's disk cache directory directly and pass any hit through the 99-pixel share scaling.
 */
package com.telrozo.hanwei.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telrozo.hanwei.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageUtil {

    /**
     * Size 0 with UNSPECIFIED mode lets measure report the view's own wanted size with no parent
     * limit. Both loadRes and loadUri read these public, mutable fields.
     */
    public static int w = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED);
    public static int h = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED);

    public static void loadFile(Context context, File file , ImageView view){
        Picasso.with(context).load(file).placeholder(R.color.white).into(view);
    }
    /**
     * An empty or null url returns without touching the view, so any earlier image stays. Both
     * branches call fit(), which waits for the view's laid-out size; resize only decides whether
     * the white placeholder is shown.
     */
    public static void loadUrl(Context context, String url, final ImageView view,boolean resize) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (resize){
            Picasso.with(context).load(url).placeholder(R.color.white).fit().into(view);
        }else {
            Picasso.with(context).load(url).fit().into(view);
        }
    }

    public static void loadUrl(Context context, String url, final ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).placeholder(R.color.white).fit().into(view);
    }
    public static void loadUrlWithoutPH(Context context, String url, final ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).fit().into(view);
    }

    /**
     * When both measured sides are 0, the image loads at its natural size instead of being
     * resized.
     */
    public static void loadRes(Context context, int resId, final ImageView view) {
        view.measure(w, h);

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width == 0 && height == 0) {
            Picasso.with(context).load(resId).placeholder(R.color.white).into(view);
            return;
        }
        Picasso.with(context).load(resId).placeholder(R.color.white).resize(width, height).into(view);
    }
    /**
     * Neither branch resizes; isResize only turns the white placeholder on.
     */
    public static void loadRes(Context context, int resId, final ImageView view,boolean isResize) {
        if (isResize){
            Picasso.with(context).load(resId).placeholder(R.color.white).into(view);
        }else {
            Picasso.with(context).load(resId).into(view);
        }
    }

    public static void loadUri(Context context, Uri uri, final ImageView view) {
        view.measure(w, h);

        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width == 0 && height == 0) {
            Picasso.with(context).load(uri).placeholder(R.color.white).into(view);
            return;
        }
        Picasso.with(context).load(uri).placeholder(R.color.white).resize(width, height).into(view);
    }

    /**
     * Requires the view to hold a BitmapDrawable; any other drawable, or none, makes the cast or
     * the getBitmap call throw.
     */
    public static Bitmap getBitmapThumbnail(ImageView imageView) {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        return getShareBitmap(bitmap);
    }

    /**
     * Scales each axis on its own to about 99 pixels, so the aspect ratio is not kept. A 200 by
     * 100 bitmap gets factors 0.495 and 0.99 and comes out about 99 by 99.
     */
    public static Bitmap getShareBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = 99;
        int newHeight = 99;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Fits the whole bitmap inside the screen and keeps its aspect ratio by dividing both sides by
     * the larger bitmap-to-screen ratio. For a 1000 by 500 bitmap on a 1080 by 1920 screen,
     * rateWidth is about 0.926 and rateHeight about 0.26, so the width branch gives a 1080 by 540
     * target.
     */
    public static Bitmap zoomBitmapToFullScreen(WindowManager wm, Bitmap bitmap) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        double screenWidth = wm.getDefaultDisplay().getWidth();
        double screenHeight = wm.getDefaultDisplay().getHeight();

        double rateWidth, rateHeight;

        rateWidth = bmpWidth / screenWidth;
        rateHeight = bmpHeight / screenHeight;

        if (rateWidth >= rateHeight) {
            screenHeight = bmpHeight / rateWidth;
            screenWidth = bmpWidth / rateWidth;
        } else {
            screenWidth = bmpWidth / rateHeight;
            screenHeight = bmpHeight / rateHeight;
        }
        return zoomBitmap(bitmap, screenWidth, screenHeight);
    }

    /**
     * 二维码大小适配
     */
    public static Bitmap zoomQRcode(WindowManager wm, Bitmap bitmap) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        double screenWidth = wm.getDefaultDisplay().getWidth();
        double screenHeight = wm.getDefaultDisplay().getHeight();

        // Scale is taken against a 1080 by 1920 reference screen, and the smaller factor is used
        // for both sides so the shape is kept. On a 720 by 1280 screen both factors are about
        // 0.667, so a 300-pixel bitmap becomes 200 pixels.
        double scaleX = screenWidth / 1080;
        double scaleY = screenHeight / 1920;

        if (scaleX <= scaleY) {
            return zoomBitmap(bitmap, bmpWidth * scaleX, bmpHeight * scaleX);
        } else {
            return zoomBitmap(bitmap, bmpWidth * scaleY, bmpHeight * scaleY);
        }
    }

    /**
     * Turns the target sizes into per-axis factors against the bitmap's own size; the double
     * targets are narrowed to float first.
     */
    private static Bitmap zoomBitmap(Bitmap bitmap, double width, double height) {
        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();
        float scaleX = (float) width / bmpWidth;
        float scaleY = (float) height / bmpHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        return Bitmap.createBitmap(bitmap, 0, 0, (int) bmpWidth, (int) bmpHeight, matrix, true);
    }

    public static Bitmap getPicassoCacheImage(Context context, String url) {
        // The file name is MD5Util.md5 of the url plus ".1", inside the directory from
        // Utils.getPicassoCacheDir. Null comes back when no such file exists, and
        // BitmapFactory.decodeFile also returns null for a file it cannot decode.
        String cacheKeyName = MD5Util.md5(url) + ".1";
        String cacheUrl = Utils.getPicassoCacheDir(context) + "/" + cacheKeyName;
        File file = new File(cacheUrl);
        if (file.exists()) {
            return BitmapFactory.decodeFile(cacheUrl);
        }
        return null;
    }

    /**
     * Returns null whenever the cache lookup does, otherwise the 99-pixel share version.
     */
    public static Bitmap getPicassoCacheImageForShare(Context context, String url) {
        Bitmap cacheBitmap = getPicassoCacheImage(context, url);
        if (cacheBitmap == null) {
            return null;
        }
        Bitmap shareBitmap = getShareBitmap(cacheBitmap);
        return shareBitmap;
    }
}
