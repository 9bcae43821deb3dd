/*
 * Copies the extras of a GoodsListActivity's intent into its autowired fields when inject is
 * called, after fetching the router's SerializationService.
 */
package com.telrozo.hanwei.business.goods.goodslist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a GoodsListActivity, or the cast throws a ClassCastException.
    GoodsListActivity substitute = (GoodsListActivity)target;
    // Number and boolean reads pass the field's current value as the default, so a missing extra
    // leaves goodsListMode at 0.
    substitute.goodsListMode = substitute.getIntent().getIntExtra("goodsListMode", substitute.goodsListMode);
    // String reads have no default: a missing promotions_type makes the field null, replacing its
    // "" initializer.
    substitute.promotionsType = substitute.getIntent().getStringExtra("promotions_type");
    substitute.promotionsId = substitute.getIntent().getLongExtra("promotions_id", substitute.promotionsId);
    substitute.categoryId = substitute.getIntent().getIntExtra("category_id", substitute.categoryId);
    substitute.pCategoryId = substitute.getIntent().getIntExtra("p_category_id", substitute.pCategoryId);
    substitute.isSaleSort = substitute.getIntent().getBooleanExtra("isSaleSort", substitute.isSaleSort);
    substitute.hotKeyId = substitute.getIntent().getIntExtra("kw_id_key", substitute.hotKeyId);
    substitute.keyWord = substitute.getIntent().getStringExtra("key_word");
    substitute.myCouponSeq = substitute.getIntent().getStringExtra("my_coupon_seq");
  }
}
