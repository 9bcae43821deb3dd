/*
 * Copies intent extras into CustomerDetailActivity's @Autowired fields: mUserId and mRegistNo are
 * read as strings and are null when absent. mDetailType keeps its current value when its extra is
 * missing. Each extra key equals its field name, so renaming a field also changes the key callers
 * must use.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomerDetailActivity substitute = (CustomerDetailActivity)target;
    substitute.mUserId = substitute.getIntent().getStringExtra("mUserId");
    substitute.mDetailType = substitute.getIntent().getIntExtra("mDetailType", substitute.mDetailType);
    substitute.mRegistNo = substitute.getIntent().getStringExtra("mRegistNo");
  }
}
