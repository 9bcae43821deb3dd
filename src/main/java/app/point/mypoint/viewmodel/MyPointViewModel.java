/*
 * View model that fetches the user's points and point log and publishes each result through its
 * own MutableLiveData. Each load wraps the MyPointApi call with RxHelper's scheduler and result
 * handling and binds it with AutoDispose to this view model's scope. It then subscribes a
 * GeneralObserverSubscriber that stores success data with setValue and passes server failures to
 * the caller's OnErrorListener. The two loads are independent and can run in either order, and
 * failures never touch the LiveData, so observers see only successful results.
 */
package app.point.mypoint.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListRequestForm;

import app.util.ServiceFactory;
import common.rx.RxHelper;
import usercenter.mypoint.api.MyPointApi;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.AutoDispose;

public class MyPointViewModel extends BaseViewModel {
    /**
     * Created once per view model through ServiceFactory and shared by both loads.
     */
    public MyPointApi api = ServiceFactory.create(MyPointApi.class);

    public MutableLiveData<MyPointBean> myPoint = new MutableLiveData<>();
    public MutableLiveData<PointInfoListBean> pointInfoList = new MutableLiveData<>();

    public MyPointViewModel(Application application) {
        super(application);
    }

    /**
     * callback is invoked only on server failure, never on success, and must be non-null by the
     * time a failure arrives.
     */
    public void loadMyPoint(final OnErrorListener callback) {
        // autoDisposable(this) ties the request to this view model's scope, so it is disposed when
        // that scope ends.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchPayPoints())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<MyPointBean> subscriber = new GeneralObserverSubscriber<MyPointBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }
            @Override
            public void handleServerSuccess(MyPointBean data) {
                // Each success replaces the previous value, so observers receive the latest
                // points.
                myPoint.setValue(data);
            }
        };
        // subscribe through the proxy bound to this view model's scope
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * form goes straight to fetchPointLog, so its fields decide which part of the log is returned.
     */
    public void loadPointInfoList(PointInfoListRequestForm form, final OnErrorListener callback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchPointLog(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<PointInfoListBean> subscriber = new GeneralObserverSubscriber<PointInfoListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(PointInfoListBean data) {
                // The whole result replaces the prior value; this method does not merge it with
                // earlier pages.
                pointInfoList.setValue(data);
            }
        };
        // subscribe through the proxy bound to this view model's scope
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
