/*
 * Sends the year and month whose calendar red dots are wanted, as two ints under the keys "year"
 * and "month".
 */
package com.telrozo.hanwei.business.usercenter.garvevik.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request form for the red dots of the virtual shop's customer calendar: the year and month shown.
 */
public class StoreCustomerReqRedNodeListForm implements INoProguard {

    /**
     * Both keys are named explicitly even though they match the field names, so a renamed field
     * keeps its wire key.
     */
    @JSONField(name = "year")
    public int year;
    @JSONField(name = "month")
    public int month;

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
