/*
 * Backs the income screen by holding one LiveData per income endpoint, with a load method for
 * each, so the activity observes results instead of receiving return values. Every method builds
 * the same chain: call IncomeApi, apply RxHelper's schedulers, unwrap the GeneralEntity with
 * handleResult, bind the subscription to this ViewModel through LifecycleBinder, and subscribe an
 * observer that posts the payload with setValue. Failures of the credit, credit-log, bind-card and
 * e-wallet requests reach the caller's ErrorCallback; the hint fetch and the mark-read call drop
 * them. Calls are independent, so on repeats the last response to arrive wins.
 */
package income.myincome.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import income.myincome.api.IncomeApi;
import com.telrozo.hanwei.business.usercenter.income.myincome.api.IncomeInfoListRequestForm;
import com.telrozo.hanwei.business.usercenter.income.myincome.api.ReadHintForm;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.CodePracticeBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.EwalletConfigBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeInfoListBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeIsBindBankCardBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.ObservableSubscribeProxy;


public class IncomeViewModel extends BaseViewModel {

    /**
     * Each response replaces the previous credit-log value rather than appending to it.
     */
    public MutableLiveData<IncomeInfoListBean> creditLogLiveData = new MutableLiveData<>();

    /**
     * Credit statistics. The value is null until the first successful loadCredit.
     */
    public MutableLiveData<IncomeBean> creditLiveData = new MutableLiveData<>();

    /**
     * Filled by loadIsBindBankCard, which WithdrawClickListener calls once withdrawable credit
     * reaches 200.
     */
    public MutableLiveData<IncomeIsBindBankCardBean> bindBankCardLiveData = new MutableLiveData<>();

    public MutableLiveData<EwalletConfigBean> ewalletConfigLiveData = new MutableLiveData<>();
    /**
     * Set only by loadCodePractice. markHintRead does not update it, so isRead stays as last
     * fetched.
     */
    public MutableLiveData<CodePracticeBean> codePracticeLiveData = new MutableLiveData<>();

    public IncomeApi api;

    public IncomeViewModel(Application application) {
        super(application);
        // Created once per ViewModel, so every request shares the same service proxy.
        api = ServiceFactory.create(IncomeApi.class);
    }

    public void loadIsBindBankCard(final IncomeInfoListRequestForm requestForm, final ErrorCallback callback) {

        // as(...) yields an AutoDispose proxy typed here as Object. The subscription is disposed
        // when the scope from LifecycleBinder.bind(this) ends, so later responses are not posted.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.isBindBankCard(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<IncomeIsBindBankCardBean> observer = new GeneralObserverSubscriber<IncomeIsBindBankCardBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                callback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(IncomeIsBindBankCardBean creditLogBeanGeneralEntity) {
                // setValue is LiveData's main-thread setter, so the observer must be called on the
                // main thread.
                bindBankCardLiveData.setValue(creditLogBeanGeneralEntity);

            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        // The request starts only on this subscribe; building the chain alone sends nothing.
        subscribeProxy.subscribe(observer);
    }


    /**
     * Fetches the credit log for whatever the form carries, such as the start date that
     * DatePickerListener sets.
     */
    public void loadCreditLog(final IncomeInfoListRequestForm requestForm, final ErrorCallback callback) {

        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getCreditLog(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<IncomeInfoListBean> observer = new GeneralObserverSubscriber<IncomeInfoListBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                callback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(IncomeInfoListBean creditLogBeanGeneralEntity) {
                creditLogLiveData.setValue(creditLogBeanGeneralEntity);

            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(observer);
    }

    /**
     * Uses the same request form type as the credit log, so one form instance can drive both
     * requests.
     */
    public void loadCredit(final IncomeInfoListRequestForm requestForm, final ErrorCallback callback) {

        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getCredit(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<IncomeBean> observer = new GeneralObserverSubscriber<IncomeBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                callback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(IncomeBean incomeInfoListBeanGeneralEntity) {
                creditLiveData.setValue(incomeInfoListBeanGeneralEntity);
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(observer);
    }

    /**
     * Takes no form because getEwalletConfig sends no body.
     */
    public void loadEwalletConfig(final ErrorCallback callback) {

        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getEwalletConfig())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<EwalletConfigBean> observer = new GeneralObserverSubscriber<EwalletConfigBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
                callback.onError(throwable, i, s);
            }

            @Override
            public void handleServerSuccess(EwalletConfigBean ewallentConfigInfo) {
                ewalletConfigLiveData.setValue(ewallentConfigInfo);
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(observer);
    }


    /**
     * Has no callback. A failed fetch leaves codePracticeLiveData unchanged, so observers see
     * nothing.
     */
    public void loadCodePractice() {

        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getHint())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<CodePracticeBean> observer = new GeneralObserverSubscriber<CodePracticeBean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
            }

            @Override
            public void handleServerSuccess(CodePracticeBean codePracticeBeanGeneralEntity) {
                codePracticeLiveData.setValue(codePracticeBeanGeneralEntity);
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(observer);
    }
    /**
     * Tells the server which hint version was read. The Boolean result and any failure are
     * ignored, and no LiveData changes, so observers are not notified.
     */
    public void markHintRead(int version) {
        ReadHintForm readHintForm=new ReadHintForm();
        readHintForm.setVersion(version);

        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.readHint(readHintForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<Boolean> observer = new GeneralObserverSubscriber<Boolean>() {
            @Override
            public void handleServerFailure(Throwable throwable, int i, String s) {
            }

            @Override
            public void handleServerSuccess(Boolean codePracticeBeanGeneralEntity) {
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(observer);
    }
}
