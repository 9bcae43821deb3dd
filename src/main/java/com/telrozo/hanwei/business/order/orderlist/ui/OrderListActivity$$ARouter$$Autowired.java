/*
 * Fills OrderListActivity's @Autowired field for ARouter: inject looks up the
 * SerializationService, then copies the "order_list_type" int extra into orderListType, passing
 * the field's current value as the default so a missing extra leaves it unchanged.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity) target;
    substitute.orderListType = substitute.getIntent().getIntExtra("order_list_type", substitute.orderListType);
  }
}
