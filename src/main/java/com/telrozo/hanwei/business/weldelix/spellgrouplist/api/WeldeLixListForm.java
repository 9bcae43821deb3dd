/*
 * Sends the tab type, page and page size. There are no getters, because fastjson serializes the
 * public fields, with pageSize going out as page_size.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of the group-buy list: the tab's type (1 or 2), the page and its size.
 */
public class WeldeLixListForm implements INoProguard {

    public int type;

    public int page;

    @JSONField(name = "page_size")
    public int pageSize;

    public void setType(int type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
