/*
 * Fills SearchOrderListActivity's @Autowired field for ARouter: inject looks up the
 * SerializationService and copies the "search_key_word" string extra into searchKeyword, which is
 * null when the extra is absent.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchOrderListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchOrderListActivity substitute = (SearchOrderListActivity) target;
    substitute.searchKeyword = substitute.getIntent().getStringExtra("search_key_word");
  }
}
