/*
 * Copies the search_key_word string extra from the launching intent into
 * RefundAfterMarketSearchActivity's searchKeyword when ARouter injects the target, after looking
 * up ARouter's SerializationService. A missing extra leaves the field null, and a target of any
 * other class makes the cast throw.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundAfterMarketSearchActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundAfterMarketSearchActivity substitute = (RefundAfterMarketSearchActivity)target;
    substitute.searchKeyword = substitute.getIntent().getStringExtra("search_key_word");
  }
}
