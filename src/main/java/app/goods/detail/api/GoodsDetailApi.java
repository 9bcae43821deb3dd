/*
 * Declares the Retrofit endpoints behind the goods-detail screen. They cover the detail itself,
 * region lookup by coordinate, adding to the cart and the cart count, recommendations, stock by
 * region, favourites, banner config, coupons and bargaining. Every method is a POST whose form
 * object becomes the request body, and each returns an RxJava Observable of a GeneralEntity
 * envelope around the response bean. A request runs only when its Observable is subscribed, which
 * the view model does after passing it through RxHelper and AutoDispose.
 */
package app.goods.detail.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailBannerConfigBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailCouponListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReceiveCouponDetailAndVipBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReqGoodsDetailCouponListForm;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReqReceiveCouponDetailAndVipBeanForm;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.StockByRegionBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.GoodsDetailAddCartBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.ReqGoodsDetailAddCartForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailRecommendBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailRecommendForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.RegionByCoordinateBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqGoodsDetailForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqRegionByCoordinateForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqShopCartCountForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqStockByRegionForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ShopCartCountBean;
import com.telrozo.hanwei.business.goods.goodsdetail.property.model.ReqGoodsDetailPropertyCollectForm;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.model.GoodsDetailBargainBean;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.model.ReqBargainForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Has no implementation in code; ServiceFactory.create hands back an instance for it, and each
 * method call only describes a request, so building an Observable without subscribing sends
 * nothing.
 */
public interface GoodsDetailApi {
    /**
     * 商品详情
     */
    @POST("/v1_goods_detail/index")
    Observable<GeneralEntity<GoodsDetailBean>> getGoodsDetail(@Body ReqGoodsDetailForm form);

    /**
     * 配送按钮：获取区域信息
     */
    @POST("/v1_goods_search/getRegionByCoordinate")
    Observable<GeneralEntity<RegionByCoordinateBean>> getRegionByCoordinate(@Body ReqRegionByCoordinateForm form);

    /**
     * 底部加购物车
     */
    @POST("/v1_cart_index/addCart")
    Observable<GeneralEntity<GoodsDetailAddCartBean>> addToCart(@Body ReqGoodsDetailAddCartForm form);

    /**
     * 底部购物车数量
     */
    @POST("/v1_cart_search/cartGoodsNum")
    Observable<GeneralEntity<ShopCartCountBean>> getCartGoodsNum(@Body ReqShopCartCountForm form);

    /**
     * 商品详情推荐
     */
    @POST("/v1_cart_index/guessYourLike")
    Observable<GeneralEntity<GoodsDetailRecommendBean>> guessYourLike(@Body GoodsDetailRecommendForm form);

    /**
     * Takes the region-keyed stock form; the view model publishes the StockByRegionBean it yields
     * through stockByRegion, so the screen sees a response only through that LiveData.
     */
    @POST("/v1_goods_search/getStockByRegion")
    Observable<GeneralEntity<StockByRegionBean>> getStockByRegion(@Body ReqStockByRegionForm form);

    /**
     * The three favourite calls share ReqGoodsDetailPropertyCollectForm and declare only BaseBean
     * as payload, so they expose no endpoint-specific fields beyond what GeneralEntity carries.
     */
    @POST("/v1_goods_index/hasCollectMerchandise")
    Observable<GeneralEntity<BaseBean>> hasCollectMerchandise(@Body ReqGoodsDetailPropertyCollectForm form);

    /**
     * Uses the same form as the check and add calls, so one filled form can be reused for all
     * three.
     */
    @POST("/v1_goods_index/delMyCollectedMerchandise")
    Observable<GeneralEntity<BaseBean>> delMyCollectedMerchandise(@Body ReqGoodsDetailPropertyCollectForm form);

    /**
     * The add counterpart of the removal call above; which one to send is left to the caller,
     * since the interface keeps no favourite state.
     */
    @POST("/v1_goods_index/collection")
    Observable<GeneralEntity<BaseBean>> collection(@Body ReqGoodsDetailPropertyCollectForm form);

    /**
     * Banner 配置
     */
    @POST("/v1_activity_marketingHall/bannerConfig")
    Observable<GeneralEntity<GoodsDetailBannerConfigBean>> fetchBannerConfig();

    /**
     * 获取优惠券列表
     */
    @POST("/coupon/v1/couponInfo/getCouponListToDetail")
    Observable<GeneralEntity<GoodsDetailCouponListBean>> fetchCouponList(@Body ReqGoodsDetailCouponListForm form);

    /**
     * 领取优惠券
     */
    @POST("/coupon/v1/coupon/receiveCouponDetailAndVip")
    Observable<GeneralEntity<ReceiveCouponDetailAndVipBean>> receiveCouponDetail(@Body ReqReceiveCouponDetailAndVipBeanForm form);

    /**
     * 砍价：发起砍价
     */
    @POST("/v1_activity_bargain/sponsorBargain")
    Observable<GeneralEntity<GoodsDetailBargainBean>> sponsorBargain(@Body ReqBargainForm form);


}
