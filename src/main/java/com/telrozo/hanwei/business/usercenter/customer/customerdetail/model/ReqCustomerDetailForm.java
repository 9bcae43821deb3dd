/*
 * Request body for one customer's detail page: which customer, by user id, and which page of their
 * consumption records, with its size. The int fields default to 0, so page and page_size go out as
 * 0 when the caller leaves them unset.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request form for one customer's detail: the customer's user id plus the page of consumption records.
 */
public class ReqCustomerDetailForm implements INoProguard {

    @JSONField(name = "user_id")
    public String userId;
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
