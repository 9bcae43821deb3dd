/*
 * Loads one page of home goods for a category and publishes it through goodsList. When the caller
 * passes isLogin, the copy cached under "home_goods_list_data" is published first. The network
 * result then replaces it. Server failures go to the optional error callback, which is read only
 * when a failure arrives. The request is scoped to this view model through AutoDispose.
 */
package app.home.viewmodel2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.home.api.HomeGoodsListForm;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import app.home.api.HomeApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import common.rx.RxHelper;

/**
 * <p>
 * 首页：所有商品列表
 * </p>
 */

public class HomeGoodsViewModel extends BaseViewModel {

    public HomeApi api;
    public BaseViewModel.OnErrorListener callback;
    public Context context;

    //商品列表数据
    public MutableLiveData<HomeGoodListBean> goodsList;


    /**
     * The context comes from the application, so holding it keeps no activity alive.
     */
    public HomeGoodsViewModel(Application application) {
        super(application);
        api = ServiceFactory.create(HomeApi.class);
        goodsList = new MutableLiveData<>();
        context = application.getApplicationContext();
    }

    public void setCallback(OnErrorListener callback) {
        this.callback = callback;
    }



    public void loadGoods(boolean isLogin, int pageIndex, int categoryId) {

        if (isLogin) {
            HomeGoodListBean bean = ServiceFactory.fromJson(SpHelper.getInstance(context)
                            .getString("home_goods_list_data"),
                    HomeGoodListBean.class);
            // setValue posts at once on the calling thread, so loadGoods must be called on the
            // main thread.
            goodsList.setValue(bean);
        }

        HomeGoodsListForm form = new HomeGoodsListForm();
        form.setCategoryId(categoryId);
        form.setPage(pageIndex);
        // The page size is fixed at 10. pageIndex and categoryId are sent as given, with no range
        // check.
        form.setPageSize(10);

        // autoDisposable(this) binds the subscription to this view model's scope, so it is
        // disposed with it rather than outliving it.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.fetchGoodsList(form)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<HomeGoodListBean> subscriber =
                new GeneralObserverSubscriber<HomeGoodListBean>() {
                    @Override
                    public void handleServerSuccess(HomeGoodListBean datas) {
                        goodsList.setValue(datas);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int statusCode,
                                                    String statusMessage) {
                        // With no callback set, failures are dropped and goodsList keeps its last
                        // value.
                        if (callback != null) {
                            callback.onError(e, statusCode, statusMessage);
                        }
                    }
                };
        // The untyped proxy is cast back so the subscriber can be attached. Disposal is left to
        // AutoDispose, so the subscription is not kept here.
        ObservableSubscribeProxy scoped = (ObservableSubscribeProxy) proxy;
        scoped.subscribe(subscriber);
    }

}
