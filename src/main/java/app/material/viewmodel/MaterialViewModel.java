/*
 * Fetches the advertisement slides for position "110" and publishes each successful result through
 * the material LiveData. loadMaterial builds the form, passes the api Observable through
 * RxHelper's scheduler and result helpers, binds it to this view model's lifecycle with
 * LifecycleBinder, and subscribes. A server failure is swallowed, so material keeps its previous
 * value.
 */
package app.material.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.material.api.MaterialApi;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.materiallibrary.api.MaterialForm;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;

import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import app.util.ServiceFactory;
import com.uber.autodispose.ObservableSubscribeProxy;


public class MaterialViewModel extends BaseViewModel {

    public MaterialApi api = ServiceFactory.create(MaterialApi.class);

    public MutableLiveData<HomeBannerBean> material = new MutableLiveData<>();

    public MaterialViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取广告资源
     */
    public void loadMaterial() {
        MaterialForm materialForm = new MaterialForm();
        materialForm.setPosition("110");
        // The result of as(...) is held as an Object and cast to ObservableSubscribeProxy before
        // subscribing, so LifecycleBinder.bind must produce that type or the cast throws.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.loadSlides(materialForm)))
                .as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber<HomeBannerBean> subscriber = new GeneralObserverSubscriber<HomeBannerBean>() {
                    @Override
                    public void handleServerSuccess(HomeBannerBean model) {
                        // LiveData.setValue must run on the main thread, so this relies on the
                        // schedulers applied above delivering results there.
                        material.setValue(model);
                    }

                    @Override
                    public void handleServerFailure(@NonNull Throwable e, int errCode, @NonNull String errMsg) {

                    }
                };
        // 通过生命周期绑定的代理订阅
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
