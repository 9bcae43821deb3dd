/*
 * Holds one page of earnings data parsed from JSON by fastjson: the summary totals, paging numbers
 * and the per-record list in ListBean. JSONField annotations map the server's snake_case keys onto
 * the Java fields. When a page arrives, EarnedActivity reads totalEarn, monthEarn, total and list,
 * and EarnedListAdapter binds each ListBean to one row.
 */
package com.telrozo.hanwei.business.usercenter.earned.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EarnedInfoListBean implements INoProguard {

    /**
     * Page size echoed by the server; EarnedActivity always requests 10 per page.
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * Kept as a string, but EarnedActivity runs it through Double.parseDouble, so a null or
     * non-numeric value throws there rather than showing zero.
     */
    @JSONField(name = "total_earn")
    public String totalEarn;
    /**
     * Passed as-is to ServiceFactory.formatAmount for the monthly line.
     */
    @JSONField(name = "month_earn")
    public String monthEarn;
    /**
     * Total number of records across all pages; EarnedActivity hands it to onDataLoaded to decide
     * paging.
     */
    public int total;
    public int page;
    /**
     * Records of the current page only; null if the key is absent from the JSON.
     */
    public List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalEarn() {
        return totalEarn;
    }

    public void setTotalEarn(String totalEarn) {
        this.totalEarn = totalEarn;
    }

    public String getMonthEarn() {
        return monthEarn;
    }

    public void setMonthEarn(String monthEarn) {
        this.monthEarn = monthEarn;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One earning record, rendered as a single list row by EarnedListAdapter.
     */
    public static class ListBean implements INoProguard {

        /**
         * Has no JSONField annotation, so fastjson binds it by its field name "trancd".
         */
        public String trancd;
        @JSONField(name = "user_id")
        public int userId;
        /**
         * Shown in the price column; the adapter calls substring(0, 1) on it, so it must be
         * non-null and non-empty.
         */
        @JSONField(name = "amt_earn")
        public String amtEarn;
        @JSONField(name = "osl_seq")
        public String oslSeq;
        @JSONField(name = "purchase_mobile")
        public String purchaseMobile;
        /**
         * The adapter drops its last three characters before display, so it must be at least three
         * characters long.
         */
        @JSONField(name = "create_time")
        public String create_time;
        /**
         * Shown in the row's date column.
         */
        @JSONField(name = "order_month")
        public String orderMonth;
        @JSONField(name = "primary_user_id")
        public int primary_user_id;
        @JSONField(name = "purchase_cpid")
        public int purchaseCpid;
        public String earn;
        public String earnbase;
        public String remark;

        public String getTrancd() {
            return trancd;
        }

        public void setTrancd(String trancd) {
            this.trancd = trancd;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAmtEarn() {
            return amtEarn;
        }

        public void setAmtEarn(String amtEarn) {
            this.amtEarn = amtEarn;
        }

        public String getOslSeq() {
            return oslSeq;
        }

        public void setOslSeq(String oslSeq) {
            this.oslSeq = oslSeq;
        }

        public String getPurchaseMobile() {
            return purchaseMobile;
        }

        public void setPurchaseMobile(String purchaseMobile) {
            this.purchaseMobile = purchaseMobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrderMonth() {
            return orderMonth;
        }

        public void setOrderMonth(String orderMonth) {
            this.orderMonth = orderMonth;
        }

        public int getPrimary_user_id() {
            return primary_user_id;
        }

        public void setPrimary_user_id(int primary_user_id) {
            this.primary_user_id = primary_user_id;
        }

        public int getPurchaseCpid() {
            return purchaseCpid;
        }

        public void setPurchaseCpid(int purchaseCpid) {
            this.purchaseCpid = purchaseCpid;
        }

        public String getEarn() {
            return earn;
        }

        public void setEarn(String earn) {
            this.earn = earn;
        }

        public String getEarnbase() {
            return earnbase;
        }

        public void setEarnbase(String earnbase) {
            this.earnbase = earnbase;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
