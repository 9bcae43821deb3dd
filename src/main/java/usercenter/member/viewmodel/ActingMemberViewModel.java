/*
 * Runs the acting member validation and login requests and publishes each successful response into
 * validatorResult or loginResult. Each call builds one chain. The API Observable gets schedulers
 * applied, passes through RxHelper.handleResult and is bound with AutoDispose to this view model.
 * It is then subscribed with a subscriber that writes LiveData on success and hands failures to
 * the caller's OnErrorListener. The two results are kept in separate LiveData, and failures change
 * neither.
 */
package usercenter.member.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberLoginBean;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberLoginForm;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorBean;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorRequestForm;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import usercenter.member.api.ActingMemberApi;

public class ActingMemberViewModel extends BaseViewModel {

    /**
     * Built once per instance by ServiceFactory and shared by validate and login.
     */
    public ActingMemberApi api = ServiceFactory.create(ActingMemberApi.class);
    /**
     * Receives each successful validate response, and a later response replaces the earlier one
     * for observers.
     */
    public MutableLiveData<ActingMemberValidatorBean> validatorResult = new MutableLiveData<>();
    public MutableLiveData<ActingMemberLoginBean> loginResult = new MutableLiveData<>();

    public ActingMemberViewModel(Application application) {
        super(application);
    }

    /**
     * The errorListener is captured by the subscriber and receives the server code and message on
     * failure, so it must stay usable until the request ends or is disposed.
     */
    public void validate(ActingMemberValidatorRequestForm requestForm, OnErrorListener errorListener) {
        // 绑定生命周期后订阅请求
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.validate(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<ActingMemberValidatorBean> subscriber = new GeneralObserverSubscriber<ActingMemberValidatorBean>() {
            @Override
            public void handleServerSuccess(ActingMemberValidatorBean o) {
                validatorResult.setValue(o);
            }

            @Override
            public void handleServerFailure(Throwable error, int code, String message) {
                errorListener.onError(error, code, message);
            }
        };
        // The cast expects the lifecycle-bound result to be a ObservableSubscribeProxy. Anything else throws
        // ClassCastException before subscribing.
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }

    /**
     * Mirrors validate, but sends loginForm through api.login and writes loginResult. Calling it
     * twice subscribes two independent requests, and whichever succeeds last leaves its value in
     * loginResult.
     */
    public void login(ActingMemberLoginForm loginForm, OnErrorListener errorListener) {
        // 绑定生命周期后订阅请求
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.login(loginForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<ActingMemberLoginBean> subscriber = new GeneralObserverSubscriber<ActingMemberLoginBean>() {
            @Override
            public void handleServerSuccess(ActingMemberLoginBean o) {
                loginResult.setValue(o);
            }

            @Override
            public void handleServerFailure(Throwable error, int code, String message) {
                errorListener.onError(error, code, message);
            }
        };
        // Same cast as in validate, so a result of any other type fails here before the login
        // request is subscribed.
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }
}
