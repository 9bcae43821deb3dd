/*
 * Fetches an order's package list and express details through LogisticsApi and publishes successes
 * through two LiveData fields. Each method takes a request, passes it through RxHelper's result
 * and scheduler wrappers and binds it to this view model with AutoDispose. It then subscribes a
 * GeneralObserverSubscriber whose failure path goes only to the caller's listener.
 * getLogisticsDetail and getExpressInfo both write logisticsDetailResult, so its observers get the
 * latest response from either call without knowing which one produced it.
 */
package app.order.logistics.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.logistics.api.GetExpressInfoForm;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailForm;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListBean;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsListForm;

import app.order.logistics.api.LogisticsApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ServiceFactory;


public class LogisticsViewModel extends BaseViewModel {

    public MutableLiveData<OrderLogisticsListBean> logisticsListResult;
    /**
     * Shared by both detail calls; when both are in flight, whichever response arrives last is the
     * value kept.
     */
    public MutableLiveData<OrderLogisticsDetailBean> logisticsDetailResult;

    /**
     * Created once in the constructor and used by all three calls.
     */
    public LogisticsApi api;

    public LogisticsViewModel(@NonNull Application application) {
        super(application);
        logisticsListResult = new MutableLiveData<>();
        logisticsDetailResult = new MutableLiveData<>();
        api = ServiceFactory.create(LogisticsApi.class);
    }

    /**
     * 获取物流列表
     */
    public void getLogisticsList(OrderLogisticsListForm form, OnErrorListener listener) {
        // 切换线程并绑定生命周期
        ObservableSubscribeProxy subscribeProxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getDeliveryPackage(form))).as(AutoDispose.autoDisposable(this));
        // The request starts only when this subscriber is passed to subscribe. The listener is
        // called with no null check, so a failure with a null listener throws.
        GeneralObserverSubscriber<OrderLogisticsListBean> observerSubscriber = new GeneralObserverSubscriber<OrderLogisticsListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int status, String msg) {
                listener.onError(e, status, msg);
            }

            @Override
            public void handleServerSuccess(OrderLogisticsListBean response) {
                // setValue throws off the main thread, so this relies on the scheduler wrapper
                // delivering results there.
                logisticsListResult.setValue(response);
            }
        };
        subscribeProxy.subscribe(observerSubscriber);
    }

    /**
     * 获取物流详情
     */
    public void getLogisticsDetail(OrderLogisticsDetailForm form, OnErrorListener listener) {
        // Same chain as getLogisticsList, but a success lands in the shared detail LiveData.
        ObservableSubscribeProxy subscribeProxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getExpress(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<OrderLogisticsDetailBean> observerSubscriber = new GeneralObserverSubscriber<OrderLogisticsDetailBean>() {
            @Override
            public void handleServerFailure(Throwable e, int status, String msg) {
                listener.onError(e, status, msg);
            }

            @Override
            public void handleServerSuccess(OrderLogisticsDetailBean response) {
                logisticsDetailResult.setValue(response);
            }
        };
        subscribeProxy.subscribe(observerSubscriber);
    }

    /**
     * 根据快递单号获取物流详情
     */
    public void getExpressInfo(String expressNo, OnErrorListener listener) {
        // The form is built here from the raw string, with no check for a null or empty number.
        GetExpressInfoForm form = new GetExpressInfoForm();
        form.setExpressNo(expressNo);
        ObservableSubscribeProxy subscribeProxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getExpressInfoByExpressNo(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<OrderLogisticsDetailBean> observerSubscriber = new GeneralObserverSubscriber<OrderLogisticsDetailBean>() {
            @Override
            public void handleServerFailure(Throwable e, int status, String msg) {
                listener.onError(e, status, msg);
            }

            @Override
            public void handleServerSuccess(OrderLogisticsDetailBean response) {
                // Writes the same field as getLogisticsDetail, replacing any detail shown from an
                // earlier call.
                logisticsDetailResult.setValue(response);
            }
        };
        subscribeProxy.subscribe(observerSubscriber);
    }
}
