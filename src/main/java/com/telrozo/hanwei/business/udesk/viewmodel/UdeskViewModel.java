/*
 * Fetches an order list and the user info from UdeskApi and moves each successful result into its
 * own LiveData for the UI to observe. Both requests go through RxHelper for scheduling and result
 * handling. Each is bound to this view model through LifecycleBinder before subscribing.
 */
package com.telrozo.hanwei.business.udesk.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.udesk.api.UdeskApi;
import com.telrozo.hanwei.business.udesk.model.ReqUdeskOrderListForm;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderListBean;
import com.telrozo.hanwei.business.udesk.model.UdeskUserInfoBean;
import common.lifecycle.LifecycleBinder;
import app.util.ServiceFactory;
import common.rx.RxHelper;

public class UdeskViewModel extends BaseViewModel {

    /**
     * Shared by both requests and created once per view model by ServiceFactory.
     */
    public UdeskApi mUdeskApi = ServiceFactory.create(UdeskApi.class);
    public MutableLiveData<UdeskOrderListBean> mMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<UdeskUserInfoBean> mUdeskUserBeanMutableLiveData = new MutableLiveData<>();
    public UdeskViewModel(Application application) {
        super(application);
    }

    /**
     * Success replaces the value of mMutableLiveData. Failure goes to listener with the error code
     * and message, so listener must be non-null whenever the request can fail.
     */
    public void getOrderList(ReqUdeskOrderListForm reqUdeskOrderListForm, final OnErrorListener listener) {
        RxHelper.handleResult(
                RxHelper.applySchedulers(mUdeskApi.getOrderList(reqUdeskOrderListForm))
        ).as(LifecycleBinder.bind(UdeskViewModel.this)).subscribe(new GeneralObserverSubscriber<UdeskOrderListBean>() {
            @Override
            public void handleServerSuccess(UdeskOrderListBean udeskOrderListBean) {
                mMutableLiveData.setValue(udeskOrderListBean);
            }

            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {
                listener.onError(e, errorCode, errorMsg);
            }
        });
    }

    /**
     * Calls the getPhone endpoint. Success sets mUdeskUserBeanMutableLiveData; a failure is
     * dropped, so the LiveData keeps its previous value.
     */
    public void getUdeskUserInfo() {
        RxHelper.handleResult(
                RxHelper.applySchedulers(mUdeskApi.getPhone())
        ).as(LifecycleBinder.bind(UdeskViewModel.this)).subscribe(new GeneralObserverSubscriber<UdeskUserInfoBean>() {
            @Override
            public void handleServerSuccess(UdeskUserInfoBean uDeskUserInfoBean) {
                mUdeskUserBeanMutableLiveData.setValue(uDeskUserInfoBean);
            }

            @Override
            public void handleServerFailure(Throwable e, int errorCode, String errorMsg) {

            }
        });
    }
}
