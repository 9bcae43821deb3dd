/*
 * One page of consumption records as parsed with fastjson. Each JSONField name maps a snake_case
 * key, such as "page_size", onto its camelCase field. Each ListBean holds one record: a user id,
 * the shown nickname and picture, the phone, the placement id and name, and an order date string
 * with two long times. The flags isTheSameDate and isTimeNode carry no JSONField name and default
 * to false; their setters exist for the list's own row bookkeeping.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConsumptionListBean implements INoProguard {


    /**
     * Stays null when the response has no "list" key, so callers check before iterating.
     */
    @JSONField(name = "list")
    public List<ListBean> list;
    @JSONField(name = "total")
    public int total;
    /**
     * page and pageSize echo the paging of this response; both default to 0 when the keys are
     * absent.
     */
    @JSONField(name = "page")
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Prints the nested list through each ListBean's own toString.
        return "ConsumptionListBean{" +
                "list=" + list +
                ", total=" + total +
                ", page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }

    /**
     * One consumption record; its fields are public, so fastjson can fill them directly as well as
     * through the setters.
     */
    public static class ListBean implements INoProguard {

        @JSONField(name = "user_id")
        public int userId;
        @JSONField(name = "show_nickname")
        public String showNickname;
        @JSONField(name = "show_img_url")
        public String showImgUrl;
        @JSONField(name = "phone")
        public String phone;
        /**
         * Parsed as an int here, while CustomerListBean.ListBean holds the same key as a String.
         */
        @JSONField(name = "placement_cp_id")
        public int placementCpId;

        @JSONField(name = "placement_cp_name")
        public String placementCpName;
        /**
         * Kept as the raw string from the response; it is not parsed into a date.
         */
        @JSONField(name = "order_date")
        public String orderDate;
        /**
         * orderTime and userTime are stored as longs exactly as received, with no unit conversion.
         */
        @JSONField(name = "order_time")
        public long orderTime;
        @JSONField(name = "user_time")
        public long userTime;
        /**
         * Default false; changed only through setTheSameDate and setIsTimeNode.
         */
        public boolean isTheSameDate;
        public boolean isTimeNode;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getShowNickname() {
            return showNickname;
        }

        public void setShowNickname(String showNickname) {
            this.showNickname = showNickname;
        }

        public String getShowImgUrl() {
            return showImgUrl;
        }

        public void setShowImgUrl(String showImgUrl) {
            this.showImgUrl = showImgUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getPlacementCpId() {
            return placementCpId;
        }

        public void setPlacementCpId(int placementCpId) {
            this.placementCpId = placementCpId;
        }

        public String getPlacementCpName() {
            return placementCpName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public long getUserTime() {
            return userTime;
        }

        public void setUserTime(long userTime) {
            this.userTime = userTime;
        }

        @Override
        public String toString() {
            // Leaves out placementCpName, isTheSameDate and isTimeNode.
            return "ListBean{" +
                    "userId=" + userId +
                    ", showNickname='" + showNickname + '\'' +
                    ", showImgUrl='" + showImgUrl + '\'' +
                    ", phone='" + phone + '\'' +
                    ", placementCpId=" + placementCpId +
                    ", orderDate='" + orderDate + '\'' +
                    ", orderTime=" + orderTime +
                    ", userTime=" + userTime +
                    '}';
        }

        /**
         * Paired with getPlacementCpName above.
         */
        public void setPlacementCpName(String placementCpName) {
            this.placementCpName = placementCpName;
        }

        /**
         * Uses the is/set boolean naming, while isTimeNode uses getIsTimeNode/setIsTimeNode.
         */
        public boolean isTheSameDate() {
            return isTheSameDate;
        }

        public void setTheSameDate(boolean theSameDate) {
            isTheSameDate = theSameDate;
        }

        public boolean getIsTimeNode() {
            return isTimeNode;
        }

        public void setIsTimeNode(boolean timeNode) {
            isTimeNode = timeNode;
        }
    }
}
