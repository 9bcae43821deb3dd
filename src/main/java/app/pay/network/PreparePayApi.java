/*
 * Retrofit endpoint that posts a PreparePayForm as the request body and returns the server's
 * prepay result wrapped in GeneralEntity.
 */
package app.pay.network;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.pay.alipay.PreparePayForm;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Body;

public interface PreparePayApi {

    /**
     * The path starts with '/', so it resolves against the host root of the base URL.
     */
    @POST("/v1_pay_index/preparePay")
    Observable<GeneralEntity<PreparePayResultBean>> preparePay(@Body PreparePayForm form);
}
