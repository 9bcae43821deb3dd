/*
 * Loads the home page data into LiveData fields: brand goods with a top image, goods lists,
 * cross-border goods, live streams, monthly notices and specials. Every loader builds a request
 * form, passes the API Observable through RxHelper.applySchedulers and then handleResult, and
 * binds it to this view model with LifecycleBinder. It then subscribes a GeneralObserverSubscriber
 * that casts the data and calls setValue. The brand, goods and cross-border loaders all write the
 * same goodsList, so whichever response arrives last is the one observers see. Failures go to the
 * caller's listener, except in loadSpecial, which ignores them.
 */
package app.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.brand.api.BrandListForm;
import com.telrozo.hanwei.business.brand.api.CrossBorderListForm;
import com.telrozo.hanwei.business.brand.api.LiveListForm;
import com.telrozo.hanwei.business.brand.api.NoticeListForm;
import com.telrozo.hanwei.business.newstart.api.SpecialForm;
import com.telrozo.hanwei.business.brand.model.LiveListBean;
import com.telrozo.hanwei.business.brand.model.NoticeListBean;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListFrom;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import brand.api.BrandApi;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeListViewModel extends BaseViewModel {

    /**
     * 品牌接口
     */
    public BrandApi api = ServiceFactory.create(BrandApi.class);

    /**
     * Only loadBrandList sets this.
     */
    public MutableLiveData<String> topImage = new MutableLiveData<>();

    /**
     * 商品列表数据
     */
    public MutableLiveData<List<HomeGoodListBean.ListBean>> goodsList = new MutableLiveData<>();

    /**
     * 直播列表
     */
    public MutableLiveData<LiveListBean> liveList = new MutableLiveData<>();

    /**
     * 公告列表
     */
    public MutableLiveData<NoticeListBean> noticeList = new MutableLiveData<>();

    /**
     * 特价列表
     */
    public MutableLiveData<SpecialBean> special = new MutableLiveData<>();


    public HomeListViewModel(Application application) {
        super(application);
    }

    /**
     * 获取品牌列表数据
     *
     * @param pageNumber 当前页数
     */
    public void loadBrandList(int pageNumber, String id, BaseViewModel.OnErrorListener errorListener) {
        BrandListForm form = new BrandListForm();
        form.setType(id);
        form.setPage(pageNumber);
        // The brand page size is fixed at 10, unlike loadLiveList, where the caller chooses it.
        form.setPageSize(10);
        // The result is held as Object and cast to ObservableSubscribeProxy before subscribing.
        // Binding to this view model ties the subscription to its lifecycle.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getBrandList(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                // This is the only loader that tolerates a null listener; failures are silently
                // dropped when none is given.
                if (null != errorListener) {
                    errorListener.onError(throwable, code, message);
                }
            }

            @Override
            public void handleServerSuccess(Object data) {
                HomeGoodListBean homeGoodListBean = (HomeGoodListBean) data;
                // topImage is set before goodsList, so an observer of the list can read an image
                // that has already been updated.
                topImage.setValue(homeGoodListBean.getTopImg());
                if (homeGoodListBean.getList() != null) {
                    goodsList.setValue(homeGoodListBean.getList());
                } else {
                    goodsList.setValue(new ArrayList<>());
                }
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }


    /**
     * 获取商品列表数据
     *
     * @param form 商品列表参数
     */
    public void loadGoodsList(ReqGoodsListFrom form, BaseViewModel.OnErrorListener errorListener) {
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getGoodsList(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                // Called without a null check, so errorListener must be non-null here, and
                // likewise in the cross-border, live and notice loaders.
                errorListener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(Object data) {
                HomeGoodListBean homeGoodListBean = (HomeGoodListBean) data;
                if (homeGoodListBean.getList() != null) {
                    goodsList.setValue(homeGoodListBean.getList());
                } else {
                    goodsList.setValue(new ArrayList<>());
                }
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 获取跨境栏目商品列表数据
     *
     * @param form            跨境栏目商品列表参数
     */
    public void loadCrossBorderList(CrossBorderListForm form, BaseViewModel.OnErrorListener errorListenerx) {
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getCrossBorderList(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                errorListenerx.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(Object data) {
                HomeGoodListBean homeGoodListBean = (HomeGoodListBean) data;
                if (homeGoodListBean.getList() != null) {
                    // Overwrites the same goodsList as loadGoodsList, so the screen cannot tell
                    // which loader filled it.
                    goodsList.setValue(homeGoodListBean.getList());
                } else {
                    goodsList.setValue(new ArrayList<>());
                }
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }


    /**
     * 获取直播列表
     *
     * @param pageNumber 当前页数
     */
    public void loadLiveList(int pageNumber, int pageSize, BaseViewModel.OnErrorListener errorListener) {
        LiveListForm form = new LiveListForm();
        form.setPage(pageNumber);
        form.setPageSize(pageSize);
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getLiveList(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                errorListener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(Object data) {
                LiveListBean liveListBean = (LiveListBean) data;
                // The whole bean is stored as received; no empty replacement is made for null.
                liveList.setValue(liveListBean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 获取公告列表数据
     */
    public void loadNotices(BaseViewModel.OnErrorListener errorListener) {
        NoticeListForm form = new NoticeListForm();
        // Formats with the device's default time zone and locale. The month sent therefore follows
        // the phone's clock, and the dash is removed to give six digits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis())).replace("-", "");
        form.setMonth(date);//日期格式化为yyyyMM

        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getNoticeList(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                errorListener.onError(throwable, code, message);
            }

            @Override
            public void handleServerSuccess(Object data) {
                NoticeListBean noticeBean = (NoticeListBean) data;
                noticeList.setValue(noticeBean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 获取特价列表数据
     */
    public void loadSpecial(String activityType) {
        SpecialForm form = new SpecialForm();
        form.setActivityType(activityType);
        // Sends the current time in milliseconds with every request.
        form.setTimestamp(System.currentTimeMillis());
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getSpecial(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object data) {
                SpecialBean specialBean = (SpecialBean) data;
                special.setValue(specialBean);
            }

            // Failures are ignored: special keeps its previous value and the caller gets no
            // signal.
            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {

            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }
}
