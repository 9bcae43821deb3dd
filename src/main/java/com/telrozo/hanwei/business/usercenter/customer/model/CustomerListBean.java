/*
 * One page of customers, parsed with fastjson into the same list/total/page/page_size envelope as
 * ConsumptionListBean. Each ListBean holds a customer's id, picture, nickname, phone, order count,
 * amount, VIP count, new-order flag, placement and two status codes. It also has two flags with no
 * JSONField name, which default to false.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CustomerListBean implements INoProguard {

    /**
     * Stays null when the response has no "list" key.
     */
    @JSONField(name = "list")
    public List<ListBean> list;
    @JSONField(name = "total")
    public int total;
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
        return "CustomerListBean{" +
                "list=" + list +
                ", total=" + total +
                ", page=" + page +
                ", pageSize=" + pageSize +
                '}';
    }

    /**
     * One customer row; public fields let fastjson fill them directly.
     */
    public static class ListBean implements INoProguard {

        @JSONField(name = "sum")
        public int sum;
        /**
         * A String here, unlike the int user id in ConsumptionListBean.ListBean.
         */
        @JSONField(name = "user_id")
        public String userId;
        /**
         * Stored as received as a long, with no unit conversion.
         */
        @JSONField(name = "time")
        public long time;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "nickname")
        public String nickname;
        @JSONField(name = "phone")
        public String phone;
        @JSONField(name = "order_num")
        public int orderNum;
        /**
         * Kept as a String, so the amount is passed on exactly as the response formats it and
         * never parsed as a number.
         */
        @JSONField(name = "amount_total")
        public String amountTotal;
        @JSONField(name = "vip_num")
        public int vipNum;
        /**
         * An int flag rather than a boolean; its values are whatever the response sends.
         */
        @JSONField(name = "is_new_order")
        public int isNewOrder;
        @JSONField(name = "placement_cp_name")
        public String placementCpName;
        /**
         * A String here, while ConsumptionListBean.ListBean parses the same key as an int.
         */
        @JSONField(name = "placement_cp_id")
        public String placementCpId;
        /**
         * Default false; changed only through setTheSameDate and setIsTimeNode.
         */
        public boolean isTheSameDate;
        public boolean isTimeNode;

        /**
         * checkStatus and fillStatus are raw int codes from the response and default to 0 when
         * absent.
         */
        @JSONField(name = "check_status")
        public int checkStatus;
        @JSONField(name = "fill_status")
        public int fillStatus;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getAmountTotal() {
            return amountTotal;
        }

        public void setAmountTotal(String amountTotal) {
            this.amountTotal = amountTotal;
        }

        public int getVipNum() {
            return vipNum;
        }

        public void setVipNum(int vipNum) {
            this.vipNum = vipNum;
        }

        public int getIsNewOrder() {
            return isNewOrder;
        }

        public void setIsNewOrder(int isNewOrder) {
            this.isNewOrder = isNewOrder;
        }

        public String getPlacementCpName() {
            return placementCpName;
        }

        public void setPlacementCpName(String placementCpName) {
            this.placementCpName = placementCpName;
        }

        public String getPlacementCpId() {
            return placementCpId;
        }

        public void setPlacementCpId(String placementCpId) {
            this.placementCpId = placementCpId;
        }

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

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public int getFillStatus() {
            return fillStatus;
        }

        public void setFillStatus(int fillStatus) {
            this.fillStatus = fillStatus;
        }

        @Override
        public String toString() {
            // Leaves out placementCpName, placementCpId, checkStatus and fillStatus.
            return "ListBean{" +
                    "sum=" + sum +
                    ", userId='" + userId + '\'' +
                    ", time=" + time +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", phone='" + phone + '\'' +
                    ", orderNum=" + orderNum +
                    ", amountTotal=" + amountTotal +
                    ", vipNum=" + vipNum +
                    ", isNewOrder=" + isNewOrder +
                    ", isTheSameDate=" + isTheSameDate +
                    ", isTimeNode=" + isTimeNode +

                    '}';
        }
    }
}
