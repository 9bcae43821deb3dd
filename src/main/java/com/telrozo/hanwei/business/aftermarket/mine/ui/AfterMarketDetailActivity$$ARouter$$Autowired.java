/*
 * Copies the launching intent's ro_seq string extra into the roSeq field of an
 * AfterMarketDetailActivity when ARouter calls inject with that activity; a missing extra leaves
 * roSeq null, and the serialization service is looked up first.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AfterMarketDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterMarketDetailActivity substitute = (AfterMarketDetailActivity)target;
    substitute.roSeq = substitute.getIntent().getStringExtra("ro_seq");
  }
}
