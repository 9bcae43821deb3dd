/*
 * Fills the addressInfo field of an AfterMarketEditAddressActivity from the launching intent's
 * edit_address_info extra, read as Serializable and cast to AfterMarketAddressBean; a missing
 * extra leaves the field null, and an extra of another type makes the cast throw
 * ClassCastException.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketAddressBean;

public class AfterMarketEditAddressActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AfterMarketEditAddressActivity substitute = (AfterMarketEditAddressActivity)target;
    substitute.addressInfo = (AfterMarketAddressBean)substitute.getIntent().getSerializableExtra("edit_address_info");
  }
}
