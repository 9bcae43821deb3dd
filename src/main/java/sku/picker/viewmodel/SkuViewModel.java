/*
 * Sends add-to-cart and bargain requests for the SKU picker through the goods detail API and
 * publishes successful results as LiveData. Each request is scheduled and unwrapped by RxHelper,
 * bound to this view model's lifecycle, and subscribed with a handler that routes failures to the
 * caller's ErrorCallback and success data to the matching LiveData.
 */
package sku.picker.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.GoodsDetailAddCartBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.ReqGoodsDetailAddCartForm;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.model.GoodsDetailBargainBean;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.model.ReqBargainForm;

import app.goods.detail.api.GoodsDetailApi;
import common.lifecycle.LifecycleBinder;
import app.request.RequestObservable;
import app.request.RequestPair;
import common.rx.RxHelper;
import app.util.ServiceFactory;

/**
 * sku 的ViewModel
 */

public class SkuViewModel extends BaseViewModel {

    public MutableLiveData<GoodsDetailAddCartBean> addCartResult = new MutableLiveData<>();
    public MutableLiveData<GoodsDetailBargainBean> bargainResult = new MutableLiveData<>();
    public MutableLiveData<GoodsDetailAddCartBean> pureBuyresult = new MutableLiveData<>();
    /**
     * One API instance, created when the view model is built, serves both requests.
     */
    public GoodsDetailApi api = ServiceFactory.create(GoodsDetailApi.class);

    public SkuViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加入购物车请求
     */
    public void addToCart(ReqGoodsDetailAddCartForm form, ErrorCallback errorCallback) {
        // The lifecycle binding yields a RequestPair of the upstream and its scope, which
        // RequestObservable recombines so the subscription is tied to that scope.
        RequestPair pair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(api.addToCart(form))).as(LifecycleBinder.bind(this));
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(new GeneralObserverSubscriber<GoodsDetailAddCartBean>() {
            @Override
            public void handleServerFailure(Throwable e, int rspCode, String rspMsg) {
                // Failures go only to the callback; addCartResult keeps its previous value, so its
                // observers see nothing on error.
                errorCallback.onError(e, rspCode, rspMsg);
            }

            @Override
            public void handleServerSuccess(GoodsDetailAddCartBean data) {
                // setValue must be called on the main thread; observers of addCartResult then
                // receive the new bean.
                addCartResult.setValue(data);
            }
        });
    }

    /**
     * 发起砍价请求
     */
    public void requestBargain(ReqBargainForm form, ErrorCallback errorCallback) {
        // Uses the same pipeline as addToCart but with the sponsorBargain call; success data goes
        // to bargainResult and failures to the given callback.
        RequestPair pair = (RequestPair) RxHelper.handleResult(RxHelper.applySchedulers(api.sponsorBargain(form))).as(LifecycleBinder.bind(this));
        new RequestObservable<>(pair.upstream, pair.scope).subscribe(new GeneralObserverSubscriber<GoodsDetailBargainBean>() {
            @Override
            public void handleServerFailure(Throwable e, int rspCode, String rspMsg) {
                errorCallback.onError(e, rspCode, rspMsg);
            }

            @Override
            public void handleServerSuccess(GoodsDetailBargainBean data) {
                bargainResult.setValue(data);
            }
        });
    }
}
