package income.myincome.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.CodePracticeBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.EwalletConfigBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeInfoListBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeIsBindBankCardBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Income and withdrawal endpoints. Every call returns its payload wrapped in GeneralEntity.
 * IncomeViewModel unwraps it through GeneralObserverSubscriber and passes on only the payload.
 */
public interface IncomeApi {

    /**
     * 用户中心-获取收入账户流水
     *
     * @param requestForm 请求参数
     * @return 返回baseBean
     */
    @l_2("/v1_user_my/creditLog")
    i_2<GeneralEntity<IncomeInfoListBean>> getCreditLog(@a_2 IncomeInfoListRequestForm requestForm);

    /**
     * 用户中心-获取收入各项统计
     *
     * @return 返回baseBean
     */
    @l_2("/v1_user_my/credit")
    i_2<GeneralEntity<IncomeBean>> getCredit(@a_2 IncomeInfoListRequestForm requestForm);


    /**
     * 用户中心-是否绑定银行卡
     *
     * @return 返回baseBean
     */
    @l_2("/v1_user_withdrawal/isBindBankCard")
    i_2<GeneralEntity<IncomeIsBindBankCardBean>> isBindBankCard(@a_2 IncomeInfoListRequestForm requestForm);


    /**
     * 获取提示
     * @return 返回baseBean
     */
    @l_2("/v1_user_withdrawal/getHint")
    i_2<GeneralEntity<CodePracticeBean>> getHint();

    /**
     * 标记已读
     * @return 返回baseBean
     */
    @l_2("/v1_user_withdrawal/readHint")
    i_2<GeneralEntity<Boolean>> readHint(@a_2 ReadHintForm readHintForm);

    /**
     * Takes no request form, unlike the other user_my calls. Its payload is posted to
     * ewalletConfigLiveData.
     */
    @l_2("/v1_user_my/getEwalletConfig")
    i_2<GeneralEntity<EwalletConfigBean>> getEwalletConfig();
}
