/*
 * Builds the share poster once the image loads: the helper wraps the bitmap in a poster view,
 * ServiceFactory renders that view to a Bitmap, and the share content's bitmap field takes the
 * result.
 */
package app.weldelix.mine.listener;

import android.graphics.Bitmap;

import com.telrozo.hanwei.business.weldelix.mine.ui.MyWeldeLixFragment;

import goodsdetail.item.GoodsPosterHelper;
import app.util.ServiceFactory;
import app.imageloader.callback.LoadCallback;
import app.share.content.ShareContent;

public class MyWeldeLixBitmapCallback implements LoadCallback {
    public final ShareContent target;
    public final GoodsPosterHelper processor;

    public MyWeldeLixBitmapCallback(MyWeldeLixFragment myWeldeLixFragment, ShareContent shareContent, GoodsPosterHelper processor) {
        this.target = shareContent;
        this.processor = processor;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Runs only after a successful image load; before that, the share content's bitmap is left
        // as it was.
        target.bitmap = ServiceFactory.viewToBitmap(processor.createPosterView(bitmap));
    }
}
