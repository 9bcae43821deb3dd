/*
 * Loads the list from WelriTorApi with one parameterless POST request and publishes it through
 * welriTorResult. The call runs through RxHelper scheduling and result handling, is bound to this
 * view model's lifecycle with AutoDispose, and is then subscribed. Success sets the LiveData, and
 * failure reaches only the ErrorCallback. WelriTorDataObserver consumes a WelriTorBean and
 * WelriTorErrorHandler implements ErrorCallback, which match these two outcomes.
 */
package welritor.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.common.welritor.model.WelriTorBean;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import welritor.api.WelriTorApi;
import app.util.ServiceFactory;

/**
 * VIP套装VM
 */

public class WelriTorViewModel extends BaseViewModel {
    public WelriTorApi api;

    public WelriTorViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(WelriTorApi.class);
    }


    /**
     * Written with setValue, which LiveData only permits on the main thread; each success replaces
     * the whole bean.
     */
    public MutableLiveData<WelriTorBean> welriTorResult = new MutableLiveData<>();

    /*
     * 查询VIP套装
     * */
    public void loadWelriTor(final ErrorCallback callback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getWelriTorList())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable t, int status, String err) {
                // The callback must be non-null. On failure, welriTorResult keeps its previous
                // value.
                callback.onError(t, status, err);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // The cast assumes the handled result is the WelriTorBean declared by WelriTorApi.
                welriTorResult.setValue((WelriTorBean) result);
            }
        };
        // 绑定生命周期并订阅请求结果
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

}
