/*
 * Base class for share handlers. It holds the activity and a ShareApi client built in the
 * constructor, so each subclass instance has its own client.
 */
package com.telrozo.hanwei.web.jsapi;

import androidx.lifecycle.Lifecycle;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.common.share.model.CommonShareForm;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import app.share.api.ShareApi;

public abstract class ShareBaseJsApi extends BridgeHandler {

    public BaseActivity activity;
    public ShareApi api;

    public ShareBaseJsApi(final BaseActivity activity) {
        this.api = ServiceFactory.create(ShareApi.class);
        this.activity = activity;
    }

    /**
     * The second argument is stored as the form's share type. The call chain applies the
     * schedulers, then result handling, then AutoDispose bound to ON_DESTROY, and the given
     * subscriber receives the CommonShareBean or the error.
     */
    public void requestShare(String paramsValue, String paramsToken, final GeneralObserverSubscriber<CommonShareBean> shareSubscriber) {
        // Loading is skipped on a finishing activity, and the request is still sent.
        if (!activity.isFinishing()) {
            activity.showCommonLoading();
        }
        CommonShareForm commonShareForm = new CommonShareForm();
        commonShareForm.setParams(paramsValue);
        commonShareForm.setShareType(paramsToken);
        // the request is disposed when the activity is destroyed
        RxHelper.handleResult(RxHelper.applySchedulers(api.fetchCommonShare(commonShareForm)))
                .as(LifecycleBinder.bind(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(shareSubscriber);
    }
}
