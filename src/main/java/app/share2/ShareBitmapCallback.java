/*
 * Image-load callback used by ShareLauncher.share. When the cover bitmap arrives, it stores it in
 * the shared ShareContent and opens a mini-program share panel with the prepared item factory. The
 * launcher, share bean and info bean are kept as public fields. SharePosterListener, created here
 * as the panel's click listener, reads them to build the poster.
 */
package app.share2;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.RightTitleBarBean;

import app.imageloader.callback.LoadCallback;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ShareResultCallback;

/**
 * 加载分享封面图片回调
 */
public class ShareBitmapCallback implements LoadCallback {

    /**
     * Used here for its activity, and read again by SharePosterListener, which passes it on to
     * ImageShareAction.
     */
    public final ShareLauncher shareLauncher;
    public final ShareContent shareContent;
    public final ShareItemFactory itemFactory;
    public final CommonShareBean shareBean;
    public final RightTitleBarBean.InfoBean infoBean;

    public ShareBitmapCallback(ShareLauncher shareLauncher, ShareContent shareContent, ShareItemFactory itemFactory, CommonShareBean shareBean, RightTitleBarBean.InfoBean infoBean) {
        this.shareLauncher = shareLauncher;
        this.shareContent = shareContent;
        this.itemFactory = itemFactory;
        this.shareBean = shareBean;
        this.infoBean = infoBean;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap ends the flow with no panel opened.
        if (bitmap != null) {
            shareContent.bitmap = bitmap;

            FragmentManager fragmentManager = shareLauncher.activity.getSupportFragmentManager();

            // Share results from this panel are ignored.
            ShareResultCallback resultCallback = new ShareResultCallback() {
                @Override
                public void onResult(int resultCode, String resultMessage) {
                }
            };

            ShareParams params = new ShareParams();
            // Passing this object gives the listener access to the launcher and both beans at
            // click time.
            params.callback = new SharePosterListener(this);
            params.dismissListener = null;
            params.contentData = shareContent;
            params.resultCallback = resultCallback;
            params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
            params.content = itemFactory;
            params.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
            params.platformCode = 0;
            params.fragmentManager = fragmentManager;
            params.title = null;
            params.description = null;

            // Fully qualified to reach the UI launcher rather than this package's class of the
            // same name; the instance is not kept.
            new app.share.ui.ShareLauncher(shareLauncher.activity, params);
        }
    }
}
