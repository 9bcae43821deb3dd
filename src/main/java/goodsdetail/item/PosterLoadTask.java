/*
 * Runnable posted by PosterView.PosterBuilder.show. When a callback is present, it hides the
 * activity's loading indicator and passes the callback a bitmap rendered from the poster's root
 * view. With a null callback it does nothing, and the indicator stays shown.
 */
package goodsdetail.item;

import com.aldetec.hanwei.common.base.ui.BaseActivity;

import app.util.ServiceFactory;

public class PosterLoadTask implements Runnable {

    public final PosterView.BitmapCallback callback;
    public final PosterView posterView;
    public final BaseActivity activity;

    public PosterLoadTask(PosterView posterView, PosterView.BitmapCallback callback, BaseActivity activity) {
        this.posterView = posterView;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (callback != null) {
            activity.hideCommonLoading();
            // The root is rendered when the task runs, after the PosterView constructor has
            // inflated and filled it.
            callback.onBitmap(ServiceFactory.viewToBitmap(posterView.root));
        }
    }

}
