/*
 * Copies the two route extras into CalmeVioActivity's @Autowired fields when ARouter injection
 * runs, so these keys must match the names the caller puts in the intent. The amount is read as a
 * string and the bank details as a BankCardInfoBean Parcelable.
 */
package com.telrozo.hanwei.business.usercenter.income.calmevio.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;

public class CalmeVioActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an CalmeVioActivity. Extras that are absent leave their fields null.
    CalmeVioActivity substitute = (CalmeVioActivity)target;
    substitute.allCashAmount = substitute.getIntent().getStringExtra("allCashAmount");
    substitute.bankCardInfo = (BankCardInfoBean) substitute.getIntent().getParcelableExtra("income_cash_bank_card_info_key");
  }
}
