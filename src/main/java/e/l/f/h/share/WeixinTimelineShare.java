/*
 * Shares content to the WeChat timeline by calling the shared WeChat flow with the timeline flag
 * set to true, so the timeline API check applies.
 */
package e.l.f.h.share;

import android.app.Activity;

import com.syverio.sharelib.sns.config.SnsPlatform;

import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;

public class WeixinTimelineShare extends WeixinShare {

    public WeixinTimelineShare(Activity activity, SnsPlatform platform) {
        super(activity, platform);
    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {
        super.share(content, callback, true);
    }
}
