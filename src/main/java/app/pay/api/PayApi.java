package app.pay.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.pay.paycomplete.api.PayCouponsForm;
import com.telrozo.hanwei.business.pay.paycomplete.api.PayCouponsReceiveForm;
import com.telrozo.hanwei.business.pay.paycomplete.api.PayStatusForm;
import com.telrozo.hanwei.business.pay.paycomplete.model.ActivityBannerBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.FreshTrackBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.LuckyBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsReceiveBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayStatusBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface PayApi {
    /**
     * 按条件获取优惠券
     *
     * @return 接口
     */
    @l_2("/coupon/v1/coupon/getCouponByCondition")
    i_2<GeneralEntity<PayCouponsBean>> getCouponsByCondition(@a_2 PayCouponsForm form);

    /**
     * 一键领取
     *
     * @return 接口
     */
    @l_2("/coupon/v1/coupon/bulkReceiveCoupon")
    i_2<GeneralEntity<PayCouponsReceiveBean>> bulkReceiveCoupons(@a_2 PayCouponsReceiveForm form);

    /**
     * 通知支付
     *
     * @param form 表单
     * @return 实体
     */
    @l_2("/v1_pay_index/noticePay")
    i_2<GeneralEntity<PayStatusBean>> noticePay(@a_2 PayStatusForm form);

    /**
     * Banner配置
     *
     * @return 实体
     */
    @l_2("/v1_activity_marketingHall/bannerConfig")
    i_2<GeneralEntity<ActivityBannerBean>> getBannerConfig();

    /**
     * 成长计划轨迹
     *
     * @return 实体
     */
    @l_2("/v1_activity_growthPlan/track")
    i_2<GeneralEntity<FreshTrackBean>> getFreshTrack();

    /**
     * 抽奖
     *
     * @return 实体
     */
    @l_2("/v1_user_my/runLotteryAward")
    i_2<GeneralEntity<LuckyBean>> runLottery();
}
