/*
 * Copies route extras from the intent of an EditAddressActivity into its autowired fields,
 * matching each extra by its key.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.editaddress.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditAddressActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditAddressActivity substitute = (EditAddressActivity)target;
    // The field's current value is the fallback, so a missing int or boolean extra leaves
    // jumpResource or addressIsEmpty unchanged.
    substitute.jumpResource = substitute.getIntent().getIntExtra("jump_resource", substitute.jumpResource);
    // An absent key gives null, which the activity treats as adding a new address.
    substitute.editAddressBean = (com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean.AddressListBean) substitute.getIntent().getSerializableExtra("edit_address_bean_key");
    substitute.addressIsEmpty = substitute.getIntent().getBooleanExtra("address_is_empty", substitute.addressIsEmpty);
    }
}
