/*
 * Runs the three recharge requests and publishes their results for the charge screen to observe.
 * Each method builds the Retrofit call and passes it through RxHelper's scheduler and result
 * helpers. It then binds the subscription to this view model through LifecycleBinder and splits
 * the outcome: a successful payload is set on the matching LiveData, and a failure goes only to
 * the listener the caller passed. Each LiveData therefore holds just the latest success, and a
 * failed call leaves it unchanged.
 */
package app.charge.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.charge.api.ChargeApi;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ChargeResultBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PayListBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PreparePayBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqChargeResultForm;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqPreparePayForm;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.ObservableSubscribeProxy;


public class ChargeViewModel extends BaseViewModel {

    /**
     * Created once per view model from ServiceFactory and reused by every request below.
     */
    public ChargeApi api = ServiceFactory.create(ChargeApi.class);

    public MutableLiveData<PayListBean> payListResult = new MutableLiveData<>();
    public MutableLiveData<PreparePayBean> preparePayResult = new MutableLiveData<>();
    public MutableLiveData<ChargeResultBean> chargeResult = new MutableLiveData<>();

    public ChargeViewModel(Application application) {
        super(application);
    }

    public void loadPayList(final OnErrorListener listener) {
        // as() hands the stream to LifecycleBinder's converter, and the result is cast to an
        // AutoDispose proxy so that subscribe can be called on it.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.getPayList()))
                .as(LifecycleBinder.bind(this));
        proxy
                .subscribe(new GeneralObserverSubscriber<PayListBean>() {
                    @Override
                    public void handleServerSuccess(PayListBean payListBean) {
                        // setValue must be called on the main thread, so the stream has to deliver
                        // its result there.
                        payListResult.setValue(payListBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable t, int code, String errorMessage) {
                        // The listener is used only on failure, so a null listener goes unnoticed
                        // until a request fails.
                        listener.onError(t, code, errorMessage);
                    }
                });
    }

    public void preparePay(ReqPreparePayForm form, final OnErrorListener listener) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.preparePay(form)))
                .as(LifecycleBinder.bind(this));
        proxy
                .subscribe(new GeneralObserverSubscriber<PreparePayBean>() {
                    @Override
                    public void handleServerSuccess(PreparePayBean bean) {
                        // Each success replaces the previously prepared payment, and observers are
                        // notified even when the new value equals the old one.
                        preparePayResult.setValue(bean);
                    }

                    @Override
                    public void handleServerFailure(Throwable t, int code, String errorMessage) {
                        listener.onError(t, code, errorMessage);
                    }
                });
    }

    /**
     * Sends a single result query for the form's recharge; the answer arrives on chargeResult, not
     * as a return value.
     */
    public void queryChargeResult(ReqChargeResultForm form, final OnErrorListener listener) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.queryRechargeResult(form)))
                .as(LifecycleBinder.bind(this));
        proxy
                .subscribe(new GeneralObserverSubscriber<ChargeResultBean>() {
                    @Override
                    public void handleServerSuccess(ChargeResultBean chargeResultBean) {
                        chargeResult.setValue(chargeResultBean);
                    }

                    @Override
                    public void handleServerFailure(Throwable t, int code, String errorMessage) {
                        listener.onError(t, code, errorMessage);
                    }
                });
    }
}
