package newstart.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.newstart.api.NewStartForm;
import com.telrozo.hanwei.business.newstart.api.SpecialForm;
import com.telrozo.hanwei.business.newstart.model.NewStartBannerBean;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;

import common.util.ServiceFactory;

import e.c.a.a.a_2;
import e.t.b.c$f;
import e.u.a.c_2;
import e.u.a.g_2;

import newstart.api.NewStartApi;

/**
 * Holds new start page data in three LiveData fields: goods pages, banners and the special.
 * Results arrive through handleServerSuccess, which calls setValue.
 */
public class NewStartViewModel extends BaseViewModel {
    public MutableLiveData<HomeGoodListBean> goodsLiveData = new MutableLiveData();
    public MutableLiveData<NewStartBannerBean> bannerLiveData = new MutableLiveData();
    public MutableLiveData<SpecialBean> specialLiveData = new MutableLiveData();
    public NewStartApi api = ServiceFactory.create(NewStartApi.class);
    public NewStartViewModel(Application application) {
        super(application);
    }

    /**
     * Requests one goods page of 10 items. The page number is sent as given, and GoodsObserver
     * treats 1 as a refresh.
     */
    public void loadGoods(int page,final ErrorCallback callback){
        NewStartForm form = new NewStartForm();
        form.setPage(page);
        form.setPageSize(10);
        Object o = a_2.b(a_2.a(api.getGoods(form))).a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerSuccess(Object o) {
                        HomeGoodListBean bean = (HomeGoodListBean)o;
                        goodsLiveData.setValue(bean);
                    }

                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {
                        if (callback != null){
                            callback.onError(e, code, msg);
                        }
                    }
                };
        // subscribe through the lifecycle-scoped proxy
        c_2 proxy = (c_2) o;
        new g_2<>(proxy.a, proxy.b.a).a(subscriber);
    }

    /**
     * Loads banners. A failure is swallowed, so bannerLiveData keeps its last value and
     * BannerObserver does not run.
     */
    public void loadBanners(){
        Object o = a_2.b(a_2.a(api.getBanner())).a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){

                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {

                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        bannerLiveData.setValue((NewStartBannerBean) o);
                    }
                };
        c_2 proxy = (c_2) o;
        new g_2<>(proxy.a, proxy.b.a).a(subscriber);
    }

    /**
     * Loads the special for the given activity type. Each request carries the current time in
     * milliseconds, so repeated calls never send an identical form.
     */
    public void loadSpecial(String type){
        SpecialForm form = new SpecialForm();
        form.setActivityType(type);
        form.setTimestamp(System.currentTimeMillis());
        Object o = a_2.b(a_2.a(api.getSpecial(form))).a(c$f.a(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber(){

                    // A failure is swallowed, so specialLiveData stays as it was and
                    // SpecialObserver does not run.
                    @Override
                    public void handleServerFailure(Throwable e, int code, String msg) {

                    }

                    @Override
                    public void handleServerSuccess(Object o) {
                        specialLiveData.setValue((SpecialBean) o);
                    }
                };
        c_2 proxy = (c_2) o;
        new g_2<>(proxy.a, proxy.b.a).a(subscriber);
    }
}
