/*
 * Holds a response decoded by fastjson: a red_days string and a list of entries, each carrying one
 * long date. The @JSONField names map the snake_case JSON keys onto these fields, and the nested
 * ListBean has no behavior beyond its accessors and toString.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GarveVikCustomerRedNodeBean implements INoProguard {


    /**
     * redDays
     */
    @JSONField(name = "red_days")
    public String redDays;
    /**
     * list
     */
    @JSONField(name = "list")
    public List<ListBean> list;


    public List<ListBean> getList() {
        return list;
    }

    public String getRedDays() {
        return redDays;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRedDays(String redDays) {
        this.redDays = redDays;
    }

    /**
     * Prints only the list, and each entry appears through ListBean's own toString; redDays does
     * not appear in the text.
     */
    @Override
    public String toString() {
        return "GarveVikCustomerRedNodeBean{" +
                "list=" + list +
                '}';
    }

    public static class ListBean implements INoProguard {

        /**
         * date
         */
        @JSONField(name = "date")
        public long date;


        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "date=" + date +
                    '}';
        }
    }
}
