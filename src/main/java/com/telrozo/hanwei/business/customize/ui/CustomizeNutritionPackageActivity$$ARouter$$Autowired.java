/*
 * Copies the "customize_nutrition_package_type" int extra into the
 * CustomizeNutritionPackageActivity's packageType, which chooses what that screen loads. Without
 * the extra the field keeps its current value, which is 0 by default for an int field.
 */
package com.telrozo.hanwei.business.customize.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomizeNutritionPackageActivity$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CustomizeNutritionPackageActivity substitute = (CustomizeNutritionPackageActivity) target;
        substitute.packageType = substitute.getIntent().getIntExtra("customize_nutrition_package_type", substitute.packageType);
    }
}
