/*
 * Sends the coupon screens' network requests through a CouponApi service and publishes each
 * successful result in a matching LiveData field that screens observe. Every request method
 * follows the same chain: use or build a request form, wrap the service call with RxHelper's
 * schedulers and result handling, bind it to this view model through AutoDispose, then subscribe a
 * GeneralObserverSubscriber. Success writes a LiveData field, except in loadMyCoupons, which
 * writes nothing. A failure goes to the caller's OnErrorListener, except in loadGiveCouponInfo,
 * which takes no listener and drops failures.
 */
package coupon.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponCenterListBean;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListRequestForm;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponProductListBean;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponProductListRequestForm;
import com.telrozo.hanwei.business.usercenter.coupon.model.GiveCouponInfoBean;
import com.telrozo.hanwei.business.usercenter.coupon.model.GiveCouponInfoRequestForm;
import com.telrozo.hanwei.business.usercenter.coupon.model.GiveCouponRequestForm;
import com.telrozo.hanwei.business.usercenter.coupon.model.UpdateCouponRemarkRequestForm;
import com.telrozo.hanwei.business.usercenter.coupon.model.UserBean;
import com.telrozo.hanwei.business.usercenter.coupon.model.UserRequestForm;
import com.telrozo.hanwei.business.usercenter.mine.model.MyCouponBean;

import coupon.api.CouponApi;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

public class CouponViewModel extends BaseViewModel {
    public CouponViewModel(Application application) {
        super(application);
        // The service is created once per view model here. The LiveData fields below are
        // initialized before this body runs, even though they are declared after it.
        couponService = ServiceFactory.create(CouponApi.class);
    }

    /**
     * This field is public and assigned once in the constructor; each request method reads it when
     * called.
     */
    public CouponApi couponService;

    /**
     * Each LiveData holds only the latest successful result, and a failed request leaves the
     * previous value in place. setValue throws off the main thread, so results must be delivered
     * there by the scheduler chain.
     */
    public MutableLiveData<CouponListBean> couponList = new MutableLiveData<>();
    public MutableLiveData<CouponListBean> couponListByStatus = new MutableLiveData<>();
    public MutableLiveData<UserBean> userInfo = new MutableLiveData<>();
    public MutableLiveData<String> giveCouponResult = new MutableLiveData<>();
    public MutableLiveData<GiveCouponInfoBean> giveCouponInfo = new MutableLiveData<>();
    public MutableLiveData<String> remarkResult = new MutableLiveData<>();
    public MutableLiveData<CouponProductListBean> productList = new MutableLiveData<>();
    public MutableLiveData<CouponCenterListBean> couponCenterList = new MutableLiveData<>();

    /**
     * 获取优惠券列表
     *
     * @param requestForm 请求表单
     */
    public void loadCouponList(CouponListRequestForm requestForm, OnErrorListener callback) {
        // handleResult wraps the scheduled call, and as(AutoDispose.autoDisposable(this)) binds
        // the subscription to this view model. The subscription is disposed when that scope ends,
        // and no callback runs afterwards.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.getMyCouponList(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<CouponListBean> subscriber = new GeneralObserverSubscriber<CouponListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                // The callback is used without a null check, so passing null throws
                // NullPointerException only when a failure arrives, not at call time.
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(CouponListBean data) {
                // Overlapping calls each set the value on success, so the list that arrives last
                // wins, whatever the request order.
                couponList.setValue(data);
            }
        };
        // The bound chain must be an ObservableSubscribeProxy, or this cast throws ClassCastException.
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        // Subscribing is what sends the request; nothing runs until this line.
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * Sends setMyCouponRead with no request form and discards a successful MyCouponBean. Its only
     * effect is the request itself, and only failures reach the caller.
     */
    public void loadMyCoupons(OnErrorListener callback) {
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.setMyCouponRead()))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<MyCouponBean> subscriber = new GeneralObserverSubscriber<MyCouponBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(MyCouponBean data) {
                // 成功结果不做处理
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    public void loadProductList(CouponProductListRequestForm requestForm, OnErrorListener callback) {
        // Search results from searchCouponProducts for the given form land in productList.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.searchCouponProducts(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<CouponProductListBean> subscriber = new GeneralObserverSubscriber<CouponProductListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(CouponProductListBean data) {
                productList.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * @param requestForm 请求表单
     */
    public void loadCouponListByStatus(CouponListRequestForm requestForm, OnErrorListener callback) {
        // Calls getMyGiveCouponList but publishes into couponListByStatus, kept apart from
        // couponList so the two lists never overwrite each other.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.getMyGiveCouponList(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<CouponListBean> subscriber = new GeneralObserverSubscriber<CouponListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                // Failures go to the caller, and couponListByStatus keeps its last value.
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(CouponListBean data) {
                couponListByStatus.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 获取可领券中心列表
     */
    public void loadCouponCenter(OnErrorListener callback) {
        // Takes no form; the center list goes to couponCenterList.
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.getCouponCenterList()))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<CouponCenterListBean> subscriber = new GeneralObserverSubscriber<CouponCenterListBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(CouponCenterListBean data) {
                couponCenterList.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 根据用户ID获取信息
     *
     * @param userId 用户ID
     */
    public void loadUser(String userId, OnErrorListener callback) {
        // Wraps the ID string in a UserRequestForm unchanged; CouponInfoSubmitListener checks only
        // that it is non-empty before calling. A found user is posted to userInfo, and a failure
        // goes to the listener.
        UserRequestForm requestForm = new UserRequestForm();
        requestForm.setUserId(userId);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.getCouponUser(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<UserBean> subscriber = new GeneralObserverSubscriber<UserBean>() {
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(UserBean data) {
                userInfo.setValue(data);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 优惠券赠与
     *
     * @param receiverUserId 受赠人id
     * @param myCouponSeq    顾客优惠券序列
     */
    public void giveCoupon(int receiverUserId, String myCouponSeq, OnErrorListener callback) {
        // A success lands in giveCouponResult, and a failure goes only to the caller's listener,
        // leaving that field unchanged.
        GiveCouponRequestForm requestForm = new GiveCouponRequestForm();
        requestForm.setReceiverUserId(receiverUserId);
        requestForm.setMyCouponSeq(myCouponSeq);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.giveCoupon(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<String> subscriber = new GeneralObserverSubscriber<String>() {
            @Override
            public void handleServerSuccess(String data) {
                // Each successful gift calls setValue, which notifies active observers once per
                // call.
                giveCouponResult.setValue(data);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 获取优惠券赠与信息
     *
     * @param myCouponSeq 顾客优惠券序列
     */
    public void loadGiveCouponInfo(String myCouponSeq) {
        // Unlike the other methods, this takes no listener and its failure handler is empty. A
        // failed lookup therefore gives no signal, and giveCouponInfo keeps its previous value.
        GiveCouponInfoRequestForm requestForm = new GiveCouponInfoRequestForm();
        requestForm.setMyCouponSeq(myCouponSeq);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.getGiveCouponInfo(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<GiveCouponInfoBean> subscriber = new GeneralObserverSubscriber<GiveCouponInfoBean>() {
            @Override
            public void handleServerSuccess(GiveCouponInfoBean data) {
                giveCouponInfo.setValue(data);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }

    /**
     * 更新优惠券备注
     *
     * @param myCouponSeq 优惠券编号
     * @param remark 备注
     */
    public void updateCouponRemark(String myCouponSeq, String remark, OnErrorListener callback) {
        // The first argument is sent as myCouponSeq. A success lands in remarkResult, and a
        // failure goes only to the caller's listener.
        UpdateCouponRemarkRequestForm requestForm = new UpdateCouponRemarkRequestForm();
        requestForm.setMyCouponSeq(myCouponSeq);
        requestForm.setRemark(remark);
        Object proxy = RxHelper.handleResult(RxHelper.applySchedulers(couponService.updateCouponRemark(requestForm)))
                .as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber<String> subscriber = new GeneralObserverSubscriber<String>() {
            @Override
            public void handleServerSuccess(String data) {
                remarkResult.setValue(data);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }
        };
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        subscribeProxy.subscribe(subscriber);
    }
}
