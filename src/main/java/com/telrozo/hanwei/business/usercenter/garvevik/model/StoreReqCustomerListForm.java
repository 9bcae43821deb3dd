/*
 * Builds the query for one page of customers: page and pageSize, a visitTime long and a date
 * string, serialized by fastjson. date has no @JSONField, so it goes out under the key date; the
 * other fields use their annotated names.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:     客户搜索条件 bean
 */

public class StoreReqCustomerListForm implements INoProguard {


    /**
     * page
     */
    @JSONField(name = "page")
    public int page;
    /**
     * pageSize
     */
    @JSONField(name = "page_size")
    public int pageSize;

    /**
     * A long that stays zero unless set; nothing in this class converts it to or from the date
     * string, so the two are filled independently.
     */
    @JSONField(name = "visit_time")
    public long visitTime;

    public String date;

    public String getDate() {
        return date;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }
}
