/*
 * Wraps the order endpoints of OrderListApi in one view model. Each public method builds a request
 * form from its arguments, calls the API, passes the stream through RxHelper's scheduler and
 * result handling, and binds the subscription to this view model with AutoDispose. On success the
 * payload is cast and written to the matching MutableLiveData field, which the screen observes. A
 * failure goes only to the OnErrorListener passed with that call. The methods share nothing but
 * the api instance and those fields, so they are independent of each other, and the response that
 * finishes last decides a field's value.
 */
package app.order.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.orderlist.model.OrderCancelForm;
import com.telrozo.hanwei.business.order.orderlist.model.OrderConfirmTackForm;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListForm;
import com.telrozo.hanwei.business.order.orderlist.model.OrderSelectBean;
import com.telrozo.hanwei.business.order.orderlist.model.OrderUpdateAddressForm;
import com.telrozo.hanwei.business.order.orderlist.model.PayListBean;
import com.telrozo.hanwei.business.order.orderlist.model.PayListForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoTrainBean;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import orderlist.api.OrderListApi;

/**
 * 订单列表
 */
public class OrderListViewModel extends BaseViewModel {

    /**
     * Created once in the constructor; every request method sends through it.
     */
    public OrderListApi api;

    /**
     * Each LiveData field is fed by exactly one method: orderList by loadOrderList, orderSelect by
     * loadOrderSelect, confirmResult by confirmTake, cancelResult by cancelOrder, payList by
     * loadPayList and addressResult by updateAddress. Errors never reach these fields, so
     * observers see only successful payloads.
     */
    public MutableLiveData<OrderListBean> orderList;
    public MutableLiveData<OrderSelectBean> orderSelect;
    public MutableLiveData<BaseBean> confirmResult;
    public MutableLiveData<BaseBean> cancelResult;
    public MutableLiveData<PayListBean> payList;
    public MutableLiveData<UserInfoTrainBean> addressResult;

    public OrderListViewModel(Application app) {
        super(app);

        orderList = new MutableLiveData<>();
        orderSelect = new MutableLiveData<>();
        confirmResult = new MutableLiveData<>();
        cancelResult = new MutableLiveData<>();
        payList = new MutableLiveData<>();
        addressResult = new MutableLiveData<>();
        api = ServiceFactory.create(OrderListApi.class);
    }

    /**
     * 获取订单返回实体
     */
    public void loadOrderSelect(BaseViewModel.OnErrorListener listener) {
        // The API stream gets RxHelper's schedulers and result handling, then is bound to this
        // view model through AutoDispose so the subscription is disposed when the view model's
        // scope ends. as() is held as Object here, which is why it is cast to
        // ObservableSubscribeProxy before subscribing.
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.getMarketingTypes())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object entity) {
                // The cast assumes handleResult hands over an OrderSelectBean. LiveData.setValue
                // must run on the main thread, so this relies on applySchedulers delivering
                // results there.
                OrderSelectBean bean = (OrderSelectBean) entity;
                orderSelect.setValue(bean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                // The listener is captured from the call, so a null listener fails only here, at
                // the first server error.
                listener.onError(e, code, message);
            }
        };
        // The request starts only when subscribe is called.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }

    /*
     *加载支付方式
     * @param ono 订单号
     * @param isStride 是否跨店
     */
    public void loadPayList(String ono, int isStride, BaseViewModel.OnErrorListener listener) {
        // The payment methods depend on the order, so they are fetched per order number. Each
        // response replaces the previous value of payList.
        PayListForm form = new PayListForm();
        form.setOno(ono);
        form.setIsStride(isStride);
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.getPayList(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object entity) {
                PayListBean bean = (PayListBean) entity;
                payList.setValue(bean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }

    /**
     * Fetches one page of orders. page and pageSize go to the server unchanged, and each response
     * replaces orderList's value, so any merging of pages is up to the observer.
     */
    public void loadOrderList(int orderStatus,
                              String keyWord,
                              int marketingType,
                              int isStride,
                              int page,
                              int pageSize,
                              BaseViewModel.OnErrorListener listener) {
        // Cross-store requests drop the marketing filter. For example, loadOrderList(1, "", 3, 1,
        // 1, 20, l) sends marketingType 0, while any isStride other than 1 keeps the caller's
        // value.
        if (isStride == 1) {
            marketingType = 0;
        }
        OrderListForm form = new OrderListForm();
        form.setOrderStatus(orderStatus);
        form.setKeyword(keyWord);
        form.setMarketingType(marketingType);
        form.setIsStride(isStride);
        form.setPage(page);
        form.setPageSize(pageSize);
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.getOrderList(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object entity) {
                OrderListBean bean = (OrderListBean) entity;
                orderList.setValue(bean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }

    /**
     * 确认收货
     *
     * @param oslSeq 物流单号
     */
    public void confirmTake(String oslSeq, int isGene, BaseViewModel.OnErrorListener listener) {
        // Sends the request to api.confirmSign with isGene copied unchanged; the plain BaseBean
        // reply goes to confirmResult.
        OrderConfirmTackForm form = new OrderConfirmTackForm();
        form.setOslSeq(oslSeq);
        form.setIsGene(isGene);
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.confirmSign(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object entity) {
                BaseBean bean = (BaseBean) entity;
                confirmResult.setValue(bean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }

    /**
     * 修改地址
     *
     * @param ono       订单号
     * @param addressId 地址id
     */
    public void updateAddress(String ono, long addressId, BaseViewModel.OnErrorListener listener) {
        // The reply is a UserInfoTrainBean rather than an order, and that is what observers of
        // addressResult receive.
        OrderUpdateAddressForm form = new OrderUpdateAddressForm();
        form.setOno(ono);
        form.setAddressId(addressId);
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.changeAddress(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object entity) {
                UserInfoTrainBean bean = (UserInfoTrainBean) entity;
                addressResult.setValue(bean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }

    /**
     * 取消订单
     *
     * @param ono 订单号
     */
    public void cancelOrder(String ono, BaseViewModel.OnErrorListener listener) {
        // The outcome goes to cancelResult, which is separate from confirmResult, so an observer
        // can tell the two actions apart.
        OrderCancelForm form = new OrderCancelForm();
        form.setOno(ono);
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.cancelOrder(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object entity) {
                BaseBean bean = (BaseBean) entity;
                cancelResult.setValue(bean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                listener.onError(e, code, message);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }
}
