/*
 * Retrofit declarations for the point exchange screen's network calls: usable points, a page of
 * exchangeable goods, banner slides, and adding a SKU to the cart. Each method is a POST to a
 * fixed path. The form argument is sent as the request body. Each returns an RxJava Observable of
 * the server's GeneralEntity envelope, and with Retrofit's RxJava adapter the request is sent only
 * when that Observable is subscribed.
 */
package app.point.exchange.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.GoodsDetailAddCartBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.ReqGoodsDetailAddCartForm;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.GoodsRecommendBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointExchangeBannerForm;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointGoodsListRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PointExchangeApi {
    @POST("/v1_user_my/payPoints")
    Observable<GeneralEntity<MyPointBean>> getPayPoints();

    /**
     * Paging and sort order travel inside the form; the sort listeners set its page and sort
     * fields before each reload.
     */
    @POST("/goods/v1/marketing/credit/exchange/goods")
    Observable<GeneralEntity<GoodsRecommendBean>> getGoodsList(@Body PointGoodsListRequestForm form);

    @POST("/v1_index_index/slides")
    Observable<GeneralEntity<HomeBannerBean>> getBanners(@Body PointExchangeBannerForm form);

    @POST("/v1_cart_index/addCart")
    Observable<GeneralEntity<GoodsDetailAddCartBean>> addCart(@Body ReqGoodsDetailAddCartForm form);

}
