/*
 * Asks the server to prepare a payment and publishes the result for the UI to observe. preparePay
 * builds a form and runs the request through RxHelper's scheduler and result handling. The
 * subscription is tied to this view model's lifecycle through AutoDispose. A success is posted to
 * resultLiveData, and a failure goes to the caller's listener.
 */
package app.pay.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.pay.network.PreparePayApi;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.pay.alipay.PreparePayForm;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

public class PreparePayViewModel extends BaseViewModel {
    /**
     * Receives only successful results; observers get the latest bean after each successful call.
     */
    public MutableLiveData<PreparePayResultBean> resultLiveData = new MutableLiveData<>();
    /**
     * The Retrofit client is created once for each view model instance.
     */
    public PreparePayApi api = ServiceFactory.create(PreparePayApi.class);

    public PreparePayViewModel(Application app) {
        super(app);
    }

    /**
     * The listener must be non-null, because a server failure calls it without a check.
     */
    public void preparePay(int type, String ono, String scene, BaseViewModel.OnErrorListener listener) {
        PreparePayForm form = new PreparePayForm();
        form.setPayType(type);
        form.setOno(ono);
        form.setScene(scene);
        // applySchedulers comes before handleResult, so the result is unwrapped after the
        // threading is set; autoDisposable(this) cancels the request when this scope ends.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.preparePay(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                // Forwards the failure as is; resultLiveData is left unchanged.
                listener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object o) {
                PreparePayResultBean result = (PreparePayResultBean) o;
                // setValue requires the main thread, so this relies on applySchedulers delivering
                // results there.
                resultLiveData.setValue(result);
            }
        };
        // The cast matches what AutoDispose.as returns for an Observable.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(subscriber);
    }
}
