/*
 * Has setters but no getters; fastjson still writes the two public fields, and a field that is
 * never set goes out as 0.
 */
package com.telrozo.hanwei.business.newstart.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for one page of new goods: page under its field name, pageSize as "page_size".
 */
public class NewStartForm implements INoProguard {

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
