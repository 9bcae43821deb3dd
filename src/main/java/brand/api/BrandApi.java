/*
 * Retrofit service describing the brand, cross-border, goods, special, notice and live endpoints.
 * Each method POSTs its form object as the request body. It returns an RxJava Observable of a
 * GeneralEntity wrapper around the expected model. Nothing is sent until that Observable is
 * subscribed.
 */
package brand.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.brand.api.BrandListForm;
import com.telrozo.hanwei.business.brand.api.CrossBorderListForm;
import com.telrozo.hanwei.business.brand.api.LiveListForm;
import com.telrozo.hanwei.business.brand.api.NoticeListForm;
import com.telrozo.hanwei.business.newstart.api.SpecialForm;
import com.telrozo.hanwei.business.brand.model.LiveListBean;
import com.telrozo.hanwei.business.brand.model.NoticeListBean;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListFrom;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BrandApi {
    @POST("/v1_activity_betterChoice/list")
    Observable<GeneralEntity<HomeGoodListBean>> getBrandList(@Body BrandListForm requestBody);
    /**
     * Shares its path with getGoodsList; the two differ only in the form type they send.
     */
    @POST("/v1_goods_search/index")
    Observable<GeneralEntity<HomeGoodListBean>> getCrossBorderList(@Body CrossBorderListForm requestBody);
    @POST("/v1_activity_betterChoice/special")
    Observable<GeneralEntity<SpecialBean>> getSpecial(@Body SpecialForm requestBody);
    /**
     * Uses the same search path as getCrossBorderList but sends a ReqGoodsListFrom, so the server
     * tells them apart only by body content.
     */
    @POST("/v1_goods_search/index")
    Observable<GeneralEntity<HomeGoodListBean>> getGoodsList(@Body ReqGoodsListFrom requestBody);
    @POST("/v1_weChat_live/noticeList")
    Observable<GeneralEntity<NoticeListBean>> getNoticeList(@Body NoticeListForm requestBody);
    @POST("/v1_weChat_Live/liveList")
    Observable<GeneralEntity<LiveListBean>> getLiveList(@Body LiveListForm requestBody);
}
