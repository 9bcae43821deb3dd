/*
 * Fills the activity's fields from the intent that launched it. `inject` looks up a serialization
 * service through the router, then reads the parcelable extra stored under the activity's
 * autowired key into `storeInfoBean`.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditGarveVikInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Kept in a field so other readers can reach it after injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditGarveVikInfoActivity substitute = (EditGarveVikInfoActivity)target;
    substitute.storeInfoBean = substitute.getIntent().getParcelableExtra("virtual_store_info_bean_key");
  }
}
