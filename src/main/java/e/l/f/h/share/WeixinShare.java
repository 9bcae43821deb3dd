/*
 * Base handler that checks WeChat availability and then routes share content to WeixinApi by media
 * type. Subclasses choose chat or timeline by passing isCircle.
 */
package e.l.f.h.share;

import android.app.Activity;

import com.telrozo.hanwei.R;
import com.syverio.sharelib.sns.config.SnsPlatform;
import com.syverio.sharelib.sns.weixin.SnsWxEntryActivity;
import com.tencent.mm.opensdk.constants.Build;

import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;
import app.share.platform.SnsPlatformHandler;

public abstract class WeixinShare extends SnsPlatformHandler {
    public WeixinApi weixinApi;

    public WeixinShare(Activity activity, SnsPlatform platform) {
        super(activity, platform);
        weixinApi = new WeixinApi(activity);
    }

    /**
     * Errors are reported with code 4100 when WeChat is missing and 4101 when the timeline is
     * unsupported; both return before onStart.
     */
    public void share(ShareContent content, ShareCallback callback, boolean isCircle) {
        if (!weixinApi.api.isWXAppInstalled()) {
            callback.onError(4100, activity.getString(R.string.sns_weixin_not_install));
            return;
        }
        // sharing to the timeline needs a minimum WeChat API level
        if (isCircle && weixinApi.api.getWXAppSupportAPI() < Build.TIMELINE_SUPPORTED_SDK_INT) {
            callback.onError(4101, activity.getString(R.string.sns_weixin_circle_not_support));
            return;
        }

        callback.onStart();
        // The callback is stored statically so SnsWxEntryActivity can deliver WeChat's response
        // later; each new share replaces the previous callback.
        SnsWxEntryActivity.responseCallback = callback;

        // Any other media type sends nothing, even though onStart has already fired.
        switch (content.mediaType) {
            case TYPE_IMAGE:
                weixinApi.shareImage(content, isCircle);
                break;
            case TYPE_WEBPAGE:
                weixinApi.shareWebpage(content, isCircle);
                break;
            case TYPE_MINI_PROGRAM:
                weixinApi.shareMiniProgram(content, isCircle);
                break;
        }
    }
}
