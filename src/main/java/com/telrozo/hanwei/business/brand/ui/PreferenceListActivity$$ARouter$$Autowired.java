/*
 * Copies the launching intent's "title" and "activity_type" string extras into
 * PreferenceListActivity's pageTitle and activityType when ARouter injects its @Autowired fields.
 */
package com.telrozo.hanwei.business.brand.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreferenceListActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PreferenceListActivity substitute = (PreferenceListActivity) target;
        // A missing extra leaves the field null, and the activity then falls back to its
        // string-resource title.
        substitute.pageTitle = substitute.getIntent().getStringExtra("title");
        substitute.activityType = substitute.getIntent().getStringExtra("activity_type");
    }
}
