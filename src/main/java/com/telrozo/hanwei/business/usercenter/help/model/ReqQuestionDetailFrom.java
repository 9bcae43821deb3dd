/*
 * Request body carrying only a faq id, serialized under "faq_id", the same key used by the
 * question list entries and QuestionDetailBean.
 */
package com.telrozo.hanwei.business.usercenter.help.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class ReqQuestionDetailFrom implements INoProguard {

    @JSONField(name = "faq_id")
    public int faqId;

    public int getFaqId() {
        return faqId;
    }

    public void setFaqId(int faqId) {
        this.faqId = faqId;
    }
}
