/*
 * Fetches red-packet detail through GivePointDetailApi and publishes it on detailResult. RxHelper
 * adds schedulers and result unwrapping to the request observable, and the chain is tied to this
 * view model's lifecycle. The subscriber sends a success to detailResult and a failure to the
 * caller's OnErrorListener.
 */
package usercenter.givepointdetail.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;

import com.uber.autodispose.ObservableSubscribeProxy;

import common.rx.RxHelper;

import common.lifecycle.LifecycleBinder;

import usercenter.givepointdetail.api.GivePointDetailApi;

public class GivePointDetailViewModel extends BaseViewModel {

    public GivePointDetailApi api = ServiceFactory.create(GivePointDetailApi.class);

    public MutableLiveData<GivePointDetailBean> detailResult = new MutableLiveData<>();

    public GivePointDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Each call starts an independent request. detailResult holds only the latest successful
     * response, and a failure leaves it unchanged.
     */
    public void fetchDetail(
            RedPacketDetailRequestForm model,
            final OnErrorListener callback
    ) {
        Object proxy = RxHelper.handleResult(
                RxHelper.applySchedulers(api.fetchDetail(model))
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
                // LiveData.setValue delivers to active observers at once and must run on the main
                // thread.
                detailResult.setValue((GivePointDetailBean) response);
            }
        };
        // subscribe through the lifecycle-bound proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

}
