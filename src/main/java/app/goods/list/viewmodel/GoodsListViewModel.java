/*
 * Loads goods search results, filter options, guess-you-like goods, promotion info and the user's
 * coupon info through GoodsListApi, and publishes each successful response into its own LiveData
 * field for the screen to observe. Every load method builds the same chain. The API observable is
 * wrapped by RxHelper.applySchedulers and then RxHelper.handleResult, bound to this view model's
 * lifecycle through LifecycleBinder, and subscribed with a GeneralObserverSubscriber. Success sets
 * the matching LiveData and replaces any earlier value, so repeated calls keep only the latest
 * response that arrives. The first three loads pass failures to the caller's OnErrorListener,
 * while the promotion and coupon loads discard them.
 */
package app.goods.list.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.goods.list.api.GoodsListApi;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.goods.goodslist.model.ActivityInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsFilterListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.MyCouponInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListFrom;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListGuessForm;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqMyCouponInfoFrom;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqPromotionInfoFrom;

import com.uber.autodispose.ObservableSubscribeProxy;


public class GoodsListViewModel extends BaseViewModel {
    /**
     * Service instance created once per view model by ServiceFactory; all five load methods send
     * their requests through it.
     */
    public GoodsListApi api = ServiceFactory.create(GoodsListApi.class);
    /**
     * Holds the latest goods search response. goodsListData and guessListData share the
     * GoodsListBean type but are filled by different requests, so observers must pick the right
     * field.
     */
    public MutableLiveData<GoodsListBean> goodsListData = new MutableLiveData<>();
    public MutableLiveData<GoodsFilterListBean> filterListData = new MutableLiveData<>();
    public MutableLiveData<GoodsListBean> guessListData = new MutableLiveData<>();
    public MutableLiveData<ActivityInfoBean> activityInfoData = new MutableLiveData<>();
    /**
     * Unlike the other LiveData fields, this one is created in the constructor, so it stays null
     * until the constructor body runs.
     */
    public MutableLiveData<MyCouponInfoBean> couponInfoData;

    public GoodsListViewModel(Application application) {
        super(application);
        // unused live data instance
        new MutableLiveData<>();
        couponInfoData = new MutableLiveData<>();
    }

    public void loadGoodsList(ReqGoodsListFrom requestForm, OnErrorListener errorListener) {
        // The chain is cast to the raw ObservableSubscribeProxy type, so the subscriber's generic
        // type is not checked here. The lifecycle binding decides when AutoDispose disposes the
        // subscription.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.searchGoods(requestForm)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<GoodsListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                // errorListener must be non-null, because it is only dereferenced here, when a
                // request fails.
                errorListener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(GoodsListBean entity) {
                goodsListData.setValue(entity);
            }
        });
    }

    public void loadGoodsFilterList(ReqGoodsListFrom requestForm, OnErrorListener errorListener) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.searchFilter(requestForm)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<GoodsFilterListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                errorListener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(GoodsFilterListBean entity) {
                filterListData.setValue(entity);
            }
        });
    }

    public void loadGuessGoodsList(ReqGoodsListGuessForm requestForm, OnErrorListener errorListener) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.guessYourLike(requestForm)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<GoodsListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {
                errorListener.onError(e, code, message);
            }

            @Override
            public void handleServerSuccess(GoodsListBean entity) {
                guessListData.setValue(entity);
            }
        });
    }

    /**
     * Failures are ignored, so on error activityInfoData keeps its previous value and observers
     * are not notified.
     */
    public void loadPromotionInfo(ReqPromotionInfoFrom reqPromotionInfoFrom) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.getPromotionsInfo(reqPromotionInfoFrom)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<ActivityInfoBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {

            }

            @Override
            public void handleServerSuccess(ActivityInfoBean entity) {
                activityInfoData.setValue(entity);
            }
        });
    }

    /**
     * Uses the same pattern as loadPromotionInfo: failures are dropped, and couponInfoData only
     * changes when the server call succeeds.
     */
    public void loadMyCouponInfo(ReqMyCouponInfoFrom reqMyCouponInfoFrom) {
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) RxHelper.handleResult(RxHelper.applySchedulers(api.getMyCouponDetail(reqMyCouponInfoFrom)))
                .as(LifecycleBinder.bind(this));
        proxy.subscribe(new GeneralObserverSubscriber<MyCouponInfoBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String message) {

            }

            @Override
            public void handleServerSuccess(MyCouponInfoBean entity) {
                couponInfoData.setValue(entity);
            }
        });
    }
}
