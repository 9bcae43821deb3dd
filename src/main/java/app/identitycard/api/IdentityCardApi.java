package app.identitycard.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.identitycard.api.IdentityCardRequestForm;
import com.telrozo.hanwei.business.usercenter.identitycard.model.ValidatorIdentityCardBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Identity card validation service; IdentityCardViewModel gets its implementation from
 * ServiceFactory.create.
 */
public interface IdentityCardApi {
    @l_2("/v1_user_Identification/validator")
    i_2<GeneralEntity<ValidatorIdentityCardBean>> validateIdentityCard(@a_2 IdentityCardRequestForm form);
}
