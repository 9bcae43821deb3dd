/*
 * Sends goods-collection requests through GoodsDetailApi and publishes each successful response as
 * a BaseBean on a LiveData that observers read. Failures skip the LiveData and go to the listener
 * the caller passes in. All three methods build the same pipeline and differ only in the API call
 * and the LiveData they set.
 */
package e.m.a.q.h.a.property.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import app.goods.detail.api.GoodsDetailApi;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.goods.goodsdetail.property.model.ReqGoodsDetailPropertyCollectForm;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;


public class GoodsDetailPropertyCollectViewModel extends BaseViewModel {


    /**
     * Created once in the constructor through ServiceFactory and shared by all three requests.
     */
    public GoodsDetailApi api;
    public MutableLiveData<BaseBean> addCollectResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> removeCollectResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> checkCollectResult = new MutableLiveData<>();

    public GoodsDetailPropertyCollectViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(GoodsDetailApi.class);
    }

    public void addCollect(ReqGoodsDetailPropertyCollectForm form, final BaseViewModel.OnErrorListener errorListener) {
        // Wraps the API call in RxHelper's scheduler and result handling, then binds it to this
        // view model with AutoDispose so the subscription is disposed when that scope ends. as()
        // returns the subscribe proxy, which is cast back further down.
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.collection(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                // errorListener is dereferenced without a check, so callers must pass one.
                errorListener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // The result is cast to BaseBean. setValue must run on the main thread, so
                // delivery relies on the schedulers applied above.
                BaseBean response = (BaseBean) result;
                removeCollectResult.setValue(response);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) request;
        proxy.subscribe(subscriber);
    }

    public void removeCollect(ReqGoodsDetailPropertyCollectForm form, final BaseViewModel.OnErrorListener errorListener) {
        // Same pipeline as addCollect; only the API call and the LiveData it sets differ.
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.hasCollectMerchandise(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                errorListener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object result) {
                BaseBean response = (BaseBean) result;
                addCollectResult.setValue(response);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) request;
        proxy.subscribe(subscriber);
    }

    public void checkCollect(ReqGoodsDetailPropertyCollectForm form, final BaseViewModel.OnErrorListener errorListener) {
        // Same pipeline again, publishing to checkCollectResult.
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(api.delMyCollectedMerchandise(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                errorListener.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object result) {
                BaseBean response = (BaseBean) result;
                checkCollectResult.setValue(response);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) request;
        proxy.subscribe(subscriber);
    }
}
