/*
 * Reads the days that get a calendar red dot from the JSON key list, with one ListBean per marked
 * day.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The days of a month that carry a red dot in the customer calendar.
 */
public class CustomerManagementRedNodeBean implements INoProguard {

    @JSONField(name = "list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One red-dot day. Its date is in seconds, the same unit as CustomerListFragment.dayStart, so
     * it must be multiplied by 1000 before it builds a Date or Calendar.
     */
    public static class ListBean implements INoProguard {
        /** The day, as a timestamp in seconds. */
        @JSONField(name = "date")
        public long date;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }
}
