/*
 * Request body for one page of live rooms, holding only the page number and the page size.
 */
package com.telrozo.hanwei.business.brand.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for one page of the WeChat live rooms (/v1_weChat_Live/liveList).
 */
public class LiveListForm implements INoProguard {
    public int page;
    /**
     * Sent under the key page_size; page keeps its own name.
     */
    @JSONField(name = "page_size")
    public int pageSize;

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
