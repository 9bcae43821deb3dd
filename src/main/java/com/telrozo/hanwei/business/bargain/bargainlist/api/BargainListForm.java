/*
 * Request body whose public fields fastjson writes, with page_size as the JSON name. Both fields
 * start at 0, so set them before sending.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of one page of the bargain activity list.
 */
public class BargainListForm implements INoProguard {
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
