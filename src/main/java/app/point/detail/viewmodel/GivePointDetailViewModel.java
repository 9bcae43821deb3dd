/*
 * Loads the detail record produced after a red packet is given and exposes it as LiveData.
 * loadRedPacketDetail follows the same chain as the performance view model: schedulers, result
 * handling, a lifecycle binding to this view model, then a RequestObservable subscription. A
 * success sets detailData, and a server failure is passed to the caller's listener.
 */
package app.point.detail.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import common.lifecycle.LifecycleBinder;
import app.point.detail.network.RedPacketDetailApi;
import app.request.RequestObservable;
import app.request.RequestPair;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;

/**
 * Description 赠送红包后生成的详情
 */
public class GivePointDetailViewModel extends BaseViewModel {

    public RedPacketDetailApi api = ServiceFactory.create(RedPacketDetailApi.class);

    /**
     * Set only on a successful response; it stays empty after a failure.
     */
    public MutableLiveData<GivePointDetailBean> detailData = new MutableLiveData<>();

    public GivePointDetailViewModel(Application application) {
        super(application);
    }

    public void loadRedPacketDetail(RedPacketDetailRequestForm form, OnErrorListener callback) {
        // LifecycleBinder.bind must return a RequestPair, because the result is cast to one before
        // subscribing.
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.queryRedPacketDetail(form)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMessage) {
                callback.onError(e, errorCode, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // The unchecked cast assumes the success payload is the GivePointDetailBean
                // declared by RedPacketDetailApi.
                detailData.setValue((GivePointDetailBean) result);
            }
        };
        RequestPair pair = (RequestPair) scoped;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }
}
