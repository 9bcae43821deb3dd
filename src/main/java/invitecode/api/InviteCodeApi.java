package invitecode.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.invitecode.model.InviteCodeBean;
import com.telrozo.hanwei.business.usercenter.invitecode.model.SetInviteNickNameRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls wrap their payload in GeneralEntity. setNickname takes the whole form as its single
 * Body-annotated parameter.
 */
public interface InviteCodeApi {
    @POST("/v1_user_inviteCode/getInvitationInfo")
    Observable<GeneralEntity<InviteCodeBean>> getInvitationInfo();

    @POST("/v1_user_my/setNickname")
    Observable<GeneralEntity<BaseBean>> setNickname(@Body SetInviteNickNameRequestForm requestForm);
}
