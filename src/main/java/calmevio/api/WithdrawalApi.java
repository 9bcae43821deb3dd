package calmevio.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.calmevio.api.CalmeVioRequestForm;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.CalmeVioBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 提现申请
 */

public interface WithdrawalApi {

    /**
     * 提现提示文案
     */
    @POST("/v1_user_withdrawal/getWithdrawalHint")
    Observable<GeneralEntity<CalmeVioBean> > getWithdrawalHint();

    /**
     * 申请
     * @param form 表单
     */
    @POST("/v1_user_withdrawal/apply")
    Observable<GeneralEntity<CalmeVioBean> > applyWithdrawal(@Body CalmeVioRequestForm form);
}
