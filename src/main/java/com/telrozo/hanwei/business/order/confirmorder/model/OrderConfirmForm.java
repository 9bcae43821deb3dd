/*
 * Holds the fields of one order confirmation as a plain object that fastjson reads and writes: a
 * single SKU with its quantity, address, delivery, cart and type settings, an optional activity
 * object, and lists of invoices, chosen coupons and chosen gifts. The elements of those lists are
 * the nested static classes below. Every field is public and also has a getter and setter that
 * read or write that same field with no checks, so both access styles share one state. No call
 * order is required; unset objects and lists stay null and unset numbers stay 0.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderConfirmForm implements INoProguard {

    @JSONField(name = "acting_id")
    public String actingId;
    /**
     * With no annotation, fastjson maps this as a nested object under the key activity. It stays
     * null until set, and with fastjson's default settings a null field is left out of the written
     * JSON.
     */
    public ActivityBean activity;
    /**
     * A primitive long cannot be null, so an unset address is written as 0 instead of being
     * omitted, unlike the object fields.
     */
    @JSONField(name = "address_id")
    public long addressId;
    @JSONField(name = "api_type")
    public int apiType;
    @JSONField(name = "cart_type")
    public int cartType;
    public String credit;
    @JSONField(name = "delivery_mode")
    public int deliveryMode;
    @JSONField(name = "is_acting")
    public int isActing;
    @JSONField(name = "is_stride")
    public int isStride;
    /**
     * Each element carries its own shopId, so one list can hold invoice entries for different
     * shops.
     */
    @JSONField(name = "order_invoice")
    public List<OrderInvoiceBean> orderInvoice;
    public int qty;
    @JSONField(name = "select_coupon_list")
    public List<SelectCouponListBean> selectCouponList;
    /**
     * The JSON key is gift, not the field name, so any code that builds or reads the raw JSON must
     * use gift for this list.
     */
    @JSONField(name = "gift")
    public List<SelectGiftListBean> selectGiftList;
    /**
     * Kept as a String, while OrderConfirmShopNewBean holds skuId as a long, so copying a value
     * between them needs a conversion such as String.valueOf.
     */
    @JSONField(name = "sku_id")
    public String skuId;
    @JSONField(name = "suit_type")
    public int suitType;

    public String getActingId() {
        return actingId;
    }

    public void setActingId(String actingId) {
        this.actingId = actingId;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public int getApiType() {
        return apiType;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }

    public int getCartType() {
        return cartType;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public int getIsActing() {
        return isActing;
    }

    public void setIsActing(int isActing) {
        this.isActing = isActing;
    }

    public int getIsStride() {
        return isStride;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes what
     * this form writes out.
     */
    public List<OrderInvoiceBean> getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(List<OrderInvoiceBean> orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public List<SelectCouponListBean> getSelectCouponList() {
        return selectCouponList;
    }

    public void setSelectCouponList(List<SelectCouponListBean> selectCouponList) {
        this.selectCouponList = selectCouponList;
    }

    public List<SelectGiftListBean> getSelectGiftList() {
        return selectGiftList;
    }

    public void setSelectGiftList(List<SelectGiftListBean> selectGiftList) {
        this.selectGiftList = selectGiftList;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getSuitType() {
        return suitType;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    /**
     * Here activityId is a long and activityGroupNum a String, whereas CreateOrderActivity in
     * OrderCreatBean holds both as int. Moving values between the two needs a conversion, and a
     * long id may not fit an int.
     */
    public static class ActivityBean implements INoProguard {
        @JSONField(name = "activity_group_num")
        public String activityGroupNum;
        @JSONField(name = "activity_id")
        public long activityId;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "apply_id")
        public String applyId;

        public String getActivityGroupNum() {
            return activityGroupNum;
        }

        public void setActivityGroupNum(String activityGroupNum) {
            this.activityGroupNum = activityGroupNum;
        }

        public long getActivityId() {
            return activityId;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }
    }

    /**
     * Every field, including kind, type and status, is a String, so values pass through as given
     * with no parsing or range check here.
     */
    public static class OrderInvoiceBean implements INoProguard {
        @JSONField(name = "content_type")
        public String contentType;
        @JSONField(name = "invoice_kind")
        public String invoiceKind;   //发票属性
        @JSONField(name = "invoice_send_way")
        public String invoiceSendWay;
        @JSONField(name = "invoice_status")
        public String invoiceStatus;  //发票的状态
        @JSONField(name = "invoice_title")
        public String invoiceTitle;  //发票的抬头
        @JSONField(name = "invoice_type")
        public String invoiceType;   //发票类型
        @JSONField(name = "shop_id")
        public String shopId;

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getInvoiceKind() {
            return invoiceKind;
        }

        public void setInvoiceKind(String invoiceKind) {
            this.invoiceKind = invoiceKind;
        }

        public String getInvoiceSendWay() {
            return invoiceSendWay;
        }

        public void setInvoiceSendWay(String invoiceSendWay) {
            this.invoiceSendWay = invoiceSendWay;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * One chosen coupon, identified by the my_coupon_seq string together with an int coupon_type;
     * an unset coupon_type is written as 0.
     */
    public static class SelectCouponListBean implements INoProguard {
        @JSONField(name = "coupon_type")
        public int couponType;
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }
    }

    public static class SelectGiftListBean implements INoProguard {

        /**
         * This field is unannotated, so the quantity goes under the key qty, while the SKU below
         * is mapped to sku_id; it is separate from the form's own qty.
         */
        public int qty; //礼品数量
        @JSONField(name = "sku_id")
        public String skuId;  //赠品skuId
        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
