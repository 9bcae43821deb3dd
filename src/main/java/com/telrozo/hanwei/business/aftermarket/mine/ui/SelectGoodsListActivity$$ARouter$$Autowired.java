/*
 * Copies the launch intent's extras into a SelectGoodsListActivity's routing fields: three strings
 * read by key, and one int that keeps the field's current value when its extra is absent.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectGoodsListActivity substitute = (SelectGoodsListActivity)target;
    substitute.parentCode = substitute.getIntent().getStringExtra("parent_code");
    substitute.oslSeq = substitute.getIntent().getStringExtra("osl_seq");
    // getIntExtra falls back to the field's own value, so a missing return_type leaves returnType
    // unchanged (0 unless set earlier).
    substitute.returnType = substitute.getIntent().getIntExtra("return_type", substitute.returnType);
    substitute.onoSeq = substitute.getIntent().getStringExtra("ono_seq");
  }
}
