/*
 * Declares the Retrofit endpoints for the recharge flow: fetching the available payment channels,
 * preparing a payment from a request form, and querying the result of a recharge. Each is a POST
 * whose body, where there is one, comes from the form, and each returns an Observable of the
 * server reply wrapped in GeneralEntity.
 */
package app.charge.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ChargeResultBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PayListBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PreparePayBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqChargeResultForm;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqPreparePayForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChargeApi {
    //获取支付方式列表
    @POST("/v1_pay_index/payList")
    Observable<GeneralEntity<PayListBean>> getPayList();

    //拉起支付
    @POST("/user/v1/Ewallet/ApiEwallet/preparePay")
    Observable<GeneralEntity<PreparePayBean>> preparePay(@Body ReqPreparePayForm form);

    //查询充值结果
    @POST("/user/v1/Ewallet/ApiEwallet/rechargeResult")
    Observable<GeneralEntity<ChargeResultBean>> queryRechargeResult(@Body ReqChargeResultForm form);
}
