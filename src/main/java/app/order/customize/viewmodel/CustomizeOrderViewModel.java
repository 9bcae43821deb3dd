/*
 * Wraps the customize-order network calls for a screen and publishes each result through a
 * LiveData field. Every public method builds a request form from its arguments and gets an
 * Observable from the api. It passes that through RxHelper.applySchedulers, then
 * RxHelper.handleResult, and binds it to this view model with LifecycleBinder. The bound result is
 * cast to RequestPair, and its upstream and scope feed a RequestObservable that drives a
 * GeneralObserverSubscriber. On success the result is cast to the method's bean and set on the
 * matching LiveData; on failure it goes to the caller's OnErrorListener, except in
 * loadOrderNickName, which takes no listener.
 */
package app.order.customize.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderListBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderListForm;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderPayListForm;
import com.telrozo.hanwei.business.order.customizeorderlist.model.OrderNickNameBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.OrderNickNameForm;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdateNpNameBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdateNpNameFrom;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdatePdTimeBean;
import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdatePdTimeFrom;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;

import app.order.customize.api.CustomizeOrderApi;
import common.lifecycle.LifecycleBinder;
import app.request.RequestObservable;
import app.request.RequestPair;
import common.rx.RxHelper;
import app.util.ServiceFactory;

public class CustomizeOrderViewModel extends BaseViewModel {
    //订单列表
    public MutableLiveData<CustomizeOrderListBean> customizeOrderListData = new MutableLiveData<>();
    /**
     * Filled by loadOrderPayList, not by loadCustomizeOrders, which fills customizeOrderListData
     * above.
     */
    public MutableLiveData<OrderListBean> orderListData = new MutableLiveData<>();

    /**
     * Each of these three fields is set only by the method of the matching name:
     * loadOrderNickName, updateNpName and updatePdTime.
     */
    public MutableLiveData<OrderNickNameBean> orderNickNameData = new MutableLiveData<>();
    public MutableLiveData<UpdateNpNameBean> updateNpNameData = new MutableLiveData<>();
    public MutableLiveData<UpdatePdTimeBean> updatePdTimeData = new MutableLiveData<>();

    /**
     * Created once in the constructor and shared by every request method; it is public, so callers
     * can reach it directly.
     */
    public CustomizeOrderApi api;


    public CustomizeOrderViewModel(@NonNull Application application) {
        super(application);
        // ServiceFactory builds the api implementation here, before any load or update call can
        // run, so api is non-null in those methods.
        api = ServiceFactory.create(CustomizeOrderApi.class);
    }


    /**
     * Requests page cPage of the customize-order list filtered by oslStatus, with pageSize items
     * per page; the values go into the form unchecked. errorListener must be non-null, since a
     * server failure calls it without a check.
     */
    public void loadCustomizeOrders(int oslStatus, int cPage, int pageSize, OnErrorListener errorListener) {
        CustomizeOrderListForm customizeOrderListForm = new CustomizeOrderListForm();
        customizeOrderListForm.setOrderStatus(oslStatus);
        customizeOrderListForm.setPage(cPage);
        customizeOrderListForm.setPageSize(pageSize);

        // The as(...) result is held as Object and later cast to RequestPair, so
        // LifecycleBinder.bind must yield one or the cast throws ClassCastException.
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.getCustomizeOrderList(customizeOrderListForm)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(final Throwable throwable, final int errorCode, String errorMessage) {
                errorListener.onError(throwable, errorCode, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // LiveData.setValue only works on the main thread, so this callback has to arrive
                // there. A later response replaces an earlier one, and observers see only the
                // latest page.
                CustomizeOrderListBean data = (CustomizeOrderListBean) result;
                customizeOrderListData.setValue(data);
            }
        };
        // subscribe through the request bound to this view model's lifecycle
        RequestPair pair = (RequestPair) request;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }

    /**
     * Same flow as loadCustomizeOrders, but on the pay-list endpoint, with isGene fixed at 1 for
     * every call; the result lands in orderListData.
     */
    public void loadOrderPayList(int oslStatus, int cPage, int pageSize, OnErrorListener errorListener) {
        CustomizeOrderPayListForm customizeOrderPayListForm = new CustomizeOrderPayListForm();
        customizeOrderPayListForm.setOrderStatus(oslStatus);
        customizeOrderPayListForm.setPage(cPage);
        customizeOrderPayListForm.setIsGene(1);
        customizeOrderPayListForm.setPageSize(pageSize);
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.getOrderPayList(customizeOrderPayListForm)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(final Throwable throwable, final int errorCode, String errorMessage) {
                errorListener.onError(throwable, errorCode, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                OrderListBean data = (OrderListBean) result;
                orderListData.setValue(data);
            }
        };
        RequestPair pair = (RequestPair) request;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }

    /**
     * Looks up data for one order by oslSeq. Its failure handler is empty, so a failed call leaves
     * orderNickNameData unchanged and nothing is reported to the caller.
     */
    public void loadOrderNickName(String oslSeq) {
        OrderNickNameForm orderNickNameForm = new OrderNickNameForm();
        orderNickNameForm.setOslSeq(oslSeq);
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.getOrderNickName(orderNickNameForm)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(final Throwable throwable, final int errorCode, String errorMessage) {

            }

            @Override
            public void handleServerSuccess(Object result) {
                OrderNickNameBean data = (OrderNickNameBean) result;
                orderNickNameData.setValue(data);
            }
        };
        RequestPair pair = (RequestPair) request;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }

    /**
     * Sends newTime for order oslSeq exactly as given, with no format check here. The reply is
     * published to updatePdTimeData, and a failure goes to errorListener, which must be non-null.
     */
    public void updatePdTime(String oslSeq, String newTime, OnErrorListener errorListener) {
        UpdatePdTimeFrom updatePdTimeFrom = new UpdatePdTimeFrom();
        updatePdTimeFrom.setOslSeq(oslSeq);
        updatePdTimeFrom.setNewTime(newTime);
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.updatePdTime(updatePdTimeFrom)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(final Throwable throwable, final int errorCode, String errorMessage) {
                errorListener.onError(throwable, errorCode, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                UpdatePdTimeBean data = (UpdatePdTimeBean) result;
                updatePdTimeData.setValue(data);
            }
        };
        RequestPair pair = (RequestPair) request;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);

    }

    /**
     * Sends newName for order oslSeq; it mirrors updatePdTime but publishes the reply to
     * updateNpNameData.
     */
    public void updateNpName(String oslSeq, String newName, OnErrorListener errorListener) {
        UpdateNpNameFrom updateNpNameFrom = new UpdateNpNameFrom();
        updateNpNameFrom.setOslSeq(oslSeq);
        updateNpNameFrom.setNewName(newName);
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.updateNpName(updateNpNameFrom)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(final Throwable throwable, final int errorCode, String errorMessage) {
                errorListener.onError(throwable, errorCode, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                UpdateNpNameBean data = (UpdateNpNameBean) result;
                updateNpNameData.setValue(data);
            }
        };
        RequestPair pair = (RequestPair) request;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }
}
