/*
 * Response model for all packages of one order, parsed by fastjson. packageCount arrives
 * separately from packageList, and nothing here makes the two agree. itemList carries only picture
 * addresses of the order's goods. Each PackageListBean has its own ExpressHistoryBean list, a type
 * separate from the one nested in OrderLogisticsDetailBean, though with the same two fields.
 */
package com.telrozo.hanwei.business.order.logistics.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * The packages of one order (/v1_order_index/deliveryPackage), with the order's goods pictures.
 */
public class OrderLogisticsListBean implements INoProguard {

    /**
     * Copied from package_count, not counted from packageList, so it can be non-zero even when the
     * list is empty or missing.
     */
    @JSONField(name = "package_count")
    public int packageCount;
    /**
     * Null when item_list is absent.
     */
    @JSONField(name = "item_list")
    public List<ItemListBean> itemList;
    @JSONField(name = "package_list")
    public List<PackageListBean> packageList;

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /** One goods line of the order; only its picture is shown. */
    public static class ItemListBean implements INoProguard {

        @JSONField(name = "pic_url")
        public String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /** One package: its express company and number and its latest steps. */
    public static class PackageListBean implements INoProguard {

        /**
         * Identifies the package within the order; OrderLogisticsDetailForm sends a field under
         * the same package_no key.
         */
        @JSONField(name = "package_no")
        public String packageNo;
        @JSONField(name = "delivery_status_name")
        public String deliveryStatusName;
        @JSONField(name = "express_company_name")
        public String expressCompanyName;
        @JSONField(name = "express_no")
        public String expressNo;
        /**
         * This package's own steps; null when the key is absent.
         */
        @JSONField(name = "express_history")
        public List<ExpressHistoryBean> expressHistory;

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public String getDeliveryStatusName() {
            return deliveryStatusName;
        }

        public void setDeliveryStatusName(String deliveryStatusName) {
            this.deliveryStatusName = deliveryStatusName;
        }

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public List<ExpressHistoryBean> getExpressHistory() {
            return expressHistory;
        }

        public void setExpressHistory(List<ExpressHistoryBean> expressHistory) {
            this.expressHistory = expressHistory;
        }
    }

    /** One step of a trace, newest first. */
    public static class ExpressHistoryBean implements INoProguard {

        /**
         * Mapped by field name, so the keys are status and time without renaming.
         */
        public String status;
        public String time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
