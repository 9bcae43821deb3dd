/*
 * Holds the order-creation request that the client sends as JSON, using fastjson's @JSONField to
 * map each Java field to its snake_case key. Fields with no annotation keep their own names as
 * keys, such as credit, validator, openid, activity and qty. Nested beans carry the list parts of
 * the request: invoices, chosen coupons and per-shop remarks. The validator field reuses
 * ValidatorBean, and the gift list reuses a bean from OrderConfirmForm. Nothing here validates or
 * computes anything. Callers fill the form through its setters or public fields, and fastjson then
 * turns it into the request body.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Plain mutable bean with public fields and matching getters and setters. Writes to a field and
 * calls to its setter are interchangeable, because every setter only assigns and every getter only
 * returns.
 */
public class OrderCreateForm implements INoProguard {

    /**
     * Sent as cart_type. It is an int, so if no caller sets it, it goes out as 0 rather than being
     * left out.
     */
    @JSONField(name = "cart_type")
    public int cartType;
    public String credit;
    @JSONField(name = "delivery_mode")
    public int deliveryMode;
    /**
     * Sent as pay_pwd exactly as given; this class does not transform the value.
     */
    @JSONField(name = "pay_pwd")
    public String payPwd;
    @JSONField(name = "pay_type")
    public int payType;
    /**
     * Sent as api_type. Like the other int codes, its meaning is defined by the server, and an
     * unset value serializes as 0.
     */
    @JSONField(name = "api_type")
    public int apiType;
    @JSONField(name = "pay_operate")
    public String payOperate;
    /**
     * acting_id and is_acting travel together; actingId is a String while isActing is an int flag,
     * and neither is checked against the other here.
     */
    @JSONField(name = "acting_id")
    public String actingId;
    @JSONField(name = "is_acting")
    public int isActing;
    /**
     * real_name and real_identity_card are plain Strings copied into the request unchanged.
     */
    @JSONField(name = "real_name")
    public String realName;
    @JSONField(name = "real_identity_card")
    public String realIdentityCard;
    /**
     * is_stride is an int rather than a boolean, so the value is whatever number the caller
     * stores, 0 by default.
     */
    @JSONField(name = "is_stride")
    public int isStride;
    /**
     * Sent under the long key restrict_tips_is_close; an int like the other flags.
     */
    @JSONField(name = "restrict_tips_is_close")
    public int restrictTipsIsClose;
    @JSONField(name = "suit_type")
    public int suitType;
    /**
     * A primitive long, so an absent address is indistinguishable from id 0 in the JSON.
     */
    @JSONField(name = "address_id")
    public long addressId;
    @JSONField(name = "sample_code")
    public String sampleCode;
    /**
     * List of invoice beans under order_invoice. When null, fastjson's default settings leave the
     * key out rather than writing null.
     */
    @JSONField(name = "order_invoice")
    public List<OrderInvoiceBean> orderInvoice;
    /**
     * Coupons the user picked, each identified by type plus a sequence string.
     */
    @JSONField(name = "select_coupon_list")
    public List<SelectCouponListBean> selectCouponList;
    /**
     * Serialized under the key gift, not select_gift_list. The element type is
     * OrderConfirmForm.SelectGiftListBean, so a change to that class changes this payload too.
     */
    @JSONField(name = "gift")
    public List<OrderConfirmForm.SelectGiftListBean> selectGiftList;
    /**
     * The field is named shopInfo but goes out as user_remark_list; each element pairs a shop_id
     * with the remark for that shop.
     */
    @JSONField(name = "user_remark_list")
    public List<ShopInfoBean> shopInfo;
    /**
     * Nested ValidatorBean object, written under the key validator with its own total_pay and
     * activity list.
     */
    public ValidatorBean validator;
    public String openid;
    /**
     * Single Activity object under the key activity, unlike ValidatorBean, whose activity field is
     * a list.
     */
    public Activity activity;
    /**
     * qty and sku_id describe one item at the top level of the form, separate from any item data
     * inside the lists.
     */
    public int qty;
    /**
     * A String here, whereas SkuInfoBean keeps its sku_id as a long; the JSON value type differs
     * between the two.
     */
    @JSONField(name = "sku_id")
    public String skuId;

    /**
     * Activity block of the request. Its ids are longs, while ValidatorBean.ActivityBean carries
     * activity_id as a String.
     */
    public static class Activity implements INoProguard {
        @JSONField(name = "activity_type")
        public String activityType;
        /**
         * An int group count sent as activity_group_num; 0 when unset.
         */
        @JSONField(name = "activity_group_num")
        public int activityGroupNum;
        /**
         * activity_id and apply_id are primitive longs, so both are written even when never set,
         * as 0.
         */
        @JSONField(name = "activity_id")
        public long activityId;
        @JSONField(name = "apply_id")
        public long applyId;

        public String getActivityType() {
            return activityType;
        }

        public int getActivityGroupNum() {
            return activityGroupNum;
        }

        public long getActivityId() {
            return activityId;
        }

        public long getApplyId() {
            return applyId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setActivityGroupNum(int activityGroupNum) {
            this.activityGroupNum = activityGroupNum;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setApplyId(long applyId) {
            this.applyId = applyId;
        }
    }

    /**
     * One selected coupon. The pair of coupon_type and my_coupon_seq is all the request carries
     * about it.
     */
    public static class SelectCouponListBean implements INoProguard {

        @JSONField(name = "coupon_type")
        public int couponType;
        @JSONField(name = "my_coupon_seq")
        public String myCouponSeq;

        public int getCouponType() {
            return couponType;
        }

        public String getMyCouponSeq() {
            return myCouponSeq;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setMyCouponSeq(String myCouponSeq) {
            this.myCouponSeq = myCouponSeq;
        }
    }

    /**
     * One entry of user_remark_list. Both fields are Strings and may be null, in which case
     * fastjson omits that key for the entry.
     */
    public static class ShopInfoBean implements INoProguard {

        @JSONField(name = "shop_id")
        public String shopId;
        public String remark;

        public String getShopId() {
            return shopId;
        }

        public String getRemark() {
            return remark;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Item bean holding a String sku_id and an int qty. The selectGiftList field above uses
     * OrderConfirmForm's bean type, not this one.
     */
    public static class SelectGiftListBean implements INoProguard {

        @JSONField(name = "sku_id")
        public String skuId;
        public int qty;

        public String getSkuId() {
            return skuId;
        }

        public int getQty() {
            return qty;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }

    /**
     * Invoice entry in which every field, including the two times, is a String passed through
     * without parsing or format checks.
     */
    public static class OrderInvoiceBean implements INoProguard {

        @JSONField(name = "invoice_type")
        public String invoiceType;
        @JSONField(name = "invoice_kind")
        public String invoiceKind;
        @JSONField(name = "vat_number")
        public String vatNumber;
        @JSONField(name = "invoice_status")
        public String invoiceStatus;
        @JSONField(name = "invoice_title")
        public String invoiceTitle;
        @JSONField(name = "content_type")
        public String contentType;
        /**
         * The apply and repair times are kept as raw Strings, so their format is whatever the
         * caller supplies.
         */
        @JSONField(name = "invoice_apply_time")
        public String invoiceApplyTime;
        @JSONField(name = "invoice_repair_time")
        public String invoiceRepairTime;
        @JSONField(name = "invoice_send_way")
        public String invoiceSendWay;

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceKind() {
            return invoiceKind;
        }

        public String getVatNumber() {
            return vatNumber;
        }

        public String getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getContentType() {
            return contentType;
        }

        public String getInvoiceApplyTime() {
            return invoiceApplyTime;
        }

        public String getInvoiceRepairTime() {
            return invoiceRepairTime;
        }

        public String getInvoiceSendWay() {
            return invoiceSendWay;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoiceKind(String invoiceKind) {
            this.invoiceKind = invoiceKind;
        }

        public void setVatNumber(String vatNumber) {
            this.vatNumber = vatNumber;
        }

        public void setInvoiceStatus(String invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setInvoiceApplyTime(String invoiceApplyTime) {
            this.invoiceApplyTime = invoiceApplyTime;
        }

        public void setInvoiceRepairTime(String invoiceRepairTime) {
            this.invoiceRepairTime = invoiceRepairTime;
        }

        public void setInvoiceSendWay(String invoiceSendWay) {
            this.invoiceSendWay = invoiceSendWay;
        }
    }

    /**
     * Top-level getters return field values directly, with no defaults or conversion.
     */
    public String getActingId() {
        return actingId;
    }

    public Activity getActivity() {
        return activity;
    }

    public long getAddressId() {
        return addressId;
    }

    public int getApiType() {
        return apiType;
    }

    public int getCartType() {
        return cartType;
    }

    public String getCredit() {
        return credit;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public int getIsActing() {
        return isActing;
    }

    public int getIsStride() {
        return isStride;
    }

    public String getOpenid() {
        return openid;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this form's
     * list.
     */
    public List<OrderInvoiceBean> getOrderInvoice() {
        return orderInvoice;
    }

    public String getPayOperate() {
        return payOperate;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public int getPayType() {
        return payType;
    }

    public int getQty() {
        return qty;
    }

    public String getRealIdentityCard() {
        return realIdentityCard;
    }

    public String getRealName() {
        return realName;
    }

    public int getRestrictTipsIsClose() {
        return restrictTipsIsClose;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public List<SelectCouponListBean> getSelectCouponList() {
        return selectCouponList;
    }

    /**
     * Element type matches the field: OrderConfirmForm.SelectGiftListBean.
     */
    public List<OrderConfirmForm.SelectGiftListBean> getSelectGiftList() {
        return selectGiftList;
    }

    public List<ShopInfoBean> getShopInfo() {
        return shopInfo;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getSuitType() {
        return suitType;
    }

    public ValidatorBean getValidator() {
        return validator;
    }

    /**
     * Setters assign the value as given, with no null checks or range checks.
     */
    public void setActingId(String actingId) {
        this.actingId = actingId;
    }

    /**
     * Takes the nested OrderCreateForm.Activity type, the same one the activity field declares.
     */
    public void setActivity(OrderCreateForm.Activity activity) {
        this.activity = activity;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setIsActing(int isActing) {
        this.isActing = isActing;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Keeps the caller's list object without copying it, so later changes to that list show up in
     * the form.
     */
    public void setOrderInvoice(List<OrderInvoiceBean> orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public void setPayOperate(String payOperate) {
        this.payOperate = payOperate;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRealIdentityCard(String realIdentityCard) {
        this.realIdentityCard = realIdentityCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRestrictTipsIsClose(int restrictTipsIsClose) {
        this.restrictTipsIsClose = restrictTipsIsClose;
    }

    public void setSampleCode(String sampleCode) {
        this.sampleCode = sampleCode;
    }

    public void setSelectCouponList(List<SelectCouponListBean> selectCouponList) {
        this.selectCouponList = selectCouponList;
    }

    public void setSelectGiftList(List<OrderConfirmForm.SelectGiftListBean> selectGiftList) {
        this.selectGiftList = selectGiftList;
    }

    public void setShopInfo(List<ShopInfoBean> shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    /**
     * Replaces the whole validator object; nothing is merged with a previous value.
     */
    public void setValidator(ValidatorBean validator) {
        this.validator = validator;
    }

}
