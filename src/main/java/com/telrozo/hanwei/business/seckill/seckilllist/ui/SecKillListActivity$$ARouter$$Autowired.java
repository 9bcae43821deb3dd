/*
 * Injects the launching Intent's "title" string extra into a SecKillListActivity's title field
 * when ARouter runs injection for it; the target passed to inject must be that activity type.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SecKillListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SecKillListActivity substitute = (SecKillListActivity)target;
    // getStringExtra gives null when the extra is absent, so title stays null and the title bar
    // falls back to its resource text.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
