/*
 * Request body for one page of a customer tab. CustomerListFragment.loadCustomerList fills it:
 * type from the tab's customer_level_key argument, time as dayStart of the picked day in seconds,
 * page counting from 1, and pageSize fixed at PAGE_SIZE, which is 10.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request form for a page of customers of one tab (type) up to a time, plus the page number and size.
 */
public class ReqCustomerListForm implements INoProguard {

    @JSONField(name = "type")
    public int type;
    @JSONField(name = "time")
    public long time;
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
