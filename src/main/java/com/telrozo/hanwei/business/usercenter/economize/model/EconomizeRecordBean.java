/*
 * Reads one page of savings records: total and list at the top, with each ListBean holding one
 * order. Only pay_time and total_prefix are renamed for fastjson; ono, list and both totals use
 * their own names.
 */
package com.telrozo.hanwei.business.usercenter.economize.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the savings records: total counts all records, list holds this page's orders.
 */
public class EconomizeRecordBean implements INoProguard {

    /**
     * Counts records over all pages, so it can exceed list.size(). It is an int here, unlike the
     * per-order total, which is a string.
     */
    public int total;

    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order's saving: its number, pay time in seconds and the amount saved with its sign.
     */
    public static class ListBean implements INoProguard {

        public String ono;

        @JSONField(name = "pay_time")
        public long payTime;

        /**
         * Kept apart from total, so the sign and the amount arrive as separate strings.
         */
        @JSONField(name = "total_prefix")
        public String totalPrefix;

        /**
         * The amount as the server formats it, kept as a string with no number parsing here.
         */
        public String total;

        public String getOno() {
            return ono;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getTotalPrefix() {
            return totalPrefix;
        }

        public String getTotal() {
            return total;
        }

        public void setOno(String ono) {
            this.ono = ono;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setTotalPrefix(String totalPrefix) {
            this.totalPrefix = totalPrefix;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
