/*
 * Holds one page of the points log. total counts all entries of the requested month, and list
 * holds only this page's rows. MyPointActivity compares the rows it has loaded with total to
 * decide when paging ends.
 */
package com.telrozo.hanwei.business.usercenter.point.mypoint.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the points log: total counts the month's entries, list holds this page's.
 */
public class PointInfoListBean implements INoProguard {

    /**
     * The whole month's count, not this page's size; the paging stop check relies on that.
     */
    public int total;

    /**
     * Null when the reply omits "list"; MyPointActivity skips a null list on every page after the
     * first.
     */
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
     * One change of the points: what it was for, the signed amount and its time in seconds.
     */
    public static class ListBean implements INoProguard {

        public String remark;

        /**
         * Kept as the signed text the server sends, so it is shown without any number parsing.
         */
        @JSONField(name = "change_points")
        public String changePoints;

        /**
         * In seconds; MyPointActivity multiplies it by 1000L before building a Date.
         */
        @JSONField(name = "create_time")
        public long createTime;

        public String getRemark() {
            return remark;
        }

        public String getChangePoints() {
            return changePoints;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setChangePoints(String changePoints) {
            this.changePoints = changePoints;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
