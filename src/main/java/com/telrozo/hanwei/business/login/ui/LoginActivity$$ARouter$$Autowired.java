/*
 * Injects navigation extras into a LoginActivity. The serialization service is looked up first.
 * Then "key_to_main" is read as a boolean, keeping the field's current value when the extra is
 * absent, and "key_error_msg" is read as a string, which is null when absent.
 */
package com.telrozo.hanwei.business.login.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginActivity substitute = (LoginActivity)target;
        substitute.toMainPage = substitute.getIntent().getBooleanExtra("key_to_main", substitute.toMainPage);
        substitute.errorMessage = substitute.getIntent().getStringExtra("key_error_msg");
    }
}
