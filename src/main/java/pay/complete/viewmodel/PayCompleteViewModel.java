/*
 * Backs the payment-complete screen by sending PayApi requests and publishing each decoded
 * response into its own MutableLiveData for the view to observe. Every request method follows the
 * same path. The observable from payApi goes through RxHelper.applySchedulers and then
 * RxHelper.handleResult. It is bound to this ViewModel with LifecycleBinder and subscribed with a
 * GeneralObserverSubscriber, whose success callback casts the payload and calls setValue.
 * requestLottery and loadPayStatus pass server failures to a caller-supplied OnErrorListener; the
 * other methods drop them. The constructor creates payApi and all the LiveData fields that the
 * callbacks write to.
 */
package pay.complete.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.pay.paycomplete.api.PayCouponsForm;
import com.telrozo.hanwei.business.pay.paycomplete.api.PayCouponsReceiveForm;
import com.telrozo.hanwei.business.pay.paycomplete.api.PayStatusForm;
import com.telrozo.hanwei.business.pay.paycomplete.model.ActivityBannerBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.FreshTrackBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.LotteryAwardListBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.LuckyBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsReceiveBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayStatusBean;

import app.cart.api.CartApi;
import common.lifecycle.LifecycleBinder;
import common.rx.RxHelper;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.util.ServiceFactory;
import app.pay.api.PayApi;

/**
 * 支付完成页面ViewModel
 *
 */
public class PayCompleteViewModel extends BaseViewModel {

    /**
     * Created once in the constructor; every request method sends its call through it.
     */
    public PayApi payApi;

    /**
     * Written by requestLottery when a draw succeeds.
     */
    public MutableLiveData<LuckyBean> luckyData;
    /**
     * Written by loadLotteryAwards.
     */
    public MutableLiveData<LotteryAwardListBean> lotteryAwardData;
    /**
     * Written by loadPayStatus with the result of noticePay for one order.
     */
    public MutableLiveData<PayStatusBean> payStatusData;
    /**
     * Written by loadActivityBanner.
     */
    public MutableLiveData<ActivityBannerBean> activityBannerData;
    /**
     * Written by loadFreshTrack.
     */
    public  MutableLiveData<FreshTrackBean> freshTrackData;

    /**
     * Written by loadPayCoupons with the coupons returned for an order.
     */
    public MutableLiveData<PayCouponsBean> payCouponsData;
    /**
     * Written by receivePayCoupons with the result of claiming coupons.
     */
    public MutableLiveData<PayCouponsReceiveBean> payCouponsReceiveData;

    public PayCompleteViewModel(Application application) {
        super(application);
        // Every field must be assigned here, before any request method runs, because the success
        // callbacks call setValue on these fields directly.
        payApi =  ServiceFactory.create(PayApi.class);
        CartApi cartApi =  ServiceFactory.create(CartApi.class);

            luckyData = new MutableLiveData<>();
            lotteryAwardData = new MutableLiveData<>();
            new MutableLiveData<>();

            payStatusData = new MutableLiveData<>();
            activityBannerData = new MutableLiveData<>();

            freshTrackData = new MutableLiveData<>();

            payCouponsData= new MutableLiveData<>();
            payCouponsReceiveData= new MutableLiveData<>();


        application.getApplicationContext();

    }
    //加载活动Banner
    public void loadActivityBanner(){
        // Schedulers are applied first, then handleResult wraps the stream, and
        // as(LifecycleBinder.bind(this)) ties the subscription to this ViewModel's lifecycle.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(payApi.getBannerConfig())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object o) {
                ActivityBannerBean activityBannerBean = (ActivityBannerBean) o;
                // This uses setValue, not postValue, and LiveData accepts setValue only on the
                // main thread.
                activityBannerData.setValue(activityBannerBean);
            }

            // A failure is ignored, so activityBannerData keeps whatever value it held before.
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {

            }
        };
        // as(...) is held as Object, so this cast restores ObservableSubscribeProxy; the request
        // is sent when subscribe is called.
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    //加载鲜时配送
    public void loadFreshTrack(){
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(payApi.getFreshTrack())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object o) {
                FreshTrackBean freshTrackBean = (FreshTrackBean) o;
                freshTrackData.setValue(freshTrackBean);;
            }

            // On failure freshTrackData is left unchanged and the caller is not told.
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {

            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }
    //加载抽奖奖品
    public void loadLotteryAwards(){
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(payApi.lotteryAwardList())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object o) {
                lotteryAwardData.setValue((LotteryAwardListBean) o);
            }

            // On failure no award list is published and lotteryAwardData keeps its earlier value.
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {

            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }
    /**
     *
     * 加载开奖
     * @param listener 异常监听器
     */
    public void requestLottery(BaseViewModel.OnErrorListener listener){
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(payApi.runLottery())).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object o) {
                LuckyBean luckyBean = (LuckyBean) o;
                luckyData.setValue(luckyBean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                // Failures go to the caller's listener, so listener must not be null, or this
                // callback throws NullPointerException.
                listener.onError(e, code ,msg);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }
    /**
     *
     * 加载支付状态
     * @param listener 异常监听器
     */
    public void loadPayStatus(String orderNumber, BaseViewModel.OnErrorListener listener){
        // The form sent to noticePay carries only the order number.
        PayStatusForm form = new PayStatusForm();
        form.setOno(orderNumber);
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(payApi.noticePay(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object o) {
                PayStatusBean payStatusBean = (PayStatusBean) o;
                payStatusData.setValue(payStatusBean);
            }

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                // As in requestLottery, a null listener would throw here when the server reports a
                // failure.
                listener.onError(e, code ,msg);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    //领取支付优惠券
    public void receivePayCoupons(String couponsIds){
        PayCouponsReceiveForm form = new PayCouponsReceiveForm();
        // couponsIds goes to the server as a single string; this method does not split or check
        // it.
        form.setData(couponsIds);
        // The type is fixed at 2, the same value that loadPayCoupons sends.
        form.setType(2);

        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(payApi.bulkReceiveCoupons(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object o) {
                PayCouponsReceiveBean payCouponsReceiveBean = (PayCouponsReceiveBean) o;
                payCouponsReceiveData.setValue(payCouponsReceiveBean);;
            }

            // A failed claim publishes nothing, so observers of payCouponsReceiveData see no
            // change.
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {

            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);

    }

    //加载支付优惠券
    public void loadPayCoupons(String orderId){

        PayCouponsForm form = new PayCouponsForm();
        form.setType(2);
        // orderId becomes the form's data id, so the coupons returned are looked up by this order.
        form.setDataId(orderId);
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(payApi.getCouponsByCondition(form))).as(LifecycleBinder.bind(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {
            @Override
            public void handleServerSuccess(Object o) {
                PayCouponsBean payCouponsBean = (PayCouponsBean) o;
                payCouponsData.setValue(payCouponsBean);;
            }

            // On failure payCouponsData is not updated.
            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {

            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

}
