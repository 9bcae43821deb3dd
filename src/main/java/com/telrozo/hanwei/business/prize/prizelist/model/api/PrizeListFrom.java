/*
 * Request body for one page of the user's prizes. page goes out as page and pageSize as page_size
 * through @JSONField, and both are 0 until set.
 */
package com.telrozo.hanwei.business.prize.prizelist.model.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of the user's prize list: the page and its size.
 */
public class PrizeListFrom implements INoProguard {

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
