/*
 * Copies the launch extras of a MessageVerifyActivity into its fields. inject reads allCashAmount
 * as a String and the bank card info as a Parcelable from the target's Intent, using the keys
 * named in its Autowired annotations. A missing extra leaves the field null.
 */
package com.telrozo.hanwei.business.usercenter.income.messageverify.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;

public class MessageVerifyActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageVerifyActivity substitute = (MessageVerifyActivity)target;
    substitute.allCashAmount = substitute.getIntent().getStringExtra("allCashAmount");
    substitute.bankCardInfo = (BankCardInfoBean) substitute.getIntent().getParcelableExtra("income_cash_bank_card_info_key");
  }
}
