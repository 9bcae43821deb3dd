/*
 * Copies the "apply_id" and "sku_id" intent extras into the matching fields of the
 * PrizeReceiveActivity passed to inject. When an extra is absent, the field keeps its current
 * value. The router's SerializationService is looked up first.
 */
package com.telrozo.hanwei.business.prize.prizereceive.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrizeReceiveActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrizeReceiveActivity substitute = (PrizeReceiveActivity)target;
    substitute.applyId = substitute.getIntent().getIntExtra("apply_id", substitute.applyId);
    substitute.skuId = substitute.getIntent().getLongExtra("sku_id", substitute.skuId);
  }
}
