/*
 * Fills WeldeLixListActivity's @Autowired title field: inject casts the target to that activity,
 * reads the "title" string extra from its launching Intent and looks up ARouter's
 * SerializationService.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeldeLixListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeldeLixListActivity substitute = (WeldeLixListActivity)target;
    // getStringExtra returns null when the extra is absent; createTitleBar then falls back to the
    // resource title.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
