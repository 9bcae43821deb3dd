/*
 * Loads a user's VIP equities data and publishes it through LiveData for a screen to observe. Each
 * load method takes a request from the VipEquitiesApi made in the constructor, wraps it with
 * RxHelper's scheduler and result helpers, binds it to this view model with LifecycleBinder and
 * subscribes a GeneralObserverSubscriber. A success value goes to equitiesInfo or goodsList. A
 * failure goes only to the caller's OnErrorListener, so the LiveData keeps whatever value it had.
 */
package app.user.equities.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.equities.model.ReqVipEquitiesGoodsListForm;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesGoodsListBean;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesInfoBean;

import app.user.equities.api.VipEquitiesApi;
import common.lifecycle.LifecycleBinder;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.ObservableSubscribeProxy;

public class VipEquitiesViewModel extends BaseViewModel {

    /**
     * Null until the first successful loadEquitiesInfo, then replaced by each later success.
     */
    public MutableLiveData<VipEquitiesInfoBean> equitiesInfo = new MutableLiveData<>();
    public MutableLiveData<VipEquitiesGoodsListBean> goodsList = new MutableLiveData<>();

    /**
     * Service proxy built once per view model by ServiceFactory and shared by both load methods.
     */
    public VipEquitiesApi api;

    public VipEquitiesViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(VipEquitiesApi.class);
    }

    /**
     * Each call starts a new subscription and cancels none, so two overlapping calls both run, and
     * whichever succeeds last sets equitiesInfo.
     */
    public void loadEquitiesInfo(OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchVipEquities()))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<VipEquitiesInfoBean> subscriber = new GeneralObserverSubscriber<VipEquitiesInfoBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int code, String message) {
                        // errorListener is used only here, so a null listener causes a
                        // NullPointerException when a request fails, not when the load is called.
                        errorListener.onError(e, code, message);
                    }

                    @Override
                    public void handleServerSuccess(VipEquitiesInfoBean base) {
                        equitiesInfo.setValue(base);
                    }
                };
        // subscribe bound to this view model's lifecycle scope
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        // The result of as() is held as Object, so it is cast back to AutoDispose's
        // ObservableSubscribeProxy before subscribing; any other type would throw
        // ClassCastException here.
        pair.subscribe(subscriber);
    }

    /**
     * The form is handed unchanged to fetchRecommendGoods. Each response replaces goodsList as a
     * whole rather than adding to it.
     */
    public void loadGoodsList(ReqVipEquitiesGoodsListForm from, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchRecommendGoods(from)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<VipEquitiesGoodsListBean> subscriber = new GeneralObserverSubscriber<VipEquitiesGoodsListBean>() {
                    @Override
                    public void handleServerFailure(Throwable e, int code, String message) {
                        errorListener.onError(e, code, message);
                    }

                    @Override
                    public void handleServerSuccess(VipEquitiesGoodsListBean base) {
                        goodsList.setValue(base);
                    }
                };
        // subscribe bound to this view model's lifecycle scope
        ObservableSubscribeProxy pair = (ObservableSubscribeProxy) proxy;
        pair.subscribe(subscriber);
    }
}
