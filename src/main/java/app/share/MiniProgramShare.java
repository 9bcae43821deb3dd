/*
 * Shares a WeChat mini program card through ServiceFactory. It fills a content2 ShareContent with
 * the caller's title and thumbnail and a fixed target address, and it puts the video url into
 * imageUrl.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.syverio.sharelib.sns.config.SnsMediaType;
import com.syverio.sharelib.sns.config.SnsPlatform;

import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;

import app.util.ServiceFactory;

public class MiniProgramShare {
    // 分享微信小程序
    public static void shareMiniProgram(Activity activity, String title, String videoUrl, Bitmap bitmap) {
        ShareContent shareContent = new ShareContent();
        shareContent.title=title;
        shareContent.imageUrl = videoUrl;
        shareContent.thumbnail=bitmap;
        shareContent.targetUrl="https://www.shop.example/";
        shareContent.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
        // Both onStart and onError are empty, so the caller gets no result and no error back.
        ServiceFactory.share(activity, SnsPlatform.WEIXIN, shareContent, new ShareCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
