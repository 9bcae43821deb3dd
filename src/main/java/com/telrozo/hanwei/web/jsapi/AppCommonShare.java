/*
 * Turns a JSON share request from the web page into a share call, and picks the result handler
 * from the request's flags. When showPopUp is 0, only shareType 1 triggers a share, using
 * SimpleShareSubscriber. Otherwise businessType chooses the subscriber: 1 and 2 share one handler,
 * and 3 and 4 each have their own. Every branch goes through the inherited requestShare, which
 * shows loading and starts the fetch.
 */
package com.telrozo.hanwei.web.jsapi;

import android.text.TextUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.web.bean.AppShareRequestBean;

import app.util.ServiceFactory;
import jsbridge.webview.MessageCallback;
import app.share2.SimpleShareSubscriber;
import app.share2.ShareSubscriber;
import app.share2.PraiseShareSubscriber;
import app.share2.TitleShareSubscriber;

public class AppCommonShare extends ShareBaseJsApi {

    public AppCommonShare(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void handle(String data, MessageCallback callback) {
        // Empty or null data returns at once, with no reply and no loading shown.
        if (TextUtils.isEmpty(data)) return;
        AppShareRequestBean appShareRequestBean = ServiceFactory.fromJson(data, AppShareRequestBean.class);
        // A parse that yields null is dropped the same way.
        if (appShareRequestBean == null) return;
        if (appShareRequestBean.getShowPopUp() == 0) {
            //不需要弹窗的话 直接分享
            if (appShareRequestBean.getShareType() == 1) {
                SimpleShareSubscriber simpleShareSubscriber = new SimpleShareSubscriber(this, appShareRequestBean);
                requestShare(appShareRequestBean.getParams(), appShareRequestBean.getShareParamType(), simpleShareSubscriber);
            }
        } else {
            //需要弹窗的话 通过传入的业务类型判断  如何处理
            switch (appShareRequestBean.getBusinessType()) {
                case 1:
                case 2:
                    ShareSubscriber shareSubscriber = new ShareSubscriber(this, appShareRequestBean);
                    requestShare(appShareRequestBean.getParams(), appShareRequestBean.getShareParamType(), shareSubscriber);
                    break;
                case 3:
                    // Only this subscriber receives the bridge callback, so only the praise path
                    // can answer the page.
                    PraiseShareSubscriber praiseShareSubscriber = new PraiseShareSubscriber(this, callback, appShareRequestBean);
                    requestShare(appShareRequestBean.getParams(), appShareRequestBean.getShareParamType(), praiseShareSubscriber);
                    break;
                case 4:
                    TitleShareSubscriber titleShareSubscriber = new TitleShareSubscriber(this, appShareRequestBean);
                    requestShare(appShareRequestBean.getParams(), appShareRequestBean.getShareParamType(), titleShareSubscriber);
                    break;
            }
        }
    }

    /**
     * Takes the handler as an argument, so callers holding only the instance can call it. It is
     * guarded by isFinishing in the same way as the showCommonLoading call in requestShare.
     */
    public static void hideLoading(AppCommonShare appCommonShare) {
        if (!appCommonShare.activity.isFinishing()) {
            appCommonShare.activity.hideCommonLoading();
        }
    }
}
