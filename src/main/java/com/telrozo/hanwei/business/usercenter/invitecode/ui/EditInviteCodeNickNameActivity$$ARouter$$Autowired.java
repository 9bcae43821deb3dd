/*
 * Reads the launching intent's "_nickName" extra into EditInviteCodeNickNameActivity's nickName
 * field for ARouter's autowiring.
 */
package com.telrozo.hanwei.business.usercenter.invitecode.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditInviteCodeNickNameActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditInviteCodeNickNameActivity substitute = (EditInviteCodeNickNameActivity) target;
    // The target must be that activity or the cast throws; a missing "_nickName" extra leaves
    // nickName null.
    substitute.nickName = substitute.getIntent().getStringExtra("_nickName");
  }
}
