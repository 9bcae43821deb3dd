/*
 * Sends red-packet create and cancel requests through RedPacketApi and exposes each outcome as
 * LiveData that the screen observes. Every call builds the same chain. RxHelper adds schedulers
 * and result unwrapping to the API observable, the chain is bound to this view model's lifecycle,
 * and a subscriber casts the success payload into the matching LiveData. Failures of send and give
 * go to the caller's OnErrorListener, while cancel uses CancelRedPacketSubscriber and reports no
 * errors.
 */
package usercenter.givepoint.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.CancelRedPacketRequestForm;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.GivePointBean;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.SendRedPacketRequestForm;

import com.uber.autodispose.ObservableSubscribeProxy;

import common.rx.RxHelper;

import common.lifecycle.LifecycleBinder;

import app.point.send.network.RedPacketApi;

public class GivePointViewModel extends BaseViewModel {

    /**
     * Created once per view model instance and shared by all three request methods.
     */
    public RedPacketApi api = ServiceFactory.create(RedPacketApi.class);

    /**
     * Written only from success callbacks, so an observer sees no value until a request succeeds;
     * giveResult carries the group result, sendResult the direct one and cancelResult the cancel.
     */
    public MutableLiveData<GivePointBean> giveResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> sendResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> cancelResult = new MutableLiveData<>();

    public GivePointViewModel(Application application) {
        super(application);
    }

    /**
     * Creates a direct red packet and posts a success to sendResult. A failure goes only to
     * callback, which is dereferenced on failure and so must not be null.
     */
    public void sendRedPacket(SendRedPacketRequestForm model, final OnErrorListener callback){
        Object proxy = RxHelper.handleResult(
                RxHelper.applySchedulers(api.createDirectRedPacket(model))
        ).as(
                LifecycleBinder.bind(this)
        );
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object response) {
                sendResult.setValue((BaseBean) response);
            }
        };
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Same flow as sendRedPacket, but it calls createGroupRedPacket with the same form type and
     * publishes a GivePointBean to giveResult.
     */
    public void givePoint(SendRedPacketRequestForm model, final OnErrorListener callback){
        Object proxy = RxHelper.handleResult(
                RxHelper.applySchedulers(api.createGroupRedPacket(model))
        ).as(
                LifecycleBinder.bind(this)
        );
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object response) {
                giveResult.setValue((GivePointBean) response);
            }
        };
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    public void cancelRedPacket(CancelRedPacketRequestForm model){
        Object proxy = RxHelper.handleResult(
                RxHelper.applySchedulers(api.cancelRedPacket(model))
        ).as(
                LifecycleBinder.bind(this)
        );
        CancelRedPacketSubscriber subscriber = new CancelRedPacketSubscriber(this);
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

}
