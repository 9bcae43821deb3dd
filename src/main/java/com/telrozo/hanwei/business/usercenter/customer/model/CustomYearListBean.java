/*
 * List of years the customer year picker offers, as strings. CustomerListYearAdapter shows each
 * one with 年 and parses it with Integer.parseInt, so every entry must be digits only.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The years in which the user has customers, as the year picker lists them.
 */
public class CustomYearListBean implements INoProguard {

    @JSONField(name = "year")
    public List<String> year;

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }
}
