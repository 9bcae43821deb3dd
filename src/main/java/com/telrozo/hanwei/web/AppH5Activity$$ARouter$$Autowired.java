/*
 * Generated ARouter injector for AppH5Activity. It looks up the serialization service, then copies
 * the "key_need_back_to_home" intent extra into needBackToHome.
 */
package com.telrozo.hanwei.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppH5Activity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppH5Activity substitute = (AppH5Activity)target;
    // When the extra is absent, the field keeps its current value.
    substitute.needBackToHome = substitute.getIntent().getBooleanExtra("key_need_back_to_home", substitute.needBackToHome);
  }
}
