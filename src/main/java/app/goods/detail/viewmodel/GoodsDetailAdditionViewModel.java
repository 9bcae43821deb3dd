/*
 * Loads extra goods-detail data (saved addresses, banner config, region from coordinates, stock by
 * region, coupon list) and claims coupons. Every load method builds an Observable from a Retrofit
 * service, wraps it with RxHelper, binds it to this view model through AutoDispose and subscribes
 * a GeneralObserverSubscriber. On success the subscriber stores the bean in a matching
 * MutableLiveData; on failure it forwards to the caller's OnErrorListener. receiveCoupon differs:
 * it signs its request with an MD5 over sorted parameters plus a key and reports both outcomes
 * through one LiveData. The calls are independent and need no order.
 */
package app.goods.detail.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailBannerConfigBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailCouponListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReceiveCouponDetailAndVipBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReqGoodsDetailCouponListForm;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReqReceiveCouponDetailAndVipBeanForm;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.StockByRegionBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.RegionByCoordinateBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqRegionByCoordinateForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqStockByRegionForm;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import app.goods.detail.api.GoodsDetailApi;
import common.rx.RxHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import myaddress.api.MyAddressApi;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.util.ServiceFactory;

/**
 * 类描述：商品详情：地址、配送、优惠等附加信息
 */
public class GoodsDetailAdditionViewModel extends BaseViewModel {

    /**
     * Used only by loadAddressList; every other request goes through commonApi.
     */
    public MyAddressApi activityApi;
    public GoodsDetailApi commonApi;

    /**
     * Holds the Application passed to the constructor, not an Activity, and is read in
     * receiveCoupon to fetch the stored user token.
     */
    public Context context;

    public GoodsDetailAdditionViewModel(@NonNull Application application) {
        super(application);
        activityApi = ServiceFactory.create(MyAddressApi.class);
        commonApi = ServiceFactory.create(GoodsDetailApi.class);
        this.context = application;
    }

    /**
     * 地址列表
     */
    public MutableLiveData<List<MyAddressBean.AddressListBean>> addressList = new MutableLiveData<>();

    /**
     * Publishes only the inner list from MyAddressBean, not the whole bean; on failure addressList
     * keeps its previous value and only the callback hears about it.
     */
    public void loadAddressList(final OnErrorListener callback) {

        // The chain is typed as Object and cast to ObservableSubscribeProxy below; the as(...)
        // step binds the subscription to this view model's AutoDispose scope, so a response
        // arriving after that scope ends is not delivered into the LiveData.
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(activityApi.getAddressList())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object data) {
                MyAddressBean bean = (MyAddressBean) data;
                // setValue is LiveData's main-thread setter, so this relies on the scheduler setup
                // delivering the callback on the main thread.
                addressList.setValue(bean.getList());
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }


    /**
     * Banner 配置
     */
    public MutableLiveData<GoodsDetailBannerConfigBean> bannerConfig = new MutableLiveData<>();

    /**
     * Sends the banner request with no body and publishes the bean unchanged.
     */
    public void loadBannerConfig(final OnErrorListener callback) {
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(commonApi.fetchBannerConfig())).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object data) {
                GoodsDetailBannerConfigBean bean = (GoodsDetailBannerConfigBean) data;
                bannerConfig.setValue(bean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }


    /**
     * 区域信息
     */
    public MutableLiveData<RegionByCoordinateBean> regionByCoordinate = new MutableLiveData<>();

    /**
     * Same subscribe pattern as loadAddressList, but the whole region bean is published.
     */
    public void loadRegionByCoordinate(ReqRegionByCoordinateForm form, final OnErrorListener callback) {
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(commonApi.getRegionByCoordinate(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object data) {
                RegionByCoordinateBean bean = (RegionByCoordinateBean) data;
                regionByCoordinate.setValue(bean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 库存信息
     */
    public MutableLiveData<StockByRegionBean> stockByRegion = new MutableLiveData<>();

    /**
     * Each response overwrites stockByRegion when it arrives, so with overlapping calls the last
     * response to arrive wins, not the last request.
     */
    public void loadStockByRegion(ReqStockByRegionForm form, final OnErrorListener callback) {
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(commonApi.getStockByRegion(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object data) {
                StockByRegionBean bean = (StockByRegionBean) data;
                stockByRegion.setValue(bean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 优惠券：优惠券列表
     */
    public MutableLiveData<GoodsDetailCouponListBean> couponList = new MutableLiveData<>();

    /**
     * On failure couponList keeps its previous value and only the callback is told.
     */
    public void loadCouponList(ReqGoodsDetailCouponListForm form, final OnErrorListener callback) {
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(commonApi.fetchCouponList(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            @Override
            public void handleServerFailure(Throwable e, int code, String msg) {
                callback.onError(e, code, msg);
            }

            @Override
            public void handleServerSuccess(Object data) {
                GoodsDetailCouponListBean bean = (GoodsDetailCouponListBean) data;
                couponList.setValue(bean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 优惠：领取优惠券
     */
    public MutableLiveData<ReceiveCouponDetailAndVipBean> receiveCouponDetail = new MutableLiveData<>();

    /**
     * Reports through receiveCouponDetail rather than a callback, tagging both outcomes with
     * position so the observer can match the result to its list row.
     */
    public void receiveCoupon(final int position,String batch_number) {

        ReqReceiveCouponDetailAndVipBeanForm form = new ReqReceiveCouponDetailAndVipBeanForm();
        form.setBatchNumber(batch_number);
        form.setType(4);
        // Seconds, not milliseconds; one variable feeds both the form and the signed map so the
        // two always agree.
        long timestamp = System.currentTimeMillis() / 1000;
        form.setTimestamp(timestamp);
        Map<String, Object> params_zuhe = new HashMap<>();
        // The token is signed but not set on the form; if getString returns null, getSign hits a
        // NullPointerException on toString and the form goes out with an empty sign.
        params_zuhe.put("token", app.common.util.SpHelper.getInstance(context).getString("hanwei_user_token"));
        params_zuhe.put("batch_number", batch_number);
        params_zuhe.put("type", 4);
        params_zuhe.put("timestamp", timestamp);

        // Example: with batch_number B1, timestamp 1000 and token T, the string signed is
        // batch_number=B1&timestamp=1000&token=T&type=4&key= followed by the key constant.
        form.setSign(getSign(params_zuhe));
        Object observable = RxHelper.handleResult(RxHelper.applySchedulers(commonApi.receiveCouponDetail(form))).as(AutoDispose.autoDisposable(this));
        GeneralObserverSubscriber subscriber = new GeneralObserverSubscriber() {

            // Builds a fresh bean carrying the server message and position, so failures reach the
            // same observer as successes and must be told apart by the bean's contents.
            @Override
            public void handleServerFailure(Throwable throwable, int code, String msg) {
                ReceiveCouponDetailAndVipBean bean = new ReceiveCouponDetailAndVipBean();
                bean.setMsg(msg);
                bean.setPosition(position);
                receiveCouponDetail.setValue(bean);
            }

            @Override
            public void handleServerSuccess(Object data) {
                ReceiveCouponDetailAndVipBean bean = (ReceiveCouponDetailAndVipBean) data;
                bean.setPosition(position);
                receiveCouponDetail.setValue(bean);
            }
        };
        ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) observable;
        proxy.subscribe(subscriber);
    }

    /**
     * 算sign数据
     *
     * @param parms 参数集合
     * @return 算好的sign值，参数异常时为空字符串
     */
    private String getSign(Map<String, Object> parms) {
        String signStr;
        try {
                /* 第一步：把字典按Key的字母顺序排序 */
            Set<String> keys = parms.keySet();
            String[] keysArr = keys.toArray(new String[keys.size()]);
            // Sorting the keys makes the string independent of HashMap iteration order, so the
            // same parameters always give the same sign.
            Arrays.sort(keysArr);
                /* 第二步：把所有参数名和参数值串在一起 ；以key=param的格式进行拼接，以&符号连接参数，其中为空的参数不用于参与签名和签名为空的参数 */
            StringBuilder queryString = new StringBuilder();
            for (String key : keysArr) {
                // Skips a sign entry, any value whose toString is empty and any array value; a
                // null value throws here and ends in the empty-string return.
                if (!"sign".equals(key) && !TextUtils.isEmpty(parms.get(key).toString())
                        && !parms.get(key).getClass().isArray()) {
                    // Every kept pair ends with &, and the key pair appended next follows it, so
                    // the result never ends in a bare &.
                    queryString.append(key).append("=").append(parms.get(key)).append("&");
                }
            }
                /* 第三步：在第二步的结果基础上拼接Key (key=$key)，生成字符串signStr  */
            queryString.append("key=").append("YOUR_SIGN_KEY");
            signStr = queryString.toString();
        } catch (Exception e) {
            return "";
        }
                /* 第四步：然后对 QueryString 进行 MD5 加密，转成大写十六进制，则得到签名参数 sign */
        byte[] byteArray;
        try {
            // MD5 and UTF-8 are required on every Java platform, so the two catches only turn
            // checked exceptions into unchecked ones.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byteArray = md5.digest(signStr.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // MD5 yields 16 bytes, so the buffer is sized for the 32 hex characters they become.
        StringBuilder md5StrBuff = new StringBuilder(byteArray.length * 2);
        for (byte aByteArray : byteArray) {
            // 0xFF & widens the signed byte to 0..255, so -1 becomes ff; values below 16 give one
            // hex digit and get a leading 0, e.g. 10 becomes 0a.
            if (Integer.toHexString(0xFF & aByteArray).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & aByteArray));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & aByteArray));
            }
        }
        // Hex letters are uppercased only at the end, so 0a becomes 0A in the returned sign.
        return md5StrBuff.toString().toUpperCase();// 字母大写
    }


}
