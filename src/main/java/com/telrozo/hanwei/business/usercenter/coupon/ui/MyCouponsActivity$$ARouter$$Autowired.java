/*
 * ARouter's injector for MyCouponsActivity. inject copies the "status" extra into initialTab,
 * keeping the field's current value when the extra is absent, and also fetches the
 * SerializationService.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCouponsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCouponsActivity substitute = (MyCouponsActivity)target;
    substitute.initialTab = substitute.getIntent().getIntExtra("status", substitute.initialTab);
  }
}
