/*
 * Copies the "customize_order_list_type" intent extra into CustomizeOrderListActivity.listType
 * when ARouter injects the activity, leaving the field unchanged if the extra is absent.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomizeOrderListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is called with any other target.
    CustomizeOrderListActivity substitute = (CustomizeOrderListActivity)target;
    // The field's current value serves as the default, so a missing extra keeps whatever listType
    // already held.
    substitute.listType = substitute.getIntent().getIntExtra("customize_order_list_type", substitute.listType);
  }
}
