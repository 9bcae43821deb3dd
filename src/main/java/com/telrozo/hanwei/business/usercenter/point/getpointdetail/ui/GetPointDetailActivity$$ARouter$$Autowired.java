/*
 * Copies the "third_order_no" and "ext" string extras from the launching intent into
 * GetPointDetailActivity's thirdOrderNo and ext fields. It also looks up the SerializationService,
 * which these string extras do not use.
 */
package com.telrozo.hanwei.business.usercenter.point.getpointdetail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GetPointDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetPointDetailActivity substitute = (GetPointDetailActivity)target;
    substitute.thirdOrderNo = substitute.getIntent().getStringExtra("third_order_no");
    substitute.ext = substitute.getIntent().getStringExtra("ext");
  }
}
