/*
 * Copies the cz_seq and status intent extras into ChargeResultActivity's czSeq and paySuccess
 * fields when inject is called with that activity.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChargeResultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargeResultActivity substitute = (ChargeResultActivity)target;
    substitute.czSeq = substitute.getIntent().getStringExtra("cz_seq");
    // A missing status extra leaves paySuccess at its current value, which is false for a new
    // activity.
    substitute.paySuccess = substitute.getIntent().getBooleanExtra("status", substitute.paySuccess);
  }
}
