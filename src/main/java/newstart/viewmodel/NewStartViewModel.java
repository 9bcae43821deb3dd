/*
 * Loads the new-start page's goods, banners and special entry, and exposes each result through its
 * own LiveData for the page's observers. Each load method builds its request, wraps the
 * NewStartApi call with RxHelper, ties it to this view model with AutoDispose and subscribes a
 * GeneralObserverSubscriber that sets the matching LiveData on success. Only loadGoods reports
 * failures, through an optional OnErrorListener. When a banner or special load fails, its LiveData
 * keeps its previous value. The three loads don't depend on each other, so callers choose when
 * each one runs.
 */
package newstart.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.newstart.api.NewStartForm;
import com.telrozo.hanwei.business.newstart.api.SpecialForm;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;

import app.util.ServiceFactory;

import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import newstart.api.NewStartApi;

public class NewStartViewModel extends BaseViewModel {
    public MutableLiveData<HomeGoodListBean> goodsLiveData = new MutableLiveData();
    /**
     * SpecialObserver both observes this and reads its current value directly. Whatever it holds
     * when a special arrives decides whether the special's image replaces the banner.
     */
    public MutableLiveData<HomeBannerBean> bannerLiveData = new MutableLiveData();
    public MutableLiveData<SpecialBean> specialLiveData = new MutableLiveData();
    public NewStartApi api = ServiceFactory.create(NewStartApi.class);
    public NewStartViewModel(Application application) {
        super(application);
    }

    /**
     * The page size is fixed at 10, so each call fetches one block of up to 10 goods, chosen by
     * page.
     */
    public void loadGoods(int page,final OnErrorListener callback){
        NewStartForm form = new NewStartForm();
        form.setPage(page);
        form.setPageSize(10);
        Object o = RxHelper.handleResult(RxHelper.applySchedulers(api.getGoods(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerSuccess(Object o) {
                        HomeGoodListBean bean = (HomeGoodListBean)o;
                        // Each page replaces the previous value instead of being merged here. The
                        // observer decides whether to refresh or append, using the activity's page
                        // index.
                        goodsLiveData.setValue(bean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {
                        // callback may be null, and then a failed goods load is dropped without
                        // notice, like the banner and special loads.
                        if (callback != null){
                            callback.onError(e, code, msg);
                        }
                    }
                };
        // subscribe through the lifecycle-scoped proxy
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) o;
        proxy.subscribe(subscriber);
    }

    public void loadBanners(){
        Object o = RxHelper.handleResult(RxHelper.applySchedulers(api.getBanner())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {

                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        // The cast assumes RxHelper.handleResult delivers the unwrapped bean and
                        // not the GeneralEntity.
                        bannerLiveData.setValue((HomeBannerBean) o);
                    }
                };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) o;
        proxy.subscribe(subscriber);
    }

    public void loadSpecial(String type){
        SpecialForm form = new SpecialForm();
        form.setActivityType(type);
        // The current time in milliseconds goes out with each special request, so repeated
        // requests differ in that field.
        form.setTimestamp(System.currentTimeMillis());
        Object o = RxHelper.handleResult(RxHelper.applySchedulers(api.getSpecial(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {

                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        // Setting specialLiveData is what triggers SpecialObserver, which fills
                        // the banner only while the banner data is still empty.
                        specialLiveData.setValue((SpecialBean) o);
                    }
                };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) o;
        proxy.subscribe(subscriber);
    }
}
