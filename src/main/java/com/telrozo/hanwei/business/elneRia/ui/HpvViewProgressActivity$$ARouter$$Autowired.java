/*
 * Copies the "detector_code" string extra from the launch intent into the target's detectorCode,
 * which is null if the extra is absent. It also looks up the router's serialization service.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HpvViewProgressActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HpvViewProgressActivity substitute = (HpvViewProgressActivity)target;
        substitute.detectorCode = substitute.getIntent().getStringExtra("detector_code");
    }
}
