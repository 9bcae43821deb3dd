/*
 * Copies the four string extras of the launching intent into the matching
 * GiveOrientationPointActivity fields, using the keys named in that activity's Autowired
 * annotations. An extra that is absent leaves its field null.
 */
package com.telrozo.hanwei.business.usercenter.point.givepoint.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiveOrientationPointActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched from the router, but none of the string fields below uses it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a GiveOrientationPointActivity makes this cast throw
    // ClassCastException.
    GiveOrientationPointActivity substitute = (GiveOrientationPointActivity)target;
    substitute.avatarUrl = substitute.getIntent().getStringExtra("avatar_url_key");
    substitute.nickName = substitute.getIntent().getStringExtra("nick_name_key");
    substitute.registerNum = substitute.getIntent().getStringExtra("register_num_key");
    substitute.registerUserId = substitute.getIntent().getStringExtra("register_user_id_key");
  }
}
