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

import f.a.i_2;

import l.c0.l_2;

//优惠卷中心
public interface CouponApi {

    //优惠卷中心列表
    @l_2("/coupon/v1/coupon/getCouponCenterList")
    i_2<GeneralEntity<CouponCenterListBean>> getCouponCenterList();

    //我的优惠券列表
    @l_2("/coupon/v1/myCoupon/getMyCouponList")
    i_2<GeneralEntity<CouponListBean>> getMyCouponList(@l.c0.a_2 CouponListRequestForm queryForm);

    //搜索优惠券适用的商品
    @l_2("/v1_goods_search/index")
    i_2<GeneralEntity<CouponProductListBean>> searchCouponProducts(@l.c0.a_2 CouponProductListRequestForm queryForm);

    //赠送优惠卷信息
    @l_2("/coupon/v1/MyCoupon/getGiveCouponInfo")
    i_2<GeneralEntity<GiveCouponInfoBean>> getGiveCouponInfo(@l.c0.a_2 GiveCouponInfoRequestForm queryForm);

    //转赠优惠券
    @l_2("/coupon/v1/MyCoupon/giveCoupon")
    i_2<GeneralEntity<String>> giveCoupon(@l.c0.a_2 GiveCouponRequestForm queryForm);

    //修改赠送优惠卷备注
    @l_2("/coupon/v1/MyCoupon/updateCouponRemark")
    i_2<GeneralEntity<String>> updateCouponRemark(@l.c0.a_2 UpdateCouponRemarkRequestForm queryForm);

    //获取用户信息
    @l_2("/coupon/v1/MyCoupon/getUser")
    i_2<GeneralEntity<UserBean>> getCouponUser(@l.c0.a_2 UserRequestForm queryForm);

    //标记已读
    @l_2("/coupon/v1/myCoupon/setMyCouponRead")
    i_2<GeneralEntity<MyCouponBean>> setMyCouponRead();

    //获取赠送优惠券列表
    @l_2("/coupon/v1/MyCoupon/getMyGiveCouponList")
    i_2<GeneralEntity<CouponListBean>> getMyGiveCouponList(@l.c0.a_2 CouponListRequestForm queryForm);
}
