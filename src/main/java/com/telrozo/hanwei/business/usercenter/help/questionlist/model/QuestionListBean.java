/*
 * Wraps the question list parsed from the reply. Each entry in the list carries an id and a title,
 * which fastjson maps from faq_id and title.
 */
package com.telrozo.hanwei.business.usercenter.help.questionlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * The questions of one help category (/v1_user_customerService/list).
 */
public class QuestionListBean implements INoProguard {

    /**
     * Left null when the reply has no "list" key, so callers must not assume an empty list.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One question row: the id that identifies it and the title shown for it.
     */
    public static class ListBean implements INoProguard {
        /**
         * Filled from faq_id; it is the value that identifies the question.
         */
        @JSONField(name = "faq_id")
        public int faqId;

        @JSONField(name = "title")
        public String title;

        public int getFaqId() {
            return faqId;
        }

        public void setFaqId(int faqId) {
            this.faqId = faqId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
