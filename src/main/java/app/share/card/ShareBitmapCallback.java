/*
 * Image-load callback that places the delivered bitmap into its ShareCardView's posterImage,
 * holding the card for as long as it is kept.
 */
package app.share.card;

import android.graphics.Bitmap;

import app.imageloader.callback.LoadCallback;

/**
 * 分享卡片图片加载回调
 */
public class ShareBitmapCallback implements LoadCallback {

    public final ShareCardView owner;

    public ShareBitmapCallback(ShareCardView instance) {
        owner = instance;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        owner.posterImage.setImageBitmap(bitmap);
    }
}
