/*
 * Retrofit service with five POST endpoints, each returning an RxJava Observable of a
 * GeneralEntity that wraps the response bean.
 */
package app.usercenter.userinfo.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.userinfo.model.GetNickNameRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.PlacementCheckBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.PlacementCheckRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.TrainConsultantRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoGiftBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoTrainBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserInfoApi {

    /**
     * With Retrofit's Rx call adapter, the request is sent only when the Observable is subscribed.
     * A path starting with a slash resolves from the host root of the base URL.
     */
    @POST("/v1_user_my/info")
    Observable<GeneralEntity<UserInfoBean>> fetchUserInfo();

    /**
     * bindSuperior and fetchNicknameByCpId send the same GetNickNameRequestForm type as their
     * body.
     */
    @POST("/v1_user_inviteCode/setSuperior")
    Observable<GeneralEntity<UserInfoGiftBean>> bindSuperior(@Body GetNickNameRequestForm form);

    @POST("/v1_user_index/placementCheck")
    Observable<GeneralEntity<PlacementCheckBean>> fetchPlacementCheck(@Body PlacementCheckRequestForm form);

    @POST("/v1_user_index/setPlacementCpId")
    Observable<GeneralEntity<UserInfoTrainBean>> bindPlacementCpId(@Body TrainConsultantRequestForm placementForm);

    @POST("/v1_user_inviteCode/getNicknameByCpid")
    Observable<GeneralEntity<UserInfoBean>> fetchNicknameByCpId(@Body GetNickNameRequestForm form);
}
