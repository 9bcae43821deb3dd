/*
 * Fills a WriteLogisticsActivity's roSeq from the ro_seq string extra of its launch intent. roSeq
 * is null when that extra is absent, and the submit call passes it on unchanged.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteLogisticsActivity substitute = (WriteLogisticsActivity)target;
    substitute.roSeq = substitute.getIntent().getStringExtra("ro_seq");
  }
}
