package com.telrozo.hanwei.business.usercenter.help.questionlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import e.a.a.a.b.a_2;

public class QuestionListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    QuestionListActivity substitute = (QuestionListActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("mTitle");
    substitute.mQuestionType = substitute.getIntent().getIntExtra("mQuestionType", substitute.mQuestionType);
  }
}
