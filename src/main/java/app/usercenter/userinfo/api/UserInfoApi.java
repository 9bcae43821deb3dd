package app.usercenter.userinfo.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.userinfo.model.GetNickNameRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.PlacementCheckBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.PlacementCheckRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.TrainConsultantRequestForm;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoGiftBean;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoTrainBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Declares the user-info endpoints. Every call returns a GeneralEntity wrapping the payload type
 * given here.
 */
public interface UserInfoApi {

    @l_2("/v1_user_my/info")
    i_2<GeneralEntity<UserInfoBean>> fetchUserInfo();

    /**
     * bindSuperior and fetchNicknameByCpId share GetNickNameRequestForm, so changing that form
     * affects both endpoints.
     */
    @l_2("/v1_user_inviteCode/setSuperior")
    i_2<GeneralEntity<UserInfoGiftBean>> bindSuperior(@a_2 GetNickNameRequestForm form);

    @l_2("/v1_user_index/placementCheck")
    i_2<GeneralEntity<PlacementCheckBean>> fetchPlacementCheck(@a_2 PlacementCheckRequestForm form);

    @l_2("/v1_user_index/setPlacementCpId")
    i_2<GeneralEntity<UserInfoTrainBean>> bindPlacementCpId(@a_2 TrainConsultantRequestForm placementForm);

    @l_2("/v1_user_inviteCode/getNicknameByCpid")
    i_2<GeneralEntity<UserInfoBean>> fetchNicknameByCpId(@a_2 GetNickNameRequestForm form);
}
