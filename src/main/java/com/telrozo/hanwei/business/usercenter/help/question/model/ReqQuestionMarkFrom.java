package com.telrozo.hanwei.business.usercenter.help.question.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

public class ReqQuestionMarkFrom implements INoProguard {
    @b_2(name = "faq_id")
    public int faqId;

    @b_2(name = "status")
    public int status;

    public int getFaqId() {
        return faqId;
    }

    public int getStatus() {
        return status;
    }

    public void setFaqId(int faqId) {
        this.faqId = faqId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
