/*
 * Copies route arguments from the target activity's launch intent. The position field is read from
 * the "position" int extra and keeps its existing value when that extra is absent. The router's
 * serialization service is also looked up.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ElneRiaActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ElneRiaActivity substitute = (ElneRiaActivity)target;
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    }
}
