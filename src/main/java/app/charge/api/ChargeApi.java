package app.charge.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ChargeResultBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PayListBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.PreparePayBean;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqChargeResultForm;
import com.telrozo.hanwei.business.usercenter.income.charge.model.ReqPreparePayForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Charge endpoints for the pay list, pay preparation and the result query; only getPayList sends
 * no request form.
 */
public interface ChargeApi {
    //获取支付方式列表
    @l_2("/v1_pay_index/payList")
    i_2<GeneralEntity<PayListBean>> getPayList();

    //拉起支付
    @l_2("/user/v1/Ewallet/ApiEwallet/preparePay")
    i_2<GeneralEntity<PreparePayBean>> preparePay(@a_2 ReqPreparePayForm form);

    //查询充值结果
    @l_2("/user/v1/Ewallet/ApiEwallet/rechargeResult")
    i_2<GeneralEntity<ChargeResultBean>> queryRechargeResult(@a_2 ReqChargeResultForm form);
}
