/*
 * Declares the income-center HTTP endpoints as Retrofit POST methods. Each returns an Observable
 * of a GeneralEntity that wraps the payload type, and IncomeViewModel calls them and unwraps the
 * payload before posting it to LiveData. The credit, credit-log and bind-card queries share
 * IncomeInfoListRequestForm as the request body, while getHint and getEwalletConfig send no body.
 */
package income.myincome.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.myincome.api.IncomeInfoListRequestForm;
import com.telrozo.hanwei.business.usercenter.income.myincome.api.ReadHintForm;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.CodePracticeBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.EwalletConfigBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeInfoListBean;
import com.telrozo.hanwei.business.usercenter.income.myincome.model.IncomeIsBindBankCardBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IncomeApi {

    /**
     * 用户中心-获取收入账户流水
     *
     * @param requestForm 请求参数
     * @return 返回baseBean
     */
    @POST("/v1_user_my/creditLog")
    Observable<GeneralEntity<IncomeInfoListBean>> getCreditLog(@Body IncomeInfoListRequestForm requestForm);

    /**
     * 用户中心-获取收入各项统计
     *
     * @return 返回baseBean
     */
    @POST("/v1_user_my/credit")
    Observable<GeneralEntity<IncomeBean>> getCredit(@Body IncomeInfoListRequestForm requestForm);


    /**
     * 用户中心-是否绑定银行卡
     *
     * @return 返回baseBean
     */
    @POST("/v1_user_withdrawal/isBindBankCard")
    Observable<GeneralEntity<IncomeIsBindBankCardBean>> isBindBankCard(@Body IncomeInfoListRequestForm requestForm);


    /**
     * 获取提示
     * @return 返回baseBean
     */
    @POST("/v1_user_withdrawal/getHint")
    Observable<GeneralEntity<CodePracticeBean>> getHint();

    /**
     * 标记已读
     * @return 返回baseBean
     */
    @POST("/v1_user_withdrawal/readHint")
    Observable<GeneralEntity<Boolean>> readHint(@Body ReadHintForm readHintForm);

    /**
     * Fetches the e-wallet configuration. IncomeViewModel.loadEwalletConfig publishes it to
     * ewalletConfigLiveData, and RechargeClickListener forwards the activity's ewalletConfig field
     * to the charge screen.
     */
    @POST("/v1_user_my/getEwalletConfig")
    Observable<GeneralEntity<EwalletConfigBean>> getEwalletConfig();
}
