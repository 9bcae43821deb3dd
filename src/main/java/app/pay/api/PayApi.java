/*
 * Declares the payment-complete endpoints as Retrofit POST calls. Each call returns an RxJava
 * Observable of a GeneralEntity that wraps the bean for that call. Methods that take a form send
 * it as the request body through @Body, and the others post without a body. No request is made
 * until a caller subscribes.
 */
package app.pay.api;

import com.syverio.networklib.entity.GeneralEntity;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL. Any
 * path segment in that base is replaced. The coupon calls share a /coupon/v1 prefix.
 * getBannerConfig returns the ActivityBannerBean that ActivityBannerObserver reads.
 */
public interface PayApi {
    /**
     * 按条件获取优惠券
     *
     * @return 接口
     */
    @POST("/coupon/v1/coupon/getCouponByCondition")
    Observable<GeneralEntity<PayCouponsBean>> getCouponsByCondition(@Body PayCouponsForm form);

    /**
     * 一键领取
     *
     * @return 接口
     */
    @POST("/coupon/v1/coupon/bulkReceiveCoupon")
    Observable<GeneralEntity<PayCouponsReceiveBean>> bulkReceiveCoupons(@Body PayCouponsReceiveForm form);

    /**
     * 通知支付
     *
     * @param form 表单
     * @return 实体
     */
    @POST("/v1_pay_index/noticePay")
    Observable<GeneralEntity<PayStatusBean>> noticePay(@Body PayStatusForm form);

    /**
     * Banner配置
     *
     * @return 实体
     */
    @POST("/v1_activity_marketingHall/bannerConfig")
    Observable<GeneralEntity<ActivityBannerBean>> getBannerConfig();

    /**
     * 成长计划轨迹
     *
     * @return 实体
     */
    @POST("/v1_activity_growthPlan/track")
    Observable<GeneralEntity<FreshTrackBean>> getFreshTrack();

    /**
     * 抽奖
     *
     * @return 实体
     */
    @POST("/v1_user_my/runLotteryAward")
    Observable<GeneralEntity<LuckyBean>> runLottery();

    /**
     * 抽奖奖品（九宫格的八个奖品）
     *
     * @return 实体
     */
    @POST("/v1_user_my/lotteryAwardList")
    Observable<GeneralEntity<LotteryAwardListBean>> lotteryAwardList();
}
