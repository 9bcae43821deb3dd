package app.goods.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.goods.goodslist.model.ActivityInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsFilterListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.MyCouponInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListFrom;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListGuessForm;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqMyCouponInfoFrom;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqPromotionInfoFrom;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Every response wraps the named bean in GeneralEntity. The paths are server-relative.
 */
public interface GoodsListApi {

    /**
     * searchGoods and searchFilter take the same form, so one set of query values drives both the
     * results and the filter options.
     */
    @l_2("/v1_goods_search/index")
    i_2<GeneralEntity<GoodsListBean>> searchGoods(@a_2 ReqGoodsListFrom reqGoodsListFrom);
    @l_2("/v1_goods_search/filter")
    i_2<GeneralEntity<GoodsFilterListBean>> searchFilter(@a_2 ReqGoodsListFrom reqGoodsListFrom);
    @l_2("/v1_activity_index/getPromotionsInfo")
    i_2<GeneralEntity<ActivityInfoBean>> getPromotionsInfo(@a_2 ReqPromotionInfoFrom reqPromotionInfoFrom);
    @l_2("/coupon/v1/myCoupon/getMyCouponDetail")
    i_2<GeneralEntity<MyCouponInfoBean>> getMyCouponDetail(@a_2 ReqMyCouponInfoFrom reqMyCouponInfoFrom);
    /**
     * Returns GoodsListBean, the same shape as the search results.
     */
    @l_2("/v1_cart_index/guessYourLike")
    i_2<GeneralEntity<GoodsListBean>> guessYourLike(@a_2 ReqGoodsListGuessForm reqGoodsListGuessForm);

}
