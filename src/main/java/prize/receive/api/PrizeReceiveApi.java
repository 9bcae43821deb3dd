/*
 * Retrofit declaration of the award-claim endpoint: receivePrize posts the form as the request
 * body and emits a PrizeReceiveBean wrapped in GeneralEntity.
 */
package prize.receive.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.prize.prizereceive.api.PrizeReceiveForm;
import com.telrozo.hanwei.business.prize.prizereceive.model.PrizeReceiveBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PrizeReceiveApi {

    @POST("/v1_activity_lottery/receiveAward")
    Observable<GeneralEntity<PrizeReceiveBean>> receivePrize(@Body PrizeReceiveForm form);
}
