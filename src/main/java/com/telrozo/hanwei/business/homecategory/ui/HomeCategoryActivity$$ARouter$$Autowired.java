/*
 * Copies the launch intent's "title", "home_id" and "home_banner" string extras into the matching
 * HomeCategoryActivity fields when inject is called. It also looks up the SerializationService
 * from the router. The target must be a HomeCategoryActivity, or the cast throws.
 */
package com.telrozo.hanwei.business.homecategory.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeCategoryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeCategoryActivity substitute = (HomeCategoryActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.homeId = substitute.getIntent().getStringExtra("home_id");
    substitute.homeBanner = substitute.getIntent().getStringExtra("home_banner");
  }
}
