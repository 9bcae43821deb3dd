/*
 * Fetches return orders and cancels them through RefundOrderApi, publishing server successes on
 * two LiveData fields and sending failures only to the listener passed with each call. Each
 * request builds a form, runs the call through RxHelper's scheduler and result handling, and is
 * tied by AutoDispose to this view model as its scope, so the subscription ends with that scope.
 */
package app.aftermarket.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.api.CancelReturnOrderForm;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.api.RefundAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.model.RefundAfterMarketBean;

import app.aftermarket.api.RefundOrderApi;
import app.util.ServiceFactory;
import common.rx.RxHelper;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;


/**
 * 售后
 */
public class RefundAfterMarketViewModel extends BaseViewModel {
    /**
     * A single API instance is created with the view model and reused by both requests.
     */
    public RefundOrderApi api = ServiceFactory.create(RefundOrderApi.class);

    public MutableLiveData<RefundAfterMarketBean> refundListLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean> cancelResultLiveData = new MutableLiveData<>();

    public RefundAfterMarketViewModel(Application application) {
        super(application);
    }

    /**
     * pageType becomes the return order status filter, and pageNum and pageSize pick the page. On
     * success refundListLiveData is set to the one page returned, replacing its previous value
     * rather than adding to it.
     */
    public void loadRefundList(int pageType, String keyword, int pageNum, int pageSize, BaseViewModel.OnErrorListener listener) {
        RefundAfterMarketForm form = new RefundAfterMarketForm();
        form.setReturnOrderStatus(pageType);
        form.setKeyword(keyword);
        form.setPage(pageNum);
        form.setPageSize(pageSize);

        Object proxy = RxHelper
                .handleResult(RxHelper.applySchedulers(api.fetchReturnOrders(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<RefundAfterMarketBean> subscriber = new GeneralObserverSubscriber<RefundAfterMarketBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorType, String errorMessage) {
                listener.onError(e, errorType, errorMessage);
            }

            // LiveData.setValue only works on the main thread, so the result has to arrive there.
            @Override
            public void handleServerSuccess(RefundAfterMarketBean refundAfterMarketBeanBean) {
                refundListLiveData.setValue(refundAfterMarketBeanBean);
            }
        };
        // as(...) yields the subscribe proxy, held as Object here, so it is cast back before
        // subscribing; the request does not start until subscribe.
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);

    }


    /**
     * Cancels one return order; only a successful result reaches cancelResultLiveData, and any
     * failure goes to listener alone.
     */
    public void cancelReturnOrder(String returnOrderId, BaseViewModel.OnErrorListener listener) {
        CancelReturnOrderForm form = new CancelReturnOrderForm();
        // The id is sent as the form's roSeq field.
        form.setRoSeq(returnOrderId);

        Object proxy = RxHelper
                .handleResult(RxHelper.applySchedulers(api.cancelReturnOrder(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorType, String errorMessage) {
                listener.onError(e, errorType, errorMessage);
            }

            @Override
            public void handleServerSuccess(BaseBean baseBean) {
                cancelResultLiveData.setValue(baseBean);
            }
        };
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);

    }
}
