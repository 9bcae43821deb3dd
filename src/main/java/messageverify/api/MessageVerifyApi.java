package messageverify.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;
import com.telrozo.hanwei.business.usercenter.income.messageverify.api.MessageVerifyRequestForm;
import com.telrozo.hanwei.business.usercenter.income.messageverify.model.BankBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeIsBindBankCardBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 短信验证界面相关请求
 */

public interface MessageVerifyApi {
    /**
     * 识别银行卡
     * @param form 表单
     */
    @l_2("/v1_user_bank/ocr")
    i_2<GeneralEntity<BankCardInfoBean>> recognizeBankCard(@a_2 MessageVerifyRequestForm form);

    /**
     * 根据银行卡号获取银行信息
     * @param form 表单
     */
    @l_2("/v1_user_bank/getInfoByNumber")
    i_2<GeneralEntity<BankBean> > getBankInfoByNumber(@a_2 MessageVerifyRequestForm form);

    /**
     * 创建银行卡信息接口
     * @param form 表单
     */
    @l_2("/v1_user_withdrawal/createBankInfo")
    i_2<GeneralEntity<IncomeIsBindBankCardBean>> createBankInfo(@a_2 MessageVerifyRequestForm form);
}
