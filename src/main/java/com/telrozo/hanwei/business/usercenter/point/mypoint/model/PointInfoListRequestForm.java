/*
 * Sends one page of one month's points log; fastjson writes page_size and start_date under
 * snake_case keys.
 */
package com.telrozo.hanwei.business.usercenter.point.mypoint.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Body of payPointsLog: one page of the month that starts at startDate ("yyyy-MM-01").
 */
public class PointInfoListRequestForm implements INoProguard {

    /**
     * One-based; MyPointActivity copies its own page counter into this field before each request.
     */
    public int page;

    @JSONField(name = "page_size")
    public int pageSize;

    /**
     * Built by MyPointActivity from the picked year and month, with the month always two digits.
     */
    @JSONField(name = "start_date")
    public String startDate;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
