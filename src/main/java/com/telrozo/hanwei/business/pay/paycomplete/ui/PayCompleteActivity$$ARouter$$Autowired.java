/*
 * Copies the four routed Intent extras into a PayCompleteActivity's autowired fields when inject
 * is called with that activity, after looking up the router's SerializationService.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCompleteActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCompleteActivity substitute = (PayCompleteActivity)target;
    // A missing boolean extra falls back to the field's current value, so the field keeps its
    // default of false. payOrderNo has no fallback and becomes null.
    substitute.fromSmall = substitute.getIntent().getBooleanExtra("key_from_small", substitute.fromSmall);
    substitute.payOrderNo = substitute.getIntent().getStringExtra("key_pay_ono");
    substitute.payStatusFlag = substitute.getIntent().getBooleanExtra("key_pay_status", substitute.payStatusFlag);
    substitute.confirmStatus = substitute.getIntent().getBooleanExtra("key_pay_confirm_status", substitute.confirmStatus);
  }
}
