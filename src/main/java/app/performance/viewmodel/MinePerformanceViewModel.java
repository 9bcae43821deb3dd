/*
 * Requests the user's performance figures and publishes them through LiveData. loadPerformance
 * wraps the API Observable with schedulers and result handling, binds it to this view model's
 * lifecycle and subscribes. A success sets performanceData, and a server failure goes to the
 * caller's listener.
 */
package app.performance.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import common.lifecycle.LifecycleBinder;
import app.performance.network.MinePerformanceApi;
import app.request.RequestObservable;
import app.request.RequestPair;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.performance.model.MinePerformanceBean;
import com.telrozo.hanwei.business.usercenter.performance.model.ReqMinePerformanceForm;

/**
 * Description 加载用户的个人业绩
 */
public class MinePerformanceViewModel extends BaseViewModel {
    /**
     * Observed by the UI; written only by a successful response.
     */
    public MutableLiveData<MinePerformanceBean> performanceData = new MutableLiveData<>();
    public MinePerformanceApi api = ServiceFactory.create(MinePerformanceApi.class);

    public MinePerformanceViewModel(Application application) {
        super(application);
    }


    public void loadPerformance(ReqMinePerformanceForm form, OnErrorListener callback) {
        // The bound result is cast to RequestPair below, so LifecycleBinder.bind must produce one;
        // its upstream and scope are then rewrapped in a RequestObservable for the subscription.
        Object scoped = RxHelper.handleResult(RxHelper.applySchedulers(api.queryProductVolume(form)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMessage) {
                callback.onError(e, errorCode, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // LiveData.setValue may only be called on the main thread, so this depends on
                // applySchedulers delivering results there.
                performanceData.setValue((MinePerformanceBean) result);
            }
        };
        RequestPair pair = (RequestPair) scoped;
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(subscriber);
    }
}
