/*
 * Runs two withdrawal requests through the Retrofit API, one for the hint text and one for the
 * apply call, and publishes successful results to LiveData. Each call wraps the Observable with
 * RxHelper scheduling and result handling and binds it to this view model's lifecycle. It then
 * subscribes a GeneralObserverSubscriber whose success path sets the LiveData and whose failure
 * path forwards to the caller's OnErrorListener. Observers read withdrawResult and hintResult, and
 * failures never reach either LiveData.
 */
package calmevio.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.income.calmevio.api.CalmeVioRequestForm;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.CalmeVioBean;

import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.ObservableSubscribeProxy;

import calmevio.api.WithdrawalApi;

/**
 * 申请提现和提示相关模型
 */

public class CalmeVioViewModel extends BaseViewModel {
    public WithdrawalApi api = ServiceFactory.create(WithdrawalApi.class);
    /**
     * Set only from a successful applyWithdrawal response.
     */
    public MutableLiveData<CalmeVioBean > withdrawResult = new MutableLiveData<>();
    public MutableLiveData<CalmeVioBean> hintResult;

    public CalmeVioViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        hintResult = new MutableLiveData<>();
    }

    public void submitWithdrawal(CalmeVioRequestForm form, OnErrorListener callback) {
        // as(...) returns an autodispose proxy typed as Object. It is cast below to
        // ObservableSubscribeProxy so the subscriber can be attached.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.applyWithdrawal(form)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<CalmeVioBean> subscriber = new GeneralObserverSubscriber<CalmeVioBean>() {
                    @Override
                    public void handleServerFailure(Throwable t, int requestCode, String message) {
                        callback.onError(t, requestCode, message);
                    }

                    @Override
                    public void handleServerSuccess(CalmeVioBean cashBean) {
                        // LiveData.setValue must run on the main thread, so delivery relies on the
                        // schedulers applied above.
                        withdrawResult.setValue(cashBean);
                    }
                };
        // 以绑定了生命周期的方式订阅
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        pair.subscribe(subscriber);
    }

    /**
     * Same pipeline as submitWithdrawal, but the hint request sends no body and its success value
     * lands in hintResult.
     */
    public void fetchWithdrawalHint(OnErrorListener callback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getWithdrawalHint()))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<CalmeVioBean> subscriber = new GeneralObserverSubscriber<CalmeVioBean>() {
                    @Override
                    public void handleServerFailure(Throwable t, int requestCode, String message) {
                        callback.onError(t, requestCode, message);
                    }

                    @Override
                    public void handleServerSuccess(CalmeVioBean hintBean) {
                        hintResult.setValue(hintBean);
                    }
                };
        // 以绑定了生命周期的方式订阅
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        pair.subscribe(subscriber);
    }
}
