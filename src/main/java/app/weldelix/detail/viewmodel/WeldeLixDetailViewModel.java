/*
 * Loads one detail record by apply id and publishes it through LiveData. loadDetail builds the
 * request form, passes the Retrofit call through the shared scheduler and result helpers, ties the
 * subscription to this view model with AutoDispose, and splits the outcome: success goes into
 * detailLiveData, failure to the caller's listener. Observers watch detailLiveData instead of
 * getting the bean as a return value.
 */
package app.weldelix.detail.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.weldelix.detail.api.MyWeldeLixDetailFrom;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

import app.weldelix.detail.api.WeldeLixDetailApi;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

public class WeldeLixDetailViewModel extends BaseViewModel {

    public WeldeLixDetailApi api;
    public MutableLiveData<MyWeldeLixDetailBean> detailLiveData;

    public WeldeLixDetailViewModel(Application application) {
        super(application);
        // The service proxy is built once here and reused by every loadDetail call.
        api = ServiceFactory.create(WeldeLixDetailApi.class);
        // Starts empty, so observers receive nothing until the first successful response.
        detailLiveData = new MutableLiveData<>();
    }

    /**
     * Each call sends its own request; earlier ones are not cancelled, so detailLiveData ends with
     * whichever success arrives last.
     */
    public void loadDetail(int applyId, OnErrorListener errorListener) {
        MyWeldeLixDetailFrom form = new MyWeldeLixDetailFrom();
        form.setApplyId(applyId);
        // applySchedulers wraps the call first, then handleResult, and as(autoDisposable(this))
        // uses this view model as the AutoDispose scope, so the subscription is disposed with it.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchDetail(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<MyWeldeLixDetailBean> subscriber = new GeneralObserverSubscriber<MyWeldeLixDetailBean>() {
                    @Override
                    public void handleServerFailure(Throwable t, int code, String message) {
                        errorListener.onError(t, code, message);
                    }

                    @Override
                    public void handleServerSuccess(MyWeldeLixDetailBean data) {
                        // LiveData.setValue is only allowed on the main thread, so the success
                        // must be delivered there.
                        detailLiveData.setValue(data);
                    }
                };
        // subscribe through the lifecycle-bound source
        ObservableSubscribeProxy bound = (ObservableSubscribeProxy) proxy;
        // Subscribing is what starts the request; the Retrofit Observable is cold and sends
        // nothing before this.
        bound.subscribe(subscriber);
    }
}
