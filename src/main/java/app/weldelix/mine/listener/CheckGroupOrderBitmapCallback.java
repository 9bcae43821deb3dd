/*
 * Turns a loaded image into the order's share poster: the bitmap is placed in the helper's poster
 * view, the view is rendered back into a Bitmap, and that replaces the share content's bitmap.
 */
package app.weldelix.mine.listener;

import android.graphics.Bitmap;

import com.telrozo.hanwei.business.weldelix.mine.ui.CheckGroupOrderActivity;

import goodsdetail.item.GoodsPosterHelper;
import app.util.ServiceFactory;
import app.imageloader.callback.LoadCallback;
import app.share.content.ShareContent;

public class CheckGroupOrderBitmapCallback implements LoadCallback {
    public final ShareContent target;
    public final GoodsPosterHelper processor;

    public CheckGroupOrderBitmapCallback(CheckGroupOrderActivity activity, ShareContent target, GoodsPosterHelper processor) {
        this.target = target;
        this.processor = processor;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Until the loader delivers a bitmap this does not run, so target.bitmap keeps its earlier
        // value.
        target.bitmap = ServiceFactory.viewToBitmap(processor.createPosterView(bitmap));
    }
}
