/*
 * Declares the Retrofit endpoints for the bargain feature. Each method POSTs its form object as
 * the JSON request body to a fixed path and returns an RxJava Observable that emits the response
 * wrapped in GeneralEntity.
 */
package app.bargain.api2;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceBean;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceForm;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutRecommendBean;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutRecommendForm;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceBean;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations, and with the RxJava adapter the
 * request is sent only when the returned Observable is subscribed.
 */
public interface BargainApi {

    // 砍价明细
    @POST("/v1_activity_bargain/detail")
    Observable<GeneralEntity<ContinueCutPriceBean>> fetchBargainDetail(
            @Body ContinueCutPriceForm form);

    // 砍价列表
    @POST("/v1_activity_bargain/myBargainList")
    Observable<GeneralEntity<MyCutPriceBean>> fetchMyBargainList(
            @Body MyCutPriceForm form);

    // 砍价推荐
    @POST("/v1_activity_bargain/recommend")
    Observable<GeneralEntity<ContinueCutRecommendBean>> fetchRecommend(
            @Body ContinueCutRecommendForm form);
}
