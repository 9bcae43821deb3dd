package com.telrozo.hanwei.web.jsapi;

import androidx.lifecycle.Lifecycle;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.jsbridge.BridgeHandler;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.common.share.model.CommonShareForm;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.core.base.helper.RxHelper;
import app.lib.util.ServiceFactory;
import app.tools.rx.LifecycleBinder;
import app.share.api.ShareApi;

public class ShareBaseJsApi extends BridgeHandler {

    public BaseActivity activity;
    public ShareApi api;

    public ShareBaseJsApi(final BaseActivity activity) {
        this.api = ServiceFactory.create(ShareApi.class);
        this.activity = activity;
    }

    public void requestShare(String paramsValue, String paramsToken, final GeneralObserverSubscriber<CommonShareBean> shareSubscriber) {
        if (!activity.isFinishing()) {
            activity.showCommonLoading();
        }
        CommonShareForm commonShareForm = new CommonShareForm();
        commonShareForm.setParams(paramsValue);
        commonShareForm.setShareType(paramsToken);
        // the request is disposed when the activity is destroyed
        RxHelper.schedule(RxHelper.toBody(api.fetchCommonShare(commonShareForm)))
                .as(LifecycleBinder.bind(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(shareSubscriber);
    }
}
