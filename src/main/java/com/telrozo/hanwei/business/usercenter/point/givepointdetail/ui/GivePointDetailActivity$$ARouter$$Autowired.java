/*
 * Copies the route extras third_order_no and ext from the activity's Intent into its public
 * fields. initContent then copies those fields into the request form, so this injection must run
 * before it. An absent extra leaves its field null.
 */
package com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class GivePointDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again through ARouter's singleton on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GivePointDetailActivity substitute = (GivePointDetailActivity)target;
    substitute.thirdOrderNo = substitute.getIntent().getStringExtra("third_order_no");
    substitute.ext = substitute.getIntent().getStringExtra("ext");
  }
}
