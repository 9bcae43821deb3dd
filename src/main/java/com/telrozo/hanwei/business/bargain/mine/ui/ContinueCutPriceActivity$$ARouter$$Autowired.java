/*
 * Copies the "apply_id" and "from_key" int extras of a ContinueCutPriceActivity's intent into its
 * applyId and fromKey fields, after looking up the router's SerializationService.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContinueCutPriceActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContinueCutPriceActivity substitute = (ContinueCutPriceActivity)target;
    // Each field's current value is the default, so a missing extra leaves that field unchanged.
    substitute.applyId = substitute.getIntent().getIntExtra("apply_id", substitute.applyId);
    substitute.fromKey = substitute.getIntent().getIntExtra("from_key", substitute.fromKey);
  }
}
