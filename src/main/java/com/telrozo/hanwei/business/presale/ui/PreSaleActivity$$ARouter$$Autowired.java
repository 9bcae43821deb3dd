/*
 * Copies the "title" string extra of the launching intent into a PreSaleActivity's title field
 * when ARouter injects that activity.
 */
package com.telrozo.hanwei.business.presale.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreSaleActivity$$ARouter$$Autowired implements ISyringe{
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PreSaleActivity substitute = (PreSaleActivity)target;
        // An absent extra leaves title null, which createTitleBar handles the same way as an empty
        // title.
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
