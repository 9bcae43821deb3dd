/*
 * Copies the launching Intent's extras into ReportDetailsActivity's two @Autowired fields.
 * detector_code becomes detectorCode, and is_no_data becomes isNoData, which keeps its current
 * value when that extra is absent.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportDetailsActivity$$ARouter$$Autowired implements ISyringe
{
    public SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReportDetailsActivity substitute = (ReportDetailsActivity) target;
        substitute.detectorCode = substitute.getIntent().getStringExtra("detector_code");
        substitute.isNoData = substitute.getIntent().getIntExtra("is_no_data", substitute.isNoData);
    }
}
