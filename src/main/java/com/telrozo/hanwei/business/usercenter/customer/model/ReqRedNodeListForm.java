/*
 * Request body for the red dots of one calendar month on one customer tab, with type, year and
 * month written under those names. Unlike the list forms it carries no day and no paging, because
 * one request covers a whole month.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request form for the red dots of the customer calendar: the tab's type plus the year and month shown.
 */
public class ReqRedNodeListForm implements INoProguard {

    @JSONField(name = "type")
    public int type;
    @JSONField(name = "year")
    public int year;
    @JSONField(name = "month")
    public int month;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
