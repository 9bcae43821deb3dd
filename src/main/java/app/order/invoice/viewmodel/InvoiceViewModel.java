/*
 * Wraps three invoice calls as Rx requests: applying for an invoice, fetching invoice info for an
 * order, and resending the invoice email. Each method takes a request from InvoiceApi and passes
 * it through RxHelper's result and scheduler wrappers. It then binds the request to this view
 * model with AutoDispose and subscribes a GeneralObserverSubscriber. A success writes the response
 * to the matching LiveData field. A failure goes only to the caller's OnErrorListener, so
 * observers of a field see no change when its call fails.
 */
package app.order.invoice.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.invoice.model.ApplyInvoiceBean;
import com.telrozo.hanwei.business.order.invoice.model.ApplyInvoiceRequestForm;
import com.telrozo.hanwei.business.order.invoice.model.GetInfoByOrderRequestForm;
import com.telrozo.hanwei.business.order.invoice.model.InfoByOrderBean;
import com.telrozo.hanwei.business.order.invoice.model.ResendEmailBean;
import com.telrozo.hanwei.business.order.invoice.model.ResendEmailRequestForm;

import app.order.invoice.api.InvoiceApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ServiceFactory;


public class InvoiceViewModel extends BaseViewModel {

    /**
     * Built once in the constructor and shared by all three calls.
     */
    public InvoiceApi api;

    /**
     * Receives only successful responses, so it keeps its last value across later failures.
     */
    public MutableLiveData<ApplyInvoiceBean> applyInvoiceResult;

    public MutableLiveData<InfoByOrderBean> infoByOrderResult;

    public MutableLiveData<ResendEmailBean> resendEmailResult;

    public InvoiceViewModel(@NonNull Application application) {
        super(application);
        api = ServiceFactory.create(InvoiceApi.class);
        applyInvoiceResult = new MutableLiveData<>();
        infoByOrderResult = new MutableLiveData<>();
        resendEmailResult = new MutableLiveData<>();
    }

    /**
     * 申请开票
     */
    public void applyInvoice(ApplyInvoiceRequestForm form, OnErrorListener listener) {
        // 切换线程并绑定生命周期
        ObservableSubscribeProxy subscribeProxy = RxHelper.handleResult(RxHelper.applySchedulers(api.applyInvoice(form))).as(AutoDispose.autoDisposable(this));
        // The anonymous subscriber captures listener and the result field. The Retrofit request
        // does not start until this subscriber is passed to subscribe below.
        GeneralObserverSubscriber<ApplyInvoiceBean> observerSubscriber =
                new GeneralObserverSubscriber<ApplyInvoiceBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int status, String msg) {
                        // listener is called without a null check, so callers must pass one
                        // whenever a failure can arrive.
                        listener.onError(e, status, msg);
                    }

                    @Override
                    public void handleServerSuccess(ApplyInvoiceBean response) {
                        // LiveData.setValue throws off the main thread, so this depends on the
                        // scheduler wrapper delivering results there.
                        applyInvoiceResult.setValue(response);
                    }
                };
        // AutoDispose ties this subscription's disposal to this view model's scope, so a response
        // that arrives after disposal is not written.
        subscribeProxy.subscribe(observerSubscriber);
    }

    /**
     * 根据订单获取发票信息
     */
    public void getInfoByOrder(GetInfoByOrderRequestForm form, OnErrorListener listener) {
        // Same chain as applyInvoice; a success replaces the value of infoByOrderResult.
        ObservableSubscribeProxy subscribeProxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getInfoByOrder(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<InfoByOrderBean> observerSubscriber =
                new GeneralObserverSubscriber<InfoByOrderBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int status, String msg) {
                        listener.onError(e, status, msg);
                    }

                    @Override
                    public void handleServerSuccess(InfoByOrderBean response) {
                        infoByOrderResult.setValue(response);
                    }
                };
        subscribeProxy.subscribe(observerSubscriber);
    }

    /**
     * 重新发送邮箱
     */
    public void resendEmail(ResendEmailRequestForm form, OnErrorListener listener) {
        // Same chain again; a success replaces the value of resendEmailResult, and failures reach
        // only the listener.
        ObservableSubscribeProxy subscribeProxy = RxHelper.handleResult(RxHelper.applySchedulers(api.resendEmail(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<ResendEmailBean> observerSubscriber =
                new GeneralObserverSubscriber<ResendEmailBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int status, String msg) {
                        listener.onError(e, status, msg);
                    }

                    @Override
                    public void handleServerSuccess(ResendEmailBean response) {
                        resendEmailResult.setValue(response);
                    }
                };
        subscribeProxy.subscribe(observerSubscriber);
    }
}
