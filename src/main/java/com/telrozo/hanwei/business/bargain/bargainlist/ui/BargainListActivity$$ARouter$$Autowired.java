/*
 * Fills BargainListActivity's title field from the "title" extra of the launching Intent when the
 * router injects into the activity.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BargainListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target other than BargainListActivity. A missing
    // extra leaves title null, and createTitleBar treats that as no override.
    BargainListActivity substitute = (BargainListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
