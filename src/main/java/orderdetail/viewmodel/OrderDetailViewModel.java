/*
 * Runs the order detail screen's network calls and holds their results. Each method builds its
 * request form, runs the OrderDetailApi call through RxHelper's schedulers and result handling,
 * binds the subscription to this view model with LifecycleBinder, and subscribes a
 * GeneralObserverSubscriber. Detail and pay-list data are published through LiveData fields for
 * the UI to observe, while confirmSign and cancelOrder report only through callbacks. Every server
 * failure goes to the caller's OnErrorListener.
 */
package orderdetail.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.orderdetail.api.CancelfOrderForm;
import com.telrozo.hanwei.business.order.orderdetail.api.ConfirmSignForm;
import com.telrozo.hanwei.business.order.orderdetail.api.OrderDetailForm;
import com.telrozo.hanwei.business.order.orderdetail.model.OrderDetailBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListForm;
import orderdetail.api.OrderDetailApi;
import common.lifecycle.LifecycleBinder;

import com.uber.autodispose.ObservableSubscribeProxy;


public class OrderDetailViewModel extends BaseViewModel {

    /**
     * Created once per view model from ServiceFactory and used by all four calls.
     */
    public OrderDetailApi api;
    /**
     * Replaced on each successful loadOrderDetail; a failure leaves the previous value in place.
     */
    public MutableLiveData<OrderDetailBean> orderDetailLiveData;
    public MutableLiveData<PayListBean> payListLiveData;

    public OrderDetailViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(OrderDetailApi.class);
        orderDetailLiveData = new MutableLiveData<>();
        payListLiveData = new MutableLiveData<>();
    }

    public void loadOrderDetail(OrderDetailForm form, OnErrorListener onError) {
        // Schedulers are applied to the raw call, then handleResult, then as() with the lifecycle
        // binder; the result is typed Object and cast to ObservableSubscribeProxy below, so the
        // cast relies on the binder producing an AutoDispose converter.
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.getOrderDetail(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<OrderDetailBean> subscriber = new GeneralObserverSubscriber<OrderDetailBean>() {
            @Override
            public void handleServerSuccess(OrderDetailBean data) {
                // LiveData.setValue must be called on the main thread, so this depends on the
                // schedulers RxHelper applies.
                orderDetailLiveData.setValue(data);
            }

            @Override
            public void handleServerFailure(Throwable e, int resultCode, String resultMsg) {
                onError.onError(e, resultCode, resultMsg);
            }
        };
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(subscriber);
    }

    /**
     * Sends confirmSign for the given oslSeq; onComplete runs after either outcome, so the caller
     * can end its loading state in one place.
     */
    public void confirmSign(String oslSeq, OnErrorListener onError, OnCompleteListener onComplete) {
        ConfirmSignForm confirmSignForm = new ConfirmSignForm();
        confirmSignForm.setOslSeq(oslSeq);
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.confirmSign(confirmSignForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerSuccess(BaseBean baseBean) {
                onComplete.onComplete();
            }

            @Override
            public void handleServerFailure(Throwable e, int resultCode, String resultMsg) {
                // On failure onError runs first and then onComplete, so the caller sees both; on
                // success only onComplete runs.
                onError.onError(e, resultCode, resultMsg);
                onComplete.onComplete();
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(subscriber);
    }

    /**
     * Same pattern as confirmSign, with the order number set as the form's ono.
     */
    public void cancelOrder(String orderNo, OnErrorListener onError, OnCompleteListener onComplete) {
        CancelfOrderForm cancelfOrderForm = new CancelfOrderForm();
        cancelfOrderForm.setOno(orderNo);
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.cancelOrder(cancelfOrderForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerSuccess(BaseBean baseBean) {
                onComplete.onComplete();
            }

            @Override
            public void handleServerFailure(Throwable e, int resultCode, String resultMsg) {
                onError.onError(e, resultCode, resultMsg);
                onComplete.onComplete();
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(subscriber);
    }

    /**
     * isStride is passed to the form unchanged. Unlike confirmSign and cancelOrder there is no
     * completion callback: success only replaces payListLiveData's value and failure only calls
     * onError.
     */
    public void loadPayList(String orderNo, int isStride, OnErrorListener onError) {
        PayListForm payListForm = new PayListForm();
        payListForm.setOno(orderNo);
        payListForm.setIsStride(isStride);
        Object converted = RxHelper.handleResult(RxHelper.applySchedulers(api.getPayList(payListForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<PayListBean> subscriber = new GeneralObserverSubscriber<PayListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int resultCode, String resultMsg) {
                onError.onError(e, resultCode, resultMsg);
            }

            @Override
            public void handleServerSuccess(PayListBean data) {
                payListLiveData.setValue(data);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) converted;
        proxy.subscribe(subscriber);
    }
}
