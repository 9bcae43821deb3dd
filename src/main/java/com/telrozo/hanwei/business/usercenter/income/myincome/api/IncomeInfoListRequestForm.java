/*
 * Carries the paging, month and type filter for the credit requests. Fastjson writes pageSize,
 * startDate and changeType under snake_case keys and page under its own name.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Body of the credit log, credit totals and bank-card check: one page of the month that starts at
 * startDate ("yyyy-MM-01"), filtered by changeType (0 = all).
 */
public class IncomeInfoListRequestForm implements INoProguard {

    public int page;

    @JSONField(name = "page_size")
    public int pageSize;

    /**
     * The text goes out exactly as the caller built it, always the first of a month; for example,
     * March ends in "-03-01".
     */
    @JSONField(name = "start_date")
    public String startDate;

    /**
     * 0 asks for every change type, and an unset form therefore asks for all.
     */
    @JSONField(name = "change_type")
    public int changeType;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getChangeType() {
        return changeType;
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

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }
}
