/*
 * Backs the goods detail screen with three network loads: product detail, cart item count and a
 * page of recommendations. Each loader takes a GoodsDetailApi call and passes it through
 * RxHelper's scheduler and result handling. AutoDispose then ties the subscription to this
 * ViewModel's scope. A successful result lands in the matching public LiveData for the screen to
 * observe, and a failure goes to the caller's OnErrorListener. The loaders share only the api
 * client, so they can be called in any order.
 */
package app.goods.detail.viewmodel2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailRecommendBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailRecommendForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqGoodsDetailForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqShopCartCountForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ShopCartCountBean;

import app.goods.detail.api.GoodsDetailApi;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * 商品详情页 ViewModel
 */
public class GoodsDetailViewModel extends BaseViewModel {

    /**
     * Created once by ServiceFactory in the constructor; each loader calls through it.
     */
    public GoodsDetailApi detailApi;
    /**
     * Holds the latest detail; each successful loadGoodsDetail replaces the value and notifies
     * active observers.
     */
    public MutableLiveData<GoodsDetailBean> goodsDetail=new MutableLiveData<>();;
    public MutableLiveData<ShopCartCountBean> shopCartCount=new MutableLiveData<>();;
    /**
     * Receives one page per successful loadGoodsRecommend call; a new page replaces the previous
     * value rather than adding to it.
     */
    public MutableLiveData<GoodsDetailRecommendBean> goodsRecommend=new MutableLiveData<>();;

    public GoodsDetailViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        detailApi = ServiceFactory.create(GoodsDetailApi.class);
    }

    public void loadGoodsDetail(ReqGoodsDetailForm reqGoodsDetailForm,OnErrorListener errorlistener) { // 加载商品详情
        // The chain is built inside out: request, then schedulers, then result unwrapping, then
        // scoping to this ViewModel; the as(...) result is held as Object and cast below.
        final Object observable = RxHelper
                .handleResult(RxHelper.applySchedulers(detailApi.getGoodsDetail(reqGoodsDetailForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<GoodsDetailBean> subscriber = new GeneralObserverSubscriber<GoodsDetailBean>(){
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMessage) {
                // The server's code and message reach the caller unchanged; a null listener would
                // throw here when a failure arrives.
                errorlistener.onError(e,errorCode,errorMessage);
            }
            @Override
            public void handleServerSuccess(GoodsDetailBean goodsDetailBean) {
                // setValue, not postValue, so this callback has to run on the main thread.
                goodsDetail.setValue(goodsDetailBean);
            }
        };
        // The chain result must be an ObservableSubscribeProxy, or this cast throws ClassCastException before the
        // subscriber is attached.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy
                .subscribe(subscriber);
    }

    public void loadShopCartCount(ReqShopCartCountForm shopCartCountForm, OnErrorListener errorlistener) { // 加载购物车数量
        final Object observable = RxHelper
                .handleResult(RxHelper.applySchedulers(detailApi.getCartGoodsNum(shopCartCountForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<ShopCartCountBean> subscriber = new GeneralObserverSubscriber<ShopCartCountBean>(){
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMessage) {
                errorlistener.onError(e,errorCode,errorMessage);
            }
            @Override
            public void handleServerSuccess(ShopCartCountBean shopCartCountBean) {
                shopCartCount.setValue(shopCartCountBean);
            }
        };
        // Same cast as in loadGoodsDetail; AutoDispose, not the caller, disposes this
        // subscription.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy
                .subscribe(subscriber);
        ;
    }

    public void loadGoodsRecommend(int page,OnErrorListener errorlistener) { // 加载商品详情推荐
        GoodsDetailRecommendForm form = new GoodsDetailRecommendForm();
        // The form takes the page as text, so page 2 is sent as "2".
        form.setPage(page + "");
        final Object observable = RxHelper
                .handleResult(RxHelper.applySchedulers(detailApi.guessYourLike(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<GoodsDetailRecommendBean> subscriber = new GeneralObserverSubscriber<GoodsDetailRecommendBean>(){
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMessage) {
                errorlistener.onError(e,errorCode,errorMessage);
            }
            @Override
            public void handleServerSuccess(GoodsDetailRecommendBean goodsDetailRecommendBean) {
                goodsRecommend.setValue(goodsDetailRecommendBean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy
                .subscribe(subscriber);
    }

}
