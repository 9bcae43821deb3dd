/*
 * Injects route parameters into HpvPreciseDetectionActivity. inject first looks up ARouter's
 * SerializationService. It then reads the integer extra customize_nutrition_package_type from the
 * target's launch intent into packageType, keeping the field's current value when the extra is
 * absent. The target must be an HpvPreciseDetectionActivity, or the cast throws.
 */
package com.telrozo.hanwei.business.customize.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HpvPreciseDetectionActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HpvPreciseDetectionActivity substitute = (HpvPreciseDetectionActivity)target;
    substitute.packageType = substitute.getIntent().getIntExtra("customize_nutrition_package_type", substitute.packageType);
  }
}
