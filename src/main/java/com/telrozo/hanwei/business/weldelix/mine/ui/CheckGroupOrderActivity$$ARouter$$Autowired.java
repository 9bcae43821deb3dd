/*
 * Fills CheckGroupOrderActivity's applyId from the intent's int extra "applyId", keeping the
 * field's current value when the extra is absent, and fetches ARouter's SerializationService.
 */
package com.telrozo.hanwei.business.weldelix.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckGroupOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckGroupOrderActivity substitute = (CheckGroupOrderActivity)target;
    substitute.applyId = substitute.getIntent().getIntExtra("applyId", substitute.applyId);
  }
}
