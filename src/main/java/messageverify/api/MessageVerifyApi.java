package messageverify.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;
import com.telrozo.hanwei.business.usercenter.income.messageverify.api.MessageVerifyRequestForm;
import com.telrozo.hanwei.business.usercenter.income.messageverify.model.BankBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeIsBindBankCardBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 短信验证界面相关请求
 */

public interface MessageVerifyApi {
    /**
     * 识别银行卡
     * @param form 表单
     */
    @POST("/v1_user_bank/ocr")
    Observable<GeneralEntity<BankCardInfoBean>> recognizeBankCard(@Body MessageVerifyRequestForm form);

    /**
     * 根据银行卡号获取银行信息
     * @param form 表单
     */
    @POST("/v1_user_bank/getInfoByNumber")
    Observable<GeneralEntity<BankBean> > getBankInfoByNumber(@Body MessageVerifyRequestForm form);

    /**
     * 创建银行卡信息接口
     * @param form 表单
     */
    @POST("/v1_user_withdrawal/createBankInfo")
    Observable<GeneralEntity<IncomeIsBindBankCardBean>> createBankInfo(@Body MessageVerifyRequestForm form);
}
