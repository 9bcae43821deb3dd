package app.point.mypoint.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListRequestForm;

import app.common.ServiceFactory;
import app.helper.RxHelper;
import usercenter.mypoint.api.MyPointApi;
import e.t.b.c;
import e.u.a.g_2;

public class MyPointViewModel extends BaseViewModel {
    public MyPointApi api = ServiceFactory.create(MyPointApi.class);

    public MutableLiveData<MyPointBean> myPoint = new MutableLiveData<>();
    public MutableLiveData<PointInfoListBean> pointInfoList = new MutableLiveData<>();

    public MyPointViewModel(Application application) {
        super(application);
    }

    public void loadMyPoint(final OnErrorListener callback) {
        Object proxy = RxHelper.schedule(RxHelper.request(api.fetchPayPoints())).a(c.f.a(this));
        GeneralObserverSubscriber<MyPointBean> subscriber = new GeneralObserverSubscriber<MyPointBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }
            @Override
            public void handleServerSuccess(MyPointBean data) {
                myPoint.setValue(data);
            }
        };
        // subscribe through the proxy bound to this view model's scope
        e.u.a.c_2 subscribeProxy = (e.u.a.c_2) proxy;
        new g_2<>(subscribeProxy.a, subscribeProxy.b.a).a(subscriber);
    }

    public void loadPointInfoList(PointInfoListRequestForm form, final OnErrorListener callback) {
        Object proxy = RxHelper.schedule(RxHelper.request(api.fetchPointLog(form))).a(c.f.a(this));
        GeneralObserverSubscriber<PointInfoListBean> subscriber = new GeneralObserverSubscriber<PointInfoListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(PointInfoListBean data) {
                pointInfoList.setValue(data);
            }
        };
        // subscribe through the proxy bound to this view model's scope
        e.u.a.c_2 subscribeProxy = (e.u.a.c_2) proxy;
        new g_2<>(subscribeProxy.a, subscribeProxy.b.a).a(subscriber);
    }
}
