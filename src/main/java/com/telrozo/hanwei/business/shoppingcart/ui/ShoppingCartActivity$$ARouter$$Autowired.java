/*
 * Fills ShoppingCartActivity's routed fields from its launching Intent. inject first looks up the
 * serialization service through ARouter, then copies the "activity_type" string extra and the
 * "is_stride" int extra, keeping isStride's current value when that extra is absent.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShoppingCartActivity$$ARouter$$Autowired implements ISyringe {

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShoppingCartActivity substitute = (ShoppingCartActivity)target;
    substitute.activityType = substitute.getIntent().getStringExtra("activity_type");
    substitute.isStride = substitute.getIntent().getIntExtra("is_stride", substitute.isStride);

  }
}
