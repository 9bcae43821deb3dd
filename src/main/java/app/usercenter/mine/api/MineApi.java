package app.usercenter.mine.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MultiAccountBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MyCouponBean;
import com.telrozo.hanwei.business.usercenter.mine.model.ReqWeChatBindForm;
import com.telrozo.hanwei.business.usercenter.mine.model.WeChatBindBean;

import f.a.i_2;

import l.c0.l_2;

/**
 * Request paths for the user center page. Each call takes at most one body form. Its payload comes
 * back wrapped in GeneralEntity, which the view model unwraps through GeneralObserverSubscriber.
 */
public interface MineApi {

    /**
     * 获取个人用户信息
     */
    @l_2("/v1_user_my/index")
    i_2<GeneralEntity<MineCenterUserInfoBean>> getMineCenterUserInfo();
    /**
     * 微信绑定
     */
    @l_2("/v1_user_login/weChatBind")
    i_2<GeneralEntity<WeChatBindBean>> bindWeChat(@l.c0.a_2 ReqWeChatBindForm reqWeChatBindForm);
    /**
     * 获取优惠券
     */
    @l_2("/coupon/v1/myCoupon/getMyCouponUnread")
    i_2<GeneralEntity<MyCouponBean>> getUnreadCoupons();
    /**
     * 多端切换
     */
    @l_2("/v1_user_login/switchAccount")
    i_2<GeneralEntity<MultiAccountBean>> switchAccount();
}
