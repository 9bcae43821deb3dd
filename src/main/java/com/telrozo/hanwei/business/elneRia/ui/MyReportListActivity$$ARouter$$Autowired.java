/*
 * Copies the "phone", "bindPhone" and "smsCode" string extras from the launch intent into the
 * fields of the same names, and any missing extra becomes null. MyReportListActivity.launch
 * supplies all three.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyReportListActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MyReportListActivity substitute = (MyReportListActivity)target;
        substitute.phone = substitute.getIntent().getStringExtra("phone");
        substitute.bindPhone = substitute.getIntent().getStringExtra("bindPhone");
        substitute.smsCode = substitute.getIntent().getStringExtra("smsCode");
    }
}
