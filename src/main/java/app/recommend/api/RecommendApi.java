package app.recommend.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartRecommendForm;
import com.telrozo.hanwei.common.recommend.model.RecommendBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 猜你喜欢api
 */

public interface RecommendApi {
    /**
     * 获取猜你喜欢根据分页信息
     */
    @POST("/v1_cart_index/guessYourLike")
    Observable<GeneralEntity<RecommendBean>> fetchRecommend(@Body ShoppingCartRecommendForm form);

}
