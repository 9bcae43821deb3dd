package app.weldelix.detail.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.weldelix.detail.api.MyWeldeLixDetailFrom;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

import app.weldelix.detail.api.WeldeLixDetailApi;
import common.api.ServiceFactory;
import core.rx.RxHelper;
import e.t.b.c$f;
import e.u.a.g_2;

/**
 * Holds the group detail in detailLiveData. Each successful loadDetail replaces its value, and
 * failures go only to the listener passed in.
 */
public class WeldeLixDetailViewModel extends BaseViewModel {

    public WeldeLixDetailApi api;
    public MutableLiveData<MyWeldeLixDetailBean> detailLiveData;

    public WeldeLixDetailViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(WeldeLixDetailApi.class);
        detailLiveData = new MutableLiveData<>();
    }

    /**
     * applyId is sent as given; zero or negative ids are not checked here.
     */
    public void loadDetail(int applyId, OnErrorListener errorListener) {
        MyWeldeLixDetailFrom form = new MyWeldeLixDetailFrom();
        form.setApplyId(applyId);
        Object proxy = RxHelper.applySchedulers(RxHelper.wrapRequest(api.fetchDetail(form)))
                .a(c$f.a(this));
        GeneralObserverSubscriber<MyWeldeLixDetailBean> subscriber = new GeneralObserverSubscriber<MyWeldeLixDetailBean>() {
                    @Override
                    public void handleServerFailure(Throwable t, int code, String message) {
                        // Failures never touch detailLiveData, so observers keep the last
                        // successful bean.
                        errorListener.onError(t, code, message);
                    }

                    @Override
                    public void handleServerSuccess(MyWeldeLixDetailBean data) {
                        // LiveData.setValue must be called on the main thread, so success has to
                        // be delivered there.
                        detailLiveData.setValue(data);
                    }
                };
        // subscribe through the lifecycle-bound source
        e.u.a.c_2 bound = (e.u.a.c_2) proxy;
        new g_2<>(bound.a, bound.b.a).a(subscriber);
    }
}
