/*
 * Maps the delivery-package reply for one order into nested fastjson beans. The top level holds
 * the order key, a package count, a list of ordered goods and a list of packages, and each package
 * holds its own tracking history. Every JSON key is bound through @JSONField, so renaming a Java
 * field leaves the wire name unchanged, while changing an annotation name breaks the mapping. When
 * a key is absent, lists stay null and ints stay 0, so callers must check for null before they
 * iterate.
 */
package com.telrozo.hanwei.business.udesk.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Description:用于处理 udeskapi 返回的物流信息转出参数
 */
public class UdeskOrderDeliveryPackageBean implements INoProguard {

    /**
     * Uses the same osl_seq key that ReqUdeskOrderDeliverPackageFrom sends.
     */
    @JSONField(name = "osl_seq")
    public String oslSeq;
    /**
     * Kept as the server reports it; nothing here ties it to the size of packageList, so the two
     * can differ.
     */
    @JSONField(name = "package_count")
    public int packageCount;
    /**
     * Typed by the ItemListBean nested in this class, not the one nested in
     * UdeskOrderListBean.OrderList, which shares the simple name but has more fields, so imports
     * must pick the right one.
     */
    @JSONField(name = "item_list")
    public List<ItemListBean> itemList;
    @JSONField(name = "package_list")
    public List<PackageListBean> packageList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /**
     * One package with its package and tracking numbers, carrier name, delivery status as both an
     * int code and a display name, the is_sign int, and its tracking events.
     */
    public static class PackageListBean implements INoProguard {
        @JSONField(name = "package_no")
        public String packageNo;
        /**
         * Nothing here maps this code to deliveryStatusName; both are kept exactly as the server
         * sends them.
         */
        @JSONField(name = "delivery_status")
        public int deliveryStatus;
        @JSONField(name = "express_no")
        public String expressNo;
        @JSONField(name = "express_company_name")
        public String expressCompanyName;
        @JSONField(name = "delivery_status_name")
        public String deliveryStatusName;
        @JSONField(name = "is_sign")
        public int isSign;
        /**
         * Kept in the order the JSON array lists them, because no sorting by time happens here.
         */
        @JSONField(name = "express_history")
        public List<ExpressHistoryBean> expressHistory;

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getDeliveryStatusName() {
            return deliveryStatusName;
        }

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public List<ExpressHistoryBean> getExpressHistory() {
            return expressHistory;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public int getIsSign() {
            return isSign;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setDeliveryStatus(int deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public void setDeliveryStatusName(String deliveryStatusName) {
            this.deliveryStatusName = deliveryStatusName;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public void setExpressHistory(List<ExpressHistoryBean> expressHistory) {
            this.expressHistory = expressHistory;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        /**
         * One tracking event, in which time is stored as raw text and never parsed, so whatever
         * format the server sends is kept.
         */
        public static class ExpressHistoryBean implements INoProguard {
            @JSONField(name = "time")
            public String time;
            @JSONField(name = "status")
            public String status;

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }

    /**
     * A lighter item shape than the order-list one, with only a picture link, name and quantity,
     * and qty reads 0 when its key is missing.
     */
    public static class ItemListBean implements INoProguard {

        @JSONField(name = "pic_url")
        public String picUrl;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "qty")
        public int qty;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getQty() {
            return qty;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
