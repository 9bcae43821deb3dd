/*
 * Retrofit service interface with one POST call. It sends the home marketing goods form as the
 * request body and returns an RxJava Observable of the wrapped goods list.
 */
package home.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.home.api.HomeMarketingGoodsForm;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeGoodsApi {

    // 首页 商品列表
    @POST("/goods/v1/marketing/home/goods")
    public Observable<GeneralEntity<HomeGoodListBean>> fetchHomeGoods(@Body HomeMarketingGoodsForm homeMarketingGoodsForm);
}
