package earned.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.earned.model.EarnedInfoListBean;
import com.telrozo.hanwei.business.usercenter.earned.model.UserEarnInfoForm;

import f.a.i_2;

import l.c0.l_2;

/**
 * Requests earned info for the given form. The response wraps an EarnedInfoListBean.
 */
public interface EarnedInfoApi {

    @l_2("/v1_user_my/getUserEarnInfo")
    i_2<GeneralEntity<EarnedInfoListBean>> loadEarnedInfo(@l.c0.a_2 UserEarnInfoForm params);

}
