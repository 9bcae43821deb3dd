/*
 * Requests share content from ShareApi and exposes it as LiveData. Each call builds a
 * CommonShareForm, runs the request through RxHelper scheduling and result handling, ties it to
 * this view model's lifecycle with AutoDispose, then subscribes. Success puts the bean into
 * shareResult for observers, while failure goes only to the caller's ErrorCallback and leaves
 * shareResult at its earlier value. The two methods differ only in whether isHyaline is set. Both
 * write the same LiveData, so observers cannot tell which call produced a value.
 */
package share.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.common.share.model.CommonShareForm;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.share.api.ShareApi;
import app.util.ServiceFactory;

public class ShareViewModel extends BaseViewModel {
    public ShareApi api;

    public ShareViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(ShareApi.class);
    }

    /**
     * Holds the last successful share result; it is written with setValue, which LiveData only
     * allows on the main thread.
     */
    public MutableLiveData<CommonShareBean> shareResult = new MutableLiveData<>();

    public void shareContent(String setShareType, String setPage, String setParams, final ErrorCallback callback) {
        CommonShareForm form = new CommonShareForm();
        form.setShareType(setShareType);
        form.setPage(setPage);
        form.setParams(setParams);
        // as() yields the AutoDispose proxy typed as Object here, which is why it is cast to
        // ObservableSubscribeProxy before subscribing.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchCommonShare(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                // callback is dereferenced without a check, so callers must pass a non-null
                // ErrorCallback.
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                shareResult.setValue((CommonShareBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
    /**
     * 分享接口，带 isHyaline 参数
     * */
    public void shareContentHyaline(String setShareType, String setPage, String setParams,int isHyaline, final ErrorCallback callback) {
        CommonShareForm form = new CommonShareForm();
        form.setShareType(setShareType);
        form.setPage(setPage);
        form.setParams(setParams);
        // This is the only form field that shareContent leaves unset.
        form.setIsHyaline(isHyaline);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchCommonShare(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                shareResult.setValue((CommonShareBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
