package invitecode.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.invitecode.model.InviteCodeBean;
import com.telrozo.hanwei.business.usercenter.invitecode.model.SetInviteNickNameRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Both calls wrap their payload in GeneralEntity. setNickname takes the whole form as its single
 * a_2-annotated parameter.
 */
public interface InviteCodeApi {
    @l_2("/v1_user_inviteCode/getInvitationInfo")
    i_2<GeneralEntity<InviteCodeBean>> getInvitationInfo();

    @l_2("/v1_user_my/setNickname")
    i_2<GeneralEntity<BaseBean>> setNickname(@a_2 SetInviteNickNameRequestForm requestForm);
}
