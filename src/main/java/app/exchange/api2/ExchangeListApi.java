/*
 * Declares one Retrofit endpoint that POSTs the exchange-list form as the request body. It returns
 * an RxJava Observable that emits the wrapped list result.
 */
package app.exchange.api2;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.exchangezone.exchangelist.api.ExchangeListForm;
import com.telrozo.hanwei.business.exchangezone.exchangelist.model.ExchangeListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExchangeListApi {

    @POST("/v1_activity_exchange/list")
    Observable<GeneralEntity<ExchangeListBean>> fetchExchangeList(@Body ExchangeListForm form);
}
