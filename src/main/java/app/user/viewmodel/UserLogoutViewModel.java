/*
 * Sends the logout request and reports its outcome two ways. A success body is posted to the
 * logoutResult LiveData for observers. A server failure goes to the error listener passed by the
 * caller instead.
 */
package app.user.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;

import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.user.api.UserApi;

import com.uber.autodispose.ObservableSubscribeProxy;

public class UserLogoutViewModel extends BaseViewModel {
    /**
     * 用户角色的网路请求接口
     */
    public UserApi userApi = ServiceFactory.create(UserApi.class);

    public MutableLiveData<BaseBean> logoutResult = new MutableLiveData<>();

    public UserLogoutViewModel(Application application) {
        super(application);
    }

    public void logout(BaseViewModel.OnErrorListener listener) {
        // RxHelper applies schedulers and result handling to the request. The stream is then bound
        // through LifecycleBinder to this view model, so the subscription follows its lifecycle.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(userApi.logout())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                listener.onError(e, errorCode, errorMsg);
            }

            @Override
            public void handleServerSuccess(BaseBean data) {
                // Only success writes logoutResult; a failure leaves it unchanged, so its
                // observers see nothing.
                logoutResult.setValue(data);
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        // The cast is needed because the bound stream was kept as Object, and subscribing here is
        // what starts the request.
        subscribeProxy.subscribe(subscriber);
    }
}
