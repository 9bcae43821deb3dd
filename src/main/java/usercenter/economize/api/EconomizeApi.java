/*
 * Retrofit endpoints for the savings screen, both POSTs returning RxJava Observables of
 * GeneralEntity: one with no body fetches the time-based total, the other sends an
 * EconomizeRecordForm holding a page number and returns those records.
 */
package usercenter.economize.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeBean;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordBean;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EconomizeApi {

    @POST("/v1_user_economize/timeTotal")
    Observable<GeneralEntity<EconomizeBean>> fetchTimeTotal();

    @POST("/v1_user_economize/list")
    Observable<GeneralEntity<EconomizeRecordBean>> fetchRecords(@Body EconomizeRecordForm form);
}
