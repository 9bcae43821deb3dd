/*
 * Fills a BigImageViewActivity's route parameters from its launch intent when ARouter injects the
 * target.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bigimage.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class BigImageViewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigImageViewActivity substitute = (BigImageViewActivity)target;
    // getSerializableExtra returns null when the extra is absent, so the list field can be left
    // null here.
    substitute.mStringList = (ArrayList) substitute.getIntent().getSerializableExtra("mStringList");
    // The field's current value is the fallback, so a missing extra leaves it unchanged.
    substitute.currentPosition = substitute.getIntent().getIntExtra("big_image_view_current_position", substitute.currentPosition);
    substitute.beforeHashCode = substitute.getIntent().getIntExtra("big_image_view_current_position", substitute.beforeHashCode);
  }
}
