/*
 * Injects routing extras into QuestionListActivity. It fetches the serialization service, then
 * copies "mTitle" (null when absent) and "mQuestionType" from the launching intent. When the int
 * extra is missing, the field keeps its current value.
 */
package com.telrozo.hanwei.business.usercenter.help.questionlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionListActivity substitute = (QuestionListActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("mTitle");
    substitute.mQuestionType = substitute.getIntent().getIntExtra("mQuestionType", substitute.mQuestionType);
  }
}
