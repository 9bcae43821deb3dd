/*
 * Loads region lists for the address picker and publishes them through LiveData. loadRegions
 * builds the Retrofit call and passes it through RxHelper.applySchedulers and handleResult. It
 * then ties the call to this view model's scope with AutoDispose and subscribes a subscriber. That
 * subscriber sends successful results into regionLiveData and failures to the caller's error
 * listener.
 */
package app.address.viewmodel;

import common.rx.RxHelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.widget.addresspicker.bean.AddressDataRequestForm;
import com.telrozo.hanwei.widget.addresspicker.bean.RegionListBean;

import app.address.api2.AddressApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ServiceFactory;

public class AddressViewModel extends BaseViewModel {

    public AddressApi api = ServiceFactory.create(AddressApi.class);

    /**
     * setValue in handleServerSuccess requires that callback to run on the main thread, because
     * LiveData rejects setValue from other threads.
     */
    public MutableLiveData<RegionListBean> regionLiveData = new MutableLiveData<>();

    public AddressViewModel(Application application) {
        super(application);
    }
    /**
     * 获取地区列表
     */
    public void loadRegions(AddressDataRequestForm body, BaseViewModel.OnErrorListener callback){
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(api.queryRegions(body))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable throwable,int code,String message) {
                callback.onError(throwable,code,message);
            }

            @Override
            public void handleServerSuccess(Object o) {
                RegionListBean bean = (RegionListBean) o;
                regionLiveData.setValue(bean);
            }
        };
        // as(autoDisposable) returns a subscribe proxy, so the untyped result is cast back before
        // subscribing; the subscription ends when this view model's scope ends.
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
