package coupon.api;

import com.syverio.networklib.entity.GeneralEntity;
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

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Body;

//优惠卷中心
public interface CouponApi {

    //优惠卷中心列表
    @POST("/coupon/v1/coupon/getCouponCenterList")
    Observable<GeneralEntity<CouponCenterListBean>> getCouponCenterList();

    //我的优惠券列表
    @POST("/coupon/v1/myCoupon/getMyCouponList")
    Observable<GeneralEntity<CouponListBean>> getMyCouponList(@Body CouponListRequestForm queryForm);

    //搜索优惠券适用的商品
    @POST("/v1_goods_search/index")
    Observable<GeneralEntity<CouponProductListBean>> searchCouponProducts(@Body CouponProductListRequestForm queryForm);

    //赠送优惠卷信息
    @POST("/coupon/v1/MyCoupon/getGiveCouponInfo")
    Observable<GeneralEntity<GiveCouponInfoBean>> getGiveCouponInfo(@Body GiveCouponInfoRequestForm queryForm);

    //转赠优惠券
    @POST("/coupon/v1/MyCoupon/giveCoupon")
    Observable<GeneralEntity<String>> giveCoupon(@Body GiveCouponRequestForm queryForm);

    //修改赠送优惠卷备注
    @POST("/coupon/v1/MyCoupon/updateCouponRemark")
    Observable<GeneralEntity<String>> updateCouponRemark(@Body UpdateCouponRemarkRequestForm queryForm);

    //获取用户信息
    @POST("/coupon/v1/MyCoupon/getUser")
    Observable<GeneralEntity<UserBean>> getCouponUser(@Body UserRequestForm queryForm);

    //标记已读
    @POST("/coupon/v1/myCoupon/setMyCouponRead")
    Observable<GeneralEntity<MyCouponBean>> setMyCouponRead();

    //获取赠送优惠券列表
    @POST("/coupon/v1/MyCoupon/getMyGiveCouponList")
    Observable<GeneralEntity<CouponListBean>> getMyGiveCouponList(@Body CouponListRequestForm queryForm);
}
