/*
 * Copies the launch intent's extras into the fields of the OrderDetailActivity passed to inject,
 * using the same keys as its @Autowired names, so those fields are only filled once inject has
 * run.
 */
package com.telrozo.hanwei.business.order.orderdetail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("ono");
    substitute.oslSeq = substitute.getIntent().getStringExtra("osl_seq");
    substitute.goodsDetailSoleKey = substitute.getIntent().getStringExtra("goods_detail_sole_key");
    // When the intent has no key_need_to_main extra, needToMain keeps the value it already holds
    // instead of becoming false.
    substitute.needToMain = substitute.getIntent().getBooleanExtra("key_need_to_main", substitute.needToMain);
  }
}
