/*
 * Holds the outcome of creating an order as parsed by fastjson: an order number, int flags for
 * order creation and prepayment, a pay type, an int total, a group id, nested prepayment details
 * in PreparePayResultBean, and a list of activity entries. Each getter and setter only reads or
 * writes its public field.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderCreatBean implements INoProguard {

    public List<CreateOrderActivity> activity;
    @JSONField(name = "group_id")
    public int groupId;
    @JSONField(name = "is_stride")
    public int isStride;
    /**
     * Unannotated, so it is read from the key ono and is null when absent.
     */
    public String ono;
    @JSONField(name = "order_create_success")
    public int orderCreateSuccess;
    /**
     * Unannotated, so its JSON key is payType in camelCase, unlike the snake_case keys around it.
     */
    public int payType;
    /**
     * Parsed as a nested object that stays null when prepay_info is absent, so callers must check
     * it before reading payment details.
     */
    @JSONField(name = "prepay_info")
    public PreparePayResultBean prepayInfo;
    @JSONField(name = "prepay_success")
    public int prepaySuccess;
    /**
     * Being an int, this total holds no fraction, unlike the String prices in
     * OrderConfirmShopNewBean; a missing total_pay reads as 0.
     */
    @JSONField(name = "total_pay")
    public int totalPay;

    public List<CreateOrderActivity> getActivity() {
        return activity;
    }

    public void setActivity(List<CreateOrderActivity> activity) {
        this.activity = activity;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getIsStride() {
        return isStride;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public String getOno() {
        return ono;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public int getOrderCreateSuccess() {
        return orderCreateSuccess;
    }

    public void setOrderCreateSuccess(int orderCreateSuccess) {
        this.orderCreateSuccess = orderCreateSuccess;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public PreparePayResultBean getPrepayInfo() {
        return prepayInfo;
    }

    public void setPrepayInfo(PreparePayResultBean prepayInfo) {
        this.prepayInfo = prepayInfo;
    }

    public int getPrepaySuccess() {
        return prepaySuccess;
    }

    public void setPrepaySuccess(int prepaySuccess) {
        this.prepaySuccess = prepaySuccess;
    }

    public int getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(int totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * Its userLevel annotation keeps the camelCase key userLevel, the only non-snake_case key in
     * this class. A missing activity_id or activity_group_num reads as 0.
     */
    public static class CreateOrderActivity implements INoProguard {
        @JSONField(name = "activity_group_num")
        public int activityGroupNum;
        @JSONField(name = "activity_id")
        public int activityId;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "userLevel")
        public String userLevel;

        public int getActivityGroupNum() {
            return activityGroupNum;
        }

        public void setActivityGroupNum(int activityGroupNum) {
            this.activityGroupNum = activityGroupNum;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }
    }

}
