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
import app.common.ServiceFactory;
import app.rx.RxHelper;

import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;

/**
 * 售后
 */
public class RefundAfterMarketViewModel extends BaseViewModel {
    /**
     * Created once per view model instance and shared by both requests.
     */
    public RefundOrderApi api = ServiceFactory.createService(RefundOrderApi.class);

    public MutableLiveData<RefundAfterMarketBean> refundListLiveData = new MutableLiveData<>();
    public MutableLiveData<BaseBean> cancelResultLiveData = new MutableLiveData<>();

    public RefundAfterMarketViewModel(Application application) {
        super(application);
    }

    /**
     * pageType becomes the return order status filter; pageNum and pageSize select the page.
     */
    public void loadRefundList(int pageType, String keyword, int pageNum, int pageSize, BaseViewModel.OnErrorListener listener) {
        RefundAfterMarketForm form = new RefundAfterMarketForm();
        form.setReturnOrderStatus(pageType);
        form.setKeyword(keyword);
        form.setPage(pageNum);
        form.setPageSize(pageSize);

        // The request runs on the IO scheduler and is delivered on main, where
        // MutableLiveData.setValue must be called.
        Object proxy = RxHelper
                .observeOnMain(RxHelper.subscribeOnIo(api.fetchReturnOrders(form)))
                .a(c$f.a(this));
        GeneralObserverSubscriber<RefundAfterMarketBean> subscriber = new GeneralObserverSubscriber<RefundAfterMarketBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorType, String errorMessage) {
                // Failures go only to the caller's listener, and refundListLiveData keeps its
                // previous value.
                listener.onError(e, errorType, errorMessage);
            }

            @Override
            public void handleServerSuccess(RefundAfterMarketBean refundAfterMarketBeanBean) {
                // Each success replaces the previous value, so observers receive one page per
                // call.
                refundListLiveData.setValue(refundAfterMarketBeanBean);
            }
        };
        c_2 scoped = (c_2) proxy;
        new g_2<>(scoped.a, scoped.b.a).a(subscriber);

    }


    /**
     * returnOrderId is sent as the form's roSeq.
     */
    public void cancelReturnOrder(String returnOrderId, BaseViewModel.OnErrorListener listener) {
        CancelReturnOrderForm form = new CancelReturnOrderForm();
        form.setRoSeq(returnOrderId);

        Object proxy = RxHelper
                .observeOnMain(RxHelper.subscribeOnIo(api.cancelReturnOrder(form)))
                .a(c$f.a(this));
        GeneralObserverSubscriber<BaseBean> subscriber = new GeneralObserverSubscriber<BaseBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorType, String errorMessage) {
                // Failures reach only the caller's listener, and cancelResultLiveData is left
                // unchanged.
                listener.onError(e, errorType, errorMessage);
            }

            @Override
            public void handleServerSuccess(BaseBean baseBean) {
                // The success result is published to cancelResultLiveData, and the listener is not
                // called.
                cancelResultLiveData.setValue(baseBean);
            }
        };
        c_2 scoped = (c_2) proxy;
        new g_2<>(scoped.a, scoped.b.a).a(subscriber);

    }
}
