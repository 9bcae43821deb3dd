package home.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.home.api.HomeMarketingGoodsForm;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;

import home.api.HomeGoodsApi;

import network.ServiceFactory;

import util.RxHelper;

public class HomeGoodsViewModel extends BaseViewModel {

    public HomeGoodsApi homeGoodsApi;

    public MutableLiveData<HomeGoodListBean> goodsLiveData = new MutableLiveData<>();


    public HomeGoodsViewModel(Application application) {
        super(application);

        homeGoodsApi = ServiceFactory.create(HomeGoodsApi.class);
    }

    public void loadGoods(String slideId, int page, OnErrorListener errorListener) {

        HomeMarketingGoodsForm form = new HomeMarketingGoodsForm();
        form.setSlideId(slideId);
        form.setPage(page);
        form.setPageSize(10);

        Object request = RxHelper.observe(RxHelper.schedule(homeGoodsApi.fetchHomeGoods(form))).a(c$f.a(this));
        GeneralObserverSubscriber<HomeGoodListBean> subscriber = new GeneralObserverSubscriber<HomeGoodListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                if (errorListener != null) {
                    errorListener.onError(e, errorCode, errorMsg);
                }
            }

            @Override
            public void handleServerSuccess(HomeGoodListBean homeGoodListBean) {
                goodsLiveData.setValue(homeGoodListBean);
            }
        };
        c_2 proxy = (c_2) request;
        new g_2<>(proxy.a, proxy.b.a).a(subscriber);
    }
}
