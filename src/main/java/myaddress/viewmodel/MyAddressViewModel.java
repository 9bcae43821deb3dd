/*
 * Loads the user's delivery addresses and publishes the list through addressList. The request gets
 * schedulers, result handling and lifecycle binding before it is subscribed. Failures go to the
 * callback given to loadAddressList, and each success replaces the LiveData value.
 */
package myaddress.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import myaddress.api.MyAddressApi;

import java.util.List;
import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * 收货地址列表的ViewModel
 */
public class MyAddressViewModel extends BaseViewModel {

    // 收货地址接口请求API
    public MyAddressApi api;

    // 地址列表网络请求结果
    public MutableLiveData<List<MyAddressBean.AddressListBean>> addressList = new MutableLiveData<>();

    public MyAddressViewModel(@NonNull Application application) {
        super(application);
        api = ServiceFactory.create(MyAddressApi.class);
    }

    /**
     * 加载用户的收货地址列表
     */
    public void loadAddressList(OnErrorListener callback) {
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.getAddressList())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerFailure(Throwable e, int code, String errorMessage) {
                callback.onError(e, code, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                MyAddressBean resultBean = (MyAddressBean) result;
                // Publishes only the inner list, so observers get a List and never the wrapping
                // bean; a null list in the response is published as null.
                addressList.setValue(resultBean.getList());
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        // Each call starts a new request; calling again before the first returns sends two, and
        // whichever succeeds last sets the value.
        proxy.subscribe(subscriber);
    }

}
