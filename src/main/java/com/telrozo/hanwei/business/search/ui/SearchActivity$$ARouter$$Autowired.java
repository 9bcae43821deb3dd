/*
 * Copies the "key_search_words" and "from_goods_list" intent extras into the SearchActivity passed
 * to inject. searchWords becomes null when its extra is missing, while fromGoodsList keeps its
 * current value. The router's SerializationService is looked up first.
 */
package com.telrozo.hanwei.business.search.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.searchWords = substitute.getIntent().getStringExtra("key_search_words");
    substitute.fromGoodsList = substitute.getIntent().getBooleanExtra("from_goods_list", substitute.fromGoodsList);
  }
}
