/*
 * Declares the goods list screen's network endpoints as Retrofit POST calls. Each call sends its
 * form as the request body and returns an RxJava Observable of GeneralEntity wrapping the response
 * bean.
 */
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoodsListApi {

    /**
     * searchGoods and searchFilter take the same form, so one query can fetch both a result page
     * and its filter options such as categories.
     */
    @POST("/v1_goods_search/index")
    Observable<GeneralEntity<GoodsListBean>> searchGoods(@Body ReqGoodsListFrom reqGoodsListFrom);
    @POST("/v1_goods_search/filter")
    Observable<GeneralEntity<GoodsFilterListBean>> searchFilter(@Body ReqGoodsListFrom reqGoodsListFrom);
    @POST("/v1_activity_index/getPromotionsInfo")
    Observable<GeneralEntity<ActivityInfoBean>> getPromotionsInfo(@Body ReqPromotionInfoFrom reqPromotionInfoFrom);
    @POST("/coupon/v1/myCoupon/getMyCouponDetail")
    Observable<GeneralEntity<MyCouponInfoBean>> getMyCouponDetail(@Body ReqMyCouponInfoFrom reqMyCouponInfoFrom);
    /**
     * Answers with the same GoodsListBean type as searchGoods.
     */
    @POST("/v1_cart_index/guessYourLike")
    Observable<GeneralEntity<GoodsListBean>> guessYourLike(@Body ReqGoodsListGuessForm reqGoodsListGuessForm);

}
