package calmevio.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.calmevio.api.CalmeVioRequestForm;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.CalmeVioBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 提现申请
 */

public interface WithdrawalApi {

    /**
     * 提现提示文案
     */
    @l_2("/v1_user_withdrawal/getWithdrawalHint")
    i_2<GeneralEntity<CalmeVioBean> > getWithdrawalHint();

    /**
     * 申请
     * @param form 表单
     */
    @l_2("/v1_user_withdrawal/apply")
    i_2<GeneralEntity<CalmeVioBean> > applyWithdrawal(@a_2 CalmeVioRequestForm form);
}
