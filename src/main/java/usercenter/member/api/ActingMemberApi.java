package usercenter.member.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberLoginBean;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberLoginForm;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorBean;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 代理会员的校验与登录接口
 */
public interface ActingMemberApi {

    /**
     * Payloads arrive wrapped in GeneralEntity. The view model's subscriber receives only the
     * inner bean on success.
     */
    @l_2("/v1_user_acting/validator")
    i_2<GeneralEntity<ActingMemberValidatorBean>> validate(@a_2 ActingMemberValidatorRequestForm requestForm);

    /**
     * The result of this call is what ActingMemberViewModel.loginResult publishes.
     */
    @l_2("/v1_user_acting/login")
    i_2<GeneralEntity<ActingMemberLoginBean>> login(@a_2 ActingMemberLoginForm loginForm);
}
