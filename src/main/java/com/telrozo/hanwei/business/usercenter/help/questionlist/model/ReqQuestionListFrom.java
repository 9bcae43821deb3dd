/*
 * Sends three ints, the category type, the page and its size, under the keys type, page and
 * page_size.
 */
package com.telrozo.hanwei.business.usercenter.help.questionlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Request of one page of a help category's questions.
 */
public class ReqQuestionListFrom implements INoProguard {

    /**
     * Selects which help category's questions are returned.
     */
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "page")
    public int page;

    /**
     * Rows per page; an unset value goes out as 0.
     */
    @JSONField(name = "page_size")
    public int pageSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
