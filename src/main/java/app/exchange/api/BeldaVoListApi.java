/*
 * Retrofit service with one call that posts a BeldaVoListForm as the request body and emits the
 * wrapped BeldaVoListBean through an RxJava Observable.
 */
package app.exchange.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.api.BeldaVoListForm;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.BeldaVoListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BeldaVoListApi {
    @POST("/v1_cart_search/listExchange")
    Observable<GeneralEntity<BeldaVoListBean>> fetchBeldaVoList(@Body BeldaVoListForm form);
}
