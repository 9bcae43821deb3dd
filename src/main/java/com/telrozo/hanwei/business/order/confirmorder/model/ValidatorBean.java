/*
 * Carries a total_pay amount and a list of activity references under the key activity.
 * OrderCreateForm embeds it as its validator field. Every value is a String, and fastjson maps the
 * annotated fields to snake_case keys. The class holds data only: its getters return fields and
 * its setters assign them.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ValidatorBean implements INoProguard {

    /**
     * The total is kept as an unparsed String, so any formatting or rounding comes from whoever
     * sets it.
     */
    @JSONField(name = "total_pay")
    public String totalPay;
    public List<ActivityBean> activity;

    public String getTotalPay() {
        return totalPay;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    /**
     * Links one activity to one SKU. All three ids are Strings, unlike the long ids in
     * OrderCreateForm.Activity.
     */
    public static class ActivityBean implements INoProguard {

        @JSONField(name = "activity_id")
        public String activityId;

        @JSONField(name = "activity_type")
        public String activityType;

        @JSONField(name = "sku_id")
        public String skuId;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
