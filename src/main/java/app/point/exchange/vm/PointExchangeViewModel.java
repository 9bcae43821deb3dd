/*
 * Fetches four kinds of remote data through PointExchangeApi and publishes each result into its
 * own LiveData field for screens to observe. Every public method builds the same chain: the API
 * observable is wrapped by RxHelper.applySchedulers, then by RxHelper.handleResult, then bound to
 * this view model's lifecycle. A GeneralObserverSubscriber then routes a success into the matching
 * field and a failure to the caller's listener. The methods share no state besides those fields
 * and can be called in any order, and each call starts a fresh request.
 */
package app.point.exchange.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.point.exchange.api.PointExchangeApi;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.GoodsDetailAddCartBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.ReqGoodsDetailAddCartForm;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.GoodsRecommendBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointExchangeBannerForm;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointGoodsListRequestForm;

import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;


import java.util.List;
import com.uber.autodispose.ObservableSubscribeProxy;

public class PointExchangeViewModel extends BaseViewModel {

    /**
     * Created once per view model from ServiceFactory, and all four request methods go through
     * this one proxy.
     */
    public PointExchangeApi api = ServiceFactory.create(PointExchangeApi.class);

    public MutableLiveData<MyPointBean> myPoint = new MutableLiveData<>();

    public MutableLiveData<GoodsRecommendBean> goodsRecommend = new MutableLiveData<>();

    public MutableLiveData<List<HomeBannerBean.ListBean>> bannerList = new MutableLiveData<>();

    public MutableLiveData<GoodsDetailAddCartBean> addCartResult = new MutableLiveData<>();

    public PointExchangeViewModel(Application application) {
        super(application);
    }

    public void loadMyPoint(OnErrorListener errorListener) {
        // The result of as() is typed Object and cast further down, so the converter from
        // LifecycleBinder.bind must yield an ObservableSubscribeProxy or the cast throws
        // ClassCastException.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getPayPoints())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                // Failures are not stored in any field, so the listener passed with each call is
                // the only place they surface and must be non-null.
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                // The entity arrives untyped, and anything other than a MyPointBean makes this
                // cast throw.
                MyPointBean bean = (MyPointBean) entity;
                // setValue, unlike postValue, must run on the main thread, so the upstream
                // scheduling has to deliver results there.
                myPoint.setValue(bean);
            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    public void loadGoodsRecommend(PointGoodsListRequestForm form, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getGoodsList(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                GoodsRecommendBean bean = (GoodsRecommendBean) entity;
                goodsRecommend.setValue(bean);
            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Wraps the caller's type string as the position of a new PointExchangeBannerForm, and takes
     * no error listener.
     */
    public void loadBanners(String type) {
        PointExchangeBannerForm form = new PointExchangeBannerForm();
        form.setPosition(type);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.getBanners(form)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {

            }

            @Override
            public void handleServerSuccess(Object entity) {
                HomeBannerBean bean = (HomeBannerBean) entity;
                // Only the bean's list is published, not the bean itself, so observers receive a
                // List of HomeBannerBean.ListBean.
                bannerList.setValue(bean.getList());
            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Each call sends one request, so two taps send two, and addCartResult ends with whichever
     * reply arrives last.
     */
    public void addToCart(ReqGoodsDetailAddCartForm form, OnErrorListener errorListener) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.addCart(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int r, String message) {
                errorListener.onError(e, r, message);
            }

            @Override
            public void handleServerSuccess(Object entity) {
                GoodsDetailAddCartBean bean = (GoodsDetailAddCartBean) entity;
                addCartResult.setValue(bean);
            }
        };
        // subscribe with the upstream and scope held by the lifecycle proxy
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
