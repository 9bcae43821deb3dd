/*
 * Copies the "order_list_type" argument into ShoppingCartFragment.orderListType through the
 * router's ISyringe hook, after looking up the router's serialization service.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShoppingCartFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShoppingCartFragment substitute = (ShoppingCartFragment)target;
    // The target must already have its arguments Bundle set, and a missing key yields 0.
    substitute.orderListType = substitute.getArguments().getInt("order_list_type");
  }
}
