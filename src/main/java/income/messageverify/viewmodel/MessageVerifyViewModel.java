/*
 * Wraps three bank-card requests of the message verification flow in one ViewModel. Each load
 * method calls one MessageVerifyApi endpoint with a MessageVerifyRequestForm, passes the call
 * through the RxHelper scheduling and result handling, and binds the subscription to this
 * ViewModel through LifecycleBinder. It then publishes the body to that endpoint's own LiveData.
 * Screens read results from the three LiveData fields and learn of failures only through the
 * ErrorCallback passed to each call.
 */
package income.messageverify.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;
import messageverify.api.MessageVerifyApi;
import com.telrozo.hanwei.business.usercenter.income.messageverify.api.MessageVerifyRequestForm;
import com.telrozo.hanwei.business.usercenter.income.messageverify.model.BankBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeIsBindBankCardBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.ObservableSubscribeProxy;


public class MessageVerifyViewModel extends BaseViewModel {

    /**
     * Receives the body of createBankInfo, which reuses the bind-card bean type of the income
     * screens. It stays null until the first success.
     */
    public MutableLiveData<IncomeIsBindBankCardBean> bindBankCardLiveData = new MutableLiveData<>();
    public MutableLiveData<BankBean> bankLiveData = new MutableLiveData<>();
    public MutableLiveData<BankCardInfoBean> bankCardInfoLiveData = new MutableLiveData<>();

    /**
     * Service proxy created once in the constructor by ServiceFactory. All three load methods
     * reuse it.
     */
    public MessageVerifyApi api;

    public MessageVerifyViewModel(final Application application) {
        super(application);
        api = ServiceFactory.create(MessageVerifyApi.class);
        application.getApplicationContext();
    }

    /**
     * Submits the form to createBankInfo. Each call starts its own request, so when calls overlap,
     * the last response to arrive is the value left in bindBankCardLiveData.
     */
    public void loadBindBankCard(final MessageVerifyRequestForm requestForm, final ErrorCallback callback) {

        // The order of steps matters. Schedulers are applied first, handleResult then yields the
        // bean type the observer expects, and as(...) turns the chain into a subscribe proxy whose
        // disposal follows the scope from LifecycleBinder.bind(this).
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.createBankInfo(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<IncomeIsBindBankCardBean> observer = new GeneralObserverSubscriber<IncomeIsBindBankCardBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                // Failures go only to the caller's callback, and bindBankCardLiveData keeps its
                // previous value.
                callback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(IncomeIsBindBankCardBean incomeIsBindBankCardBeanGeneralEntity) {
                // setValue is LiveData's main-thread setter, so delivery must already be on the
                // main thread here.
                bindBankCardLiveData.setValue(incomeIsBindBankCardBeanGeneralEntity);

            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        // Nothing is sent until this subscribe. The cast is needed because the result of as(...)
        // is held as an Object.
        subscribeProxy.subscribe(observer);
    }

    /**
     * Sends the card number to getBankInfoByNumber and posts the resulting BankBean to bankLiveData.
     */
    public void loadBank(final MessageVerifyRequestForm requestForm, final ErrorCallback callback) {

        // Same chain as loadBindBankCard. Only the endpoint and the target LiveData differ.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getBankInfoByNumber(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<BankBean> observer = new GeneralObserverSubscriber<BankBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                callback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(BankBean bankBeanGeneralEntity) {
                // Replaces any BankBean that an earlier lookup posted.
                bankLiveData.setValue(bankBeanGeneralEntity);
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(observer);
    }

    /**
     * Sends the card photo to recognizeBankCard (OCR) and posts the card details to
     * bankCardInfoLiveData.
     */
    public void loadBankCardInfo(final MessageVerifyRequestForm requestForm, final ErrorCallback callback) {

        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.recognizeBankCard(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<BankCardInfoBean> observer = new GeneralObserverSubscriber<BankCardInfoBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                callback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(BankCardInfoBean bankCardInfoBeanGeneralEntity) {
                // Replaces the previously recognized card details. An error leaves them in place.
                bankCardInfoLiveData.setValue(bankCardInfoBeanGeneralEntity);
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(observer);
    }
}
