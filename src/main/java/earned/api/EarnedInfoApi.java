/*
 * Declares an endpoint that posts a UserEarnInfoForm as the request body and returns an Observable
 * of the earned-info list wrapped in GeneralEntity.
 */
package earned.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.earned.model.EarnedInfoListBean;
import com.telrozo.hanwei.business.usercenter.earned.model.UserEarnInfoForm;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Body;

public interface EarnedInfoApi {

    @POST("/v1_user_my/getUserEarnInfo")
    Observable<GeneralEntity<EarnedInfoListBean>> loadEarnedInfo(@Body UserEarnInfoForm params);

}
