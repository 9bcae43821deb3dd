/*
 * Sends two requests, prize receipt and order creation, through services built by ServiceFactory,
 * and publishes each successful result on its own LiveData. Each call wraps the service stream
 * with RxHelper's scheduler and result handling and binds it to this view model's lifecycle
 * through LifecycleBinder. It then subscribes a GeneralObserverSubscriber whose success callback
 * casts the payload and sets the matching LiveData. Only order creation also forwards failures, to
 * a caller-supplied listener.
 */
package prize.order.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreatBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;
import com.telrozo.hanwei.business.prize.prizereceive.api.PrizeReceiveForm;
import com.telrozo.hanwei.business.prize.prizereceive.model.PrizeReceiveBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.ObservableSubscribeProxy;

import order.confirm.api.OrderConfirmApi;
import prize.receive.api.PrizeReceiveApi;

public class PrizeOrderViewModel extends BaseViewModel {
    public MutableLiveData<OrderCreatBean> orderCreatLiveData = new MutableLiveData<>();
    public OrderConfirmApi orderApi = ServiceFactory.create(OrderConfirmApi.class);
    public PrizeReceiveApi prizeApi = ServiceFactory.create(PrizeReceiveApi.class);
    public MutableLiveData<PrizeReceiveBean> prizeReceiveLiveData = new MutableLiveData<>();

    public PrizeOrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the request form from the apply id and SKU id, and on success posts the decoded
     * PrizeReceiveBean to prizeReceiveLiveData.
     */
    public void receivePrize(int applyId, long skuId){
        PrizeReceiveForm form = new PrizeReceiveForm();
        form.setApplyId(applyId);
        form.setSkuId(skuId);

        // The .as(...) result is held as Object and cast back to ObservableSubscribeProxy below,
        // so that cast throws ClassCastException if the bound converter yields any other proxy
        // type.
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(prizeApi.receivePrize(form)))
                .as(LifecycleBinder.bind(PrizeOrderViewModel.this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(@NonNull Throwable e, int errType, String message) {

                    }

                    @Override
                    public void handleServerSuccess(Object t) {
                        PrizeReceiveBean bean = (PrizeReceiveBean)t;
                        // LiveData.setValue may only be called on the main thread, so this relies
                        // on the schedulers applied above delivering results there.
                        prizeReceiveLiveData.setValue(bean);
                    }
                };
        // subscribe through the lifecycle-scoped proxy's source and scope
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);

    }

    /**
     * Creates an order from the caller's form, sending the decoded OrderCreatBean to
     * orderCreatLiveData and failures straight to the listener with their error code and message.
     * The listener must be non-null, because the failure path calls it without a check.
     */
    public void createOrder(OrderCreateForm model, OnErrorListener listener){
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(orderApi.createOrder(model)))
                .as(LifecycleBinder.bind(PrizeOrderViewModel.this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
                    @Override
                    public void handleServerFailure(@NonNull Throwable throwable, int errCode, String msg) {
                        listener.onError(throwable, errCode, msg);
                    }

                    @Override
                    public void handleServerSuccess(Object t) {
                        OrderCreatBean bean = (OrderCreatBean)t;
                        orderCreatLiveData.setValue(bean);
                    }
                };
        // subscribe through the lifecycle-scoped proxy's source and scope
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) scoped;
        proxy.subscribe(subscriber);
    }
}
