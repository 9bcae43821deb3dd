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

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface GoodsDetailApi {
    /**
     * 商品详情
     */
    @l_2("/v1_goods_detail/index")
    i_2<GeneralEntity<GoodsDetailBean>> getGoodsDetail(@a_2 ReqGoodsDetailForm form);

    /**
     * 配送按钮：获取区域信息
     */
    @l_2("/v1_goods_search/getRegionByCoordinate")
    i_2<GeneralEntity<RegionByCoordinateBean>> getRegionByCoordinate(@a_2 ReqRegionByCoordinateForm form);

    /**
     * 底部加购物车
     */
    @l_2("/v1_cart_index/addCart")
    i_2<GeneralEntity<GoodsDetailAddCartBean>> addToCart(@a_2 ReqGoodsDetailAddCartForm form);

    /**
     * 底部购物车数量
     */
    @l_2("/v1_cart_search/cartGoodsNum")
    i_2<GeneralEntity<ShopCartCountBean>> getCartGoodsNum(@a_2 ReqShopCartCountForm form);

    /**
     * 商品详情推荐
     */
    @l_2("/v1_cart_index/guessYourLike")
    i_2<GeneralEntity<GoodsDetailRecommendBean>> guessYourLike(@a_2 GoodsDetailRecommendForm form);

    @l_2("/v1_goods_search/getStockByRegion")
    i_2<GeneralEntity<StockByRegionBean>> getStockByRegion(@a_2 ReqStockByRegionForm form);

    @l_2("/v1_goods_index/hasCollectMerchandise")
    i_2<GeneralEntity<BaseBean>> hasCollectMerchandise(@a_2 ReqGoodsDetailPropertyCollectForm form);

    @l_2("/v1_goods_index/delMyCollectedMerchandise")
    i_2<GeneralEntity<BaseBean>> delMyCollectedMerchandise(@a_2 ReqGoodsDetailPropertyCollectForm form);

    @l_2("/v1_goods_index/collection")
    i_2<GeneralEntity<BaseBean>> collection(@a_2 ReqGoodsDetailPropertyCollectForm form);

    /**
     * Banner 配置
     */
    @l_2("/v1_activity_marketingHall/bannerConfig")
    i_2<GeneralEntity<GoodsDetailBannerConfigBean>> fetchBannerConfig();

    /**
     * 获取优惠券列表
     */
    @l_2("/coupon/v1/couponInfo/getCouponListToDetail")
    i_2<GeneralEntity<GoodsDetailCouponListBean>> fetchCouponList(@a_2 ReqGoodsDetailCouponListForm form);

    /**
     * 领取优惠券
     */
    @l_2("/coupon/v1/coupon/receiveCouponDetailAndVip")
    i_2<GeneralEntity<ReceiveCouponDetailAndVipBean>> receiveCouponDetail(@a_2 ReqReceiveCouponDetailAndVipBeanForm form);

    /**
     * 砍价：发起砍价
     */
    @l_2("/v1_activity_bargain/sponsorBargain")
    i_2<GeneralEntity<GoodsDetailBargainBean>> sponsorBargain(@a_2 ReqBargainForm form);


}
