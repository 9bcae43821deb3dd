/*
 * When an image finishes loading, builds a poster view from it with GoodsPosterHelper, renders
 * that view into a bitmap through ServiceFactory.viewToBitmap, and stores the result in the share
 * content's bitmap field.
 */
package app.goodsdetail.bottom.callback;

import android.graphics.Bitmap;

import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;

import app.imageloader.callback.LoadCallback;
import app.share.content.ShareContent;
import app.util.ServiceFactory;
import goodsdetail.item.GoodsPosterHelper;

/**
 * Renders the poster for the loaded image into the share content.
 */
public class ImageLoadCallback implements LoadCallback {
    public final ShareContent shareParams;
    public final GoodsPosterHelper bitmapConverter;

    public ImageLoadCallback(GoodsDetailBottomBaseFragment unused, ShareContent shareParams, GoodsPosterHelper bitmapConverter) {
        this.shareParams = shareParams;
        this.bitmapConverter = bitmapConverter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Each call overwrites the bitmap field of the given ShareContent object, so the poster
        // from the last image loaded is the one that stays.
        this.shareParams.bitmap = ServiceFactory.viewToBitmap(this.bitmapConverter.createPosterView(bitmap));
    }
}
