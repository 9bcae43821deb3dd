/*
 * Injects the route argument into MyWeldeLixDetailActivity: inject casts the target and copies the
 * int intent extra "applyId" into its applyId field, keeping the field's current value when the
 * extra is absent.
 */
package com.telrozo.hanwei.business.weldelix.detail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWeldeLixDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWeldeLixDetailActivity substitute = (MyWeldeLixDetailActivity)target;
    substitute.applyId = substitute.getIntent().getIntExtra("applyId", substitute.applyId);
  }
}
