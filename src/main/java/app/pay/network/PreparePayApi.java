package app.pay.network;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.pay.alipay.PreparePayForm;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;

import f.a.i_2;

import l.c0.l_2;

public interface PreparePayApi {

    @l_2("/v1_pay_index/preparePay")
    i_2<GeneralEntity<PreparePayResultBean>> preparePay(@l.c0.a_2 PreparePayForm form);
}
