/*
 * Retrofit service interface for the user center: four POST endpoints, each returning an RxJava
 * Observable whose payload is wrapped in GeneralEntity. UserCenterViewModel gets an implementation
 * from ServiceFactory.create and runs each call through RxHelper before it publishes the result.
 */
package app.usercenter.mine.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.mine.model.MineCenterUserInfoBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MultiAccountBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MyCouponBean;
import com.telrozo.hanwei.business.usercenter.mine.model.ReqWeChatBindForm;
import com.telrozo.hanwei.business.usercenter.mine.model.WeChatBindBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Body;

public interface MineApi {

    /**
     * 获取个人用户信息
     */
    @POST("/v1_user_my/index")
    Observable<GeneralEntity<MineCenterUserInfoBean>> getMineCenterUserInfo();
    /**
     * 微信绑定
     */
    @POST("/v1_user_login/weChatBind")
    Observable<GeneralEntity<WeChatBindBean>> bindWeChat(@Body ReqWeChatBindForm reqWeChatBindForm);
    /**
     * 获取优惠券
     */
    @POST("/coupon/v1/myCoupon/getMyCouponUnread")
    Observable<GeneralEntity<MyCouponBean>> getUnreadCoupons();
    /**
     * 多端切换
     */
    @POST("/v1_user_login/switchAccount")
    Observable<GeneralEntity<MultiAccountBean>> switchAccount();
}
