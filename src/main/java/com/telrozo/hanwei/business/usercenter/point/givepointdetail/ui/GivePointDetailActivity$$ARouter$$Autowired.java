package com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import e.a.a.a.b.a_2;

/**
 * Copies route extras into the activity. getStringExtra returns null for an absent key, so either
 * field may be null.
 */
public class GivePointDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    GivePointDetailActivity substitute = (GivePointDetailActivity)target;
    substitute.thirdOrderNo = substitute.getIntent().getStringExtra("third_order_no");
    substitute.ext = substitute.getIntent().getStringExtra("ext");
  }
}
