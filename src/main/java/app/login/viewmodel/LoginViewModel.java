/*
 * Drives the login screen through LiveData and Rx calls. Each request method takes a LoginApi
 * call, wraps it with RxHelper scheduling and result handling, and binds it to this view model
 * with AutoDispose. It then subscribes a GeneralObserverSubscriber that passes failures to the
 * caller's ErrorCallback and stores successes in one of the result LiveData fields or signals a
 * completion listener. startCountdown runs apart from the requests and writes only the countdown
 * field. One api instance, built in the constructor, serves every request.
 */
package app.login.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.login.api.LoginBySelectUserIdForm;
import com.telrozo.hanwei.business.login.api.LoginBySmsForm;
import com.telrozo.hanwei.business.login.api.LoginByWeChatForm;
import com.telrozo.hanwei.business.login.api.SmsAuthCodeForm;
import com.telrozo.hanwei.business.login.api.WeChatBindLoginForm;
import com.telrozo.hanwei.business.login.model.LoginBySelectUserIdBean;
import com.telrozo.hanwei.business.login.model.LoginBySmsBean;
import com.telrozo.hanwei.business.login.model.LoginByWeChatBean;
import com.telrozo.hanwei.business.login.model.WeChatBindLoginBean;

import login.api.LoginApi;
import app.rx.IoMainSingleTransformer;
import app.util.ServiceFactory;

import common.rx.RxHelper;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends BaseViewModel {

    /**
     * Seconds left on the countdown, written by startCountdown from 60 down to 0.
     */
    public MutableLiveData<Long> countdown = new MutableLiveData<>();

    /**
     * Each result field here is set only by its matching login method on success; as LiveData, the
     * last value is kept and delivered again to any observer that subscribes later.
     */
    public MutableLiveData<LoginBySmsBean> smsLoginResult = new MutableLiveData<>();
    public MutableLiveData<LoginBySelectUserIdBean> selectUserIdResult = new MutableLiveData<>();
    public MutableLiveData<LoginByWeChatBean> weChatLoginResult = new MutableLiveData<>();
    public MutableLiveData<WeChatBindLoginBean> weChatBindResult = new MutableLiveData<>();

    /**
     * Created once per view model by ServiceFactory; every request method reads this field, so
     * replacing it changes the target of all later calls.
     */
    public LoginApi api;

    public LoginViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(LoginApi.class);
    }

    /**
     * Emits 61 ticks, the first at once and then one per second: intervalRange yields 0 through
     * 60, and 60 minus each tick gives 60, 59, and so on down to 0. LiveData.setValue throws off
     * the main thread, so each tick must arrive on that thread after the compose step. The
     * returned Disposable lets the caller stop early; AutoDispose also ends the countdown with
     * this view model's scope.
     */
    public Disposable startCountdown() {
        return ((FlowableSubscribeProxy) Flowable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .compose(new IoMainSingleTransformer())
                .doOnNext(aLong -> countdown.setValue(60L - (Long) aLong))
                .as(AutoDispose.autoDisposable(this)))
                .subscribe();
    }

    /**
     * Sends the user agreement request and discards the outcome: both handlers are empty, so
     * neither a result nor an error reaches any field or callback.
     */
    public void requestSlides() {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getUserAgreement()))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {

            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {

            }

            @Override
            public void handleServerSuccess(BaseBean mainModel) {

            }

        };
        // subscribe with the wrapper's upstream and scope
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }


    /**
     * Requests an SMS code for the form. Success calls completeListener with no data and drops the
     * response body; failure forwards the throwable, code and message to errorCallback. Neither
     * callback is checked for null before use.
     */
    public void sendSmsAuthCode(SmsAuthCodeForm form, ErrorCallback errorCallback, OnCompleteListener completeListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getSmsCode(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {

            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                errorCallback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(BaseBean mainModel) {
                completeListener.onComplete();
            }

        };
        // This cast throws ClassCastException unless the wrapped stream is a ObservableSubscribeProxy. Every request in
        // this class relies on that same shape.
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }


    /**
     * Logs in with the SMS form and publishes the response to smsLoginResult; a failure goes only
     * to errorCallback and leaves the field unchanged.
     */
    public void loginBySms(LoginBySmsForm form, ErrorCallback errorCallback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.loginBySms(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<LoginBySmsBean> subscriber = new GeneralObserverSubscriber<LoginBySmsBean>() {

            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                errorCallback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(LoginBySmsBean loginBySmsBean) {
                smsLoginResult.setValue(loginBySmsBean);
            }

        };
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }

    /**
     * Same flow as loginBySms for the selected user id, with success landing in
     * selectUserIdResult.
     */
    public void loginBySelectUserId(LoginBySelectUserIdForm form, ErrorCallback errorCallback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.selectUserIdLogin(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<LoginBySelectUserIdBean> subscriber = new GeneralObserverSubscriber<LoginBySelectUserIdBean>() {

            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                errorCallback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(LoginBySelectUserIdBean bean) {
                selectUserIdResult.setValue(bean);
            }

        };
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }

    /**
     * Same flow for WeChat login; the response lands in weChatLoginResult.
     */
    public void loginByWeChat(LoginByWeChatForm form, ErrorCallback errorCallback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.weChatLogin(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<LoginByWeChatBean> subscriber = new GeneralObserverSubscriber<LoginByWeChatBean>() {

            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                errorCallback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(LoginByWeChatBean bean) {
                weChatLoginResult.setValue(bean);
            }

        };
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }

    /**
     * Same flow for binding a WeChat login; the response lands in weChatBindResult.
     */
    public void bindWeChatLogin(WeChatBindLoginForm form, ErrorCallback errorCallback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.weChatBindLogin(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<WeChatBindLoginBean> subscriber = new GeneralObserverSubscriber<WeChatBindLoginBean>() {

            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                errorCallback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(WeChatBindLoginBean bean) {
                weChatBindResult.setValue(bean);
            }
        };
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }

}
