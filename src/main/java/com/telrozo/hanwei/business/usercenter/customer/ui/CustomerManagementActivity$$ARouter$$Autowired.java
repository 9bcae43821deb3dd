/*
 * Fills CustomerManagementActivity's type field from the launching Intent's int extra "type",
 * keeping the field's existing value (0 by default) when the extra is absent; it also fetches the
 * router's SerializationService before casting the target.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerManagementActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerManagementActivity substitute = (CustomerManagementActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
