/*
 * Declares the single Retrofit POST that submits an identity card form for validation and returns
 * the server's GeneralEntity-wrapped verdict as an Observable.
 */
package app.identitycard.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.identitycard.api.IdentityCardRequestForm;
import com.telrozo.hanwei.business.usercenter.identitycard.model.ValidatorIdentityCardBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IdentityCardApi {
    @POST("/v1_user_Identification/validator")
    Observable<GeneralEntity<ValidatorIdentityCardBean>> validateIdentityCard(@Body IdentityCardRequestForm form);
}
