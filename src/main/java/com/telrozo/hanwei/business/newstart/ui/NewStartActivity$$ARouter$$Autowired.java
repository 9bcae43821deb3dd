/*
 * Fills NewStartActivity's annotated fields from its launching Intent. inject casts the target,
 * then copies the title and activity_type string extras. An absent extra leaves the matching field
 * null.
 */
package com.telrozo.hanwei.business.newstart.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewStartActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a NewStartActivity.
    NewStartActivity substitute = (NewStartActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.activityType = substitute.getIntent().getStringExtra("activity_type");
  }
}
