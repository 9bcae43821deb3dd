/*
 * Turns the server's answer to a share request into a direct mini-program share. On success it
 * hides the share's loading and fills a ShareContent from the request's title and text, the
 * returned share URL and the application's icon decoded as a bitmap. It then passes that content
 * and the activity's fragment manager to a new ShareLauncher. On failure it only hides the
 * loading. Both fields are set once by the constructor and read in the two callbacks.
 */
package app.share2;

import android.graphics.BitmapFactory;

import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.web.bean.AppShareRequestBean;
import com.telrozo.hanwei.web.jsapi.AppCommonShare;

import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.ui.ShareLauncher;

/**
 * JS share without the panel (showPopUp 0, shareType 1): straight to a WeChat mini-program card.
 */
public class SimpleShareSubscriber extends GeneralObserverSubscriber<CommonShareBean> {
    public final AppCommonShare share;
    public final AppShareRequestBean request;

    public SimpleShareSubscriber(AppCommonShare share, AppShareRequestBean request) {
        this.share = share;
        this.request = request;
    }

    @Override
    public void handleServerSuccess(CommonShareBean shareBean) {
        AppCommonShare.hideLoading(share);
        ShareContent content = new ShareContent();
        content.title = request.getShareTitle();
        content.text = request.getContent();
        // the mini program page path, as the panel shares do
        content.imageUrl = shareBean.getShareUrl();
        // the card's picture: WeChat takes no mini program card without one
        content.bitmap = BitmapFactory.decodeResource(share.activity.getResources(), share.activity.getApplicationInfo().icon);

        ShareParams params = new ShareParams();
        params.contentData = content;
        // Every result, whatever its code, is reported only by showing its message.
        params.resultCallback = (code, message) -> share.activity.showMessage(message);
        params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        params.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
        params.platformCode = 257;
        params.fragmentManager = share.activity.getSupportFragmentManager();
        // The launcher is not kept, so building it is the whole hand-off.
        new ShareLauncher(share.activity, params);
    }

    @Override
    public void handleServerFailure(Throwable throwable, int code, String msg) {
        // No message is shown on failure; the loading is only hidden.
        AppCommonShare.hideLoading(share);
    }
}
