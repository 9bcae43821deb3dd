/*
 * Fills EconomizeActivity.userLevel from the launching intent's "economize_user_level" integer
 * extra; when that extra is absent, the field keeps its current value.
 */
package com.telrozo.hanwei.business.usercenter.economize.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class EconomizeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EconomizeActivity substitute = (EconomizeActivity)target;
    substitute.userLevel = substitute.getIntent().getIntExtra("economize_user_level", substitute.userLevel);
  }
}
