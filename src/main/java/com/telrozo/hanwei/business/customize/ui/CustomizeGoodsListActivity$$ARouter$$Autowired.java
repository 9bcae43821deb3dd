/*
 * Copies the launching intent's "position" int extra into the CustomizeGoodsListActivity passed to
 * inject. When the extra is absent the field keeps its current value, and any other target type
 * fails the cast.
 */
package com.telrozo.hanwei.business.customize.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomizeGoodsListActivity$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CustomizeGoodsListActivity substitute = (CustomizeGoodsListActivity) target;
        substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    }
}
