/*
 * Sends add, update, set-default and delete requests for a delivery address, and publishes each
 * successful response in its own LiveData. Every method follows the same chain: the API call gets
 * schedulers, passes through result handling and is bound to this ViewModel's lifecycle. It is
 * then subscribed with a subscriber that routes server failures to the caller's callback and
 * successes into the matching LiveData. Observers therefore learn of success only through the
 * LiveData fields, while each failure goes to the callback supplied with that call.
 */
package editaddress.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api.AddressRequestForm;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.api.DeleteAddressRequestForm;
import com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.model.EditAddressBean;

import common.rx.RxHelper;
import app.address.api.AddressApi;
import app.util.ServiceFactory;
import common.lifecycle.LifecycleBinder;
import com.uber.autodispose.ObservableSubscribeProxy;

/**
 * 编辑地址的ViewModel
 */
public class EditAddressViewModel extends BaseViewModel {

    /**
     * Created once in the constructor through ServiceFactory and shared by all four requests.
     */
    public AddressApi api;

    // 网络请求结果
    public MutableLiveData<EditAddressBean> updateResult = new MutableLiveData<>();
    public MutableLiveData<EditAddressBean> addResult = new MutableLiveData<>();
    public MutableLiveData<EditAddressBean> deleteResult = new MutableLiveData<>();
    /**
     * Typed BaseBean, not EditAddressBean, to match the cast in the set-default success handler.
     */
    public MutableLiveData<BaseBean> defaultResult = new MutableLiveData<>();

    public EditAddressViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
        api = ServiceFactory.create(AddressApi.class);
        application.getApplicationContext();
    }

    /**
     * 新增地址
     *
     * @param requestForm 地址入参
     */
    public void addAddress(AddressRequestForm requestForm, OnErrorListener callback) {
        // Nothing is sent here: the chain only describes the request, and the call is made when
        // subscribe runs at the end of this method.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.addAddress(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String errorMessage) {
                // The callback is dereferenced here, so it must be non-null whenever the request
                // can fail.
                callback.onError(e, code, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                // The success payload must be an EditAddressBean, or this cast throws inside the
                // subscriber.
                EditAddressBean resultBean = (EditAddressBean) result;
                // setValue must run on the main thread, so the schedulers from applySchedulers
                // have to deliver results there.
                addResult.setValue(resultBean);
            }
        };
        // 绑定生命周期后订阅
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        // The cast requires the lifecycle-bound result to be an ObservableSubscribeProxy. Any other type throws
        // ClassCastException before anything subscribes.
        proxy.subscribe(subscriber);
    }

    /**
     * 修改已有地址
     *
     * @param requestForm 地址入参
     */
    public void updateAddress(AddressRequestForm requestForm, OnErrorListener callback) {
        // Same chain as addAddress but through saveAddress; success lands in updateResult, so
        // observers of addResult are not notified.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.saveAddress(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String errorMessage) {
                callback.onError(e, code, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                EditAddressBean resultBean = (EditAddressBean) result;
                updateResult.setValue(resultBean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 设置默认地址
     *
     * @param requestForm 地址入参
     */
    public void setDefaultAddress(AddressRequestForm requestForm, OnErrorListener callback) {
        // Sends the form through updateConsignee and publishes success in defaultResult.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.updateConsignee(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String errorMessage) {
                callback.onError(e, code, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                BaseBean resultBean = (BaseBean) result;
                defaultResult.setValue(resultBean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 删除地址
     *
     * @param addressId 地址Id
     */
    public void deleteAddress(long addressId, OnErrorListener callback) {
        // Only the address id goes into the form, which is built here so callers pass a plain long
        // rather than a request object.
        DeleteAddressRequestForm requestForm = new DeleteAddressRequestForm();
        requestForm.setAddressId(addressId);
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(api.deleteAddress(requestForm))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String errorMessage) {
                callback.onError(e, code, errorMessage);
            }

            @Override
            public void handleServerSuccess(Object result) {
                EditAddressBean resultBean = (EditAddressBean) result;
                // Success goes only to deleteResult; this ViewModel keeps no address list, so a
                // screen showing addresses must reload or update itself.
                deleteResult.setValue(resultBean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }
}
