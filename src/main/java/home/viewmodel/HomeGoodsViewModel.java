/*
 * View model that fetches home marketing goods for a slide one page at a time and republishes each
 * successful result through goodsLiveData. loadGoods builds a request form with a fixed page size
 * and passes the API call through the shared scheduler and result helpers. It binds the call to
 * this view model with AutoDispose, then subscribes. Server failures go to the caller's optional
 * error listener, and successes replace the LiveData value.
 */
package home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.home.api.HomeMarketingGoodsForm;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import home.api.HomeGoodsApi;

import app.util.ServiceFactory;

import common.rx.RxHelper;

public class HomeGoodsViewModel extends BaseViewModel {

    public HomeGoodsApi homeGoodsApi;

    public MutableLiveData<HomeGoodListBean> goodsLiveData = new MutableLiveData<>();


    public HomeGoodsViewModel(Application application) {
        super(application);

        // The API proxy is created once per view model and reused by every loadGoods call.
        homeGoodsApi = ServiceFactory.create(HomeGoodsApi.class);
    }

    public void loadGoods(String slideId, int page, OnErrorListener errorListener) {

        HomeMarketingGoodsForm form = new HomeMarketingGoodsForm();
        form.setSlideId(slideId);
        form.setPage(page);
        // Page size is fixed here, so callers control only the slide and the page number.
        form.setPageSize(10);

        // AutoDispose ties the subscription to this view model's scope, so a response that arrives
        // after disposal is not delivered to the subscriber.
        Object request = RxHelper.handleResult(RxHelper.applySchedulers(homeGoodsApi.fetchHomeGoods(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<HomeGoodListBean> subscriber = new GeneralObserverSubscriber<HomeGoodListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                // The listener is optional; when it is null, server failures are dropped without
                // any callback.
                if (errorListener != null) {
                    errorListener.onError(e, errorCode, errorMsg);
                }
            }

            @Override
            public void handleServerSuccess(HomeGoodListBean homeGoodListBean) {
                // LiveData.setValue must run on the main thread, so this relies on the scheduler
                // helper delivering results there.
                goodsLiveData.setValue(homeGoodListBean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) request;
        proxy.subscribe(subscriber);
    }
}
