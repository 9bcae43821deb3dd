/*
 * Retrofit declaration of the prize-list endpoint: fetchPrizeList posts the paging form as the
 * request body and emits a PrizeListBean wrapped in GeneralEntity.
 */
package prize.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.prize.prizelist.model.PrizeListBean;
import com.telrozo.hanwei.business.prize.prizelist.model.api.PrizeListFrom;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PrizeListApi {

    @POST("/v1_activity_lottery/userLotteryAward")
    Observable<GeneralEntity<PrizeListBean>> fetchPrizeList(@Body PrizeListFrom from);
}
