/*
 * Request form for one pre-sale list page, holding a page number, a page size serialized under the
 * page_size key, and a status, all ints that are 0 when unset.
 */
package com.telrozo.hanwei.business.presale.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class FullPreSaleListForm implements INoProguard {

    public int page;

    @JSONField(name = "page_size")
    public int pageSize;

    public int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
