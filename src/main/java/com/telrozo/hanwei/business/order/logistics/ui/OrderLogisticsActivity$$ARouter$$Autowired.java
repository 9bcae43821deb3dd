/*
 * Copies the three routing extras from the launching Intent into an OrderLogisticsActivity's
 * fields and looks up the router's SerializationService; any extra that is absent leaves its field
 * null.
 */
package com.telrozo.hanwei.business.order.logistics.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be an OrderLogisticsActivity; any other object throws
    // ClassCastException here.
    OrderLogisticsActivity substitute = (OrderLogisticsActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("logistics_ono");
    substitute.oslSeq = substitute.getIntent().getStringExtra("logistics_osl_seq");
    substitute.userId = substitute.getIntent().getStringExtra("logistics_user_id");
  }
}
