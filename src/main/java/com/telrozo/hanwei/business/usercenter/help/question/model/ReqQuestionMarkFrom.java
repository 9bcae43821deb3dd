/*
 * Request body for marking a FAQ answer solved or not. fastjson writes faqId as "faq_id" and
 * status as "status"; the detail dialog sends 1 for solved and 0 for unsolved.
 */
package com.telrozo.hanwei.business.usercenter.help.question.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ReqQuestionMarkFrom implements INoProguard {
    @JSONField(name = "faq_id")
    public int faqId;

    @JSONField(name = "status")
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
