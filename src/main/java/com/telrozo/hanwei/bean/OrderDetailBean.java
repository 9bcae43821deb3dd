/*
 * Plain holder for the detailed view of a single order: payment, shipping, refund, buyer and
 * address data, a coupon and the ordered items, each read and written through a getter/setter
 * pair. Unlike OrderBean it is not Parcelable and has no constructor or logic. Nothing here
 * converts, checks or derives values: every field holds exactly what was last set, with Java
 * defaults (null, 0, false) until then. Setters store the passed references directly, so a list or
 * nested bean given to a setter stays shared with the caller.
 */
package com.telrozo.hanwei.bean;

import java.util.List;

public class OrderDetailBean {

    /**
     * Nested address bean, held by reference; null until setOrderAddress is called.
     */
    private OrderAddressBean orderAddress;

    public String getPaidAtStr() {
        return paidAtStr;
    }

    public void setPaidAtStr(String paidAtStr) {
        this.paidAtStr = paidAtStr;
    }

    /**
     * Paid time appears twice, as this display string and as the double paidAt declared further
     * down, and the two are set independently.
     */
    private String paidAtStr;
    private String id;
    private String orderNo;
    /**
     * Creation time is a long here, whereas OrderBean keeps createdAt as a double, so copying from
     * OrderBean into this field needs an explicit cast.
     */
    private long createdAt;
    private String payType;
    /**
     * Fee fields are floats that hold whatever amounts are set, with 0 as the default; no
     * arithmetic combines them in this class.
     */
    private float logisticsFee;
    private float totalFee;
    private String addressDetails;
    private String createdAtStr;
    private String status;
    private String statusStr;
    /**
     * statusStr and payTypeStr are stored alongside status and payType, not computed from them, so
     * each pair must be set separately.
     */
    private String auditType;
    private String logisticsOrderNo;
    private String logisticsCompany;
    /**
     * Exposed only through getOrderItemVOs and setOrderItemVOs; no accessor pair is named after
     * orderItems itself.
     */
    private List<OrderItemVOsBean> orderItems;
    private float commissionFee;
    private float discountFee;
    /**
     * Coupon data held as a CouponBean reference; null when no coupon was set.
     */
    private CouponBean promotionCouponVo;
    private String remark;
    private String payTypeStr;
    private String buyerRequire;
    private String refundReason;
    private String refundMemo;
    private String refundLogisticsCompany;
    private String refundLogisticsNo;
    /**
     * Refund amount is a float here, while OrderBean stores refundFee as an int.
     */
    private float refundFee;
    private String shippedAtStr;
    private String updatedAtStr;
    /**
     * Defaults to false until setIs7DaysOut is called.
     */
    private boolean is7DaysOut;
    private float goodsFee;

    private String buyerName;

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerImgUrl() {
        return buyerImgUrl;
    }

    public void setBuyerImgUrl(String buyerImgUrl) {
        this.buyerImgUrl = buyerImgUrl;
    }

    /**
     * Field declared after its accessors; field order has no effect here because this class has no
     * order-dependent serialization code.
     */
    private String buyerImgUrl;

    public String getCreatedAtStr() {
        return createdAtStr;
    }

    public void setCreatedAtStr(String createdAtStr) {
        this.createdAtStr = createdAtStr;
    }

    public String getShippedAtStr() {
        return shippedAtStr;
    }

    public void setShippedAtStr(String shippedAtStr) {
        this.shippedAtStr = shippedAtStr;
    }

    public String getUpdatedAtStr() {
        return updatedAtStr;
    }

    public void setUpdatedAtStr(String updatedAtStr) {
        this.updatedAtStr = updatedAtStr;
    }

    public boolean is7DaysOut() {
        return is7DaysOut;
    }

    public void setIs7DaysOut(boolean is7DaysOut) {
        this.is7DaysOut = is7DaysOut;
    }

    public float getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(float discountFee) {
        this.discountFee = discountFee;
    }

    public String getBuyerRequire() {
        return buyerRequire;
    }

    public void setBuyerRequire(String buyerRequire) {
        this.buyerRequire = buyerRequire;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundMemo() {
        return refundMemo;
    }

    public void setRefundMemo(String refundMemo) {
        this.refundMemo = refundMemo;
    }

    public String getRefundLogisticsCompany() {
        return refundLogisticsCompany;
    }

    public void setRefundLogisticsCompany(String refundLogisticsCompany) {
        this.refundLogisticsCompany = refundLogisticsCompany;
    }

    public String getRefundLogisticsNo() {
        return refundLogisticsNo;
    }

    public void setRefundLogisticsNo(String refundLogisticsNo) {
        this.refundLogisticsNo = refundLogisticsNo;
    }

    public float getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(float refundFee) {
        this.refundFee = refundFee;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CouponBean getPromotionCouponVo() {
        return promotionCouponVo;
    }

    public void setPromotionCouponVo(CouponBean promotionCouponVo) {
        this.promotionCouponVo = promotionCouponVo;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(float commissionFee) {
        this.commissionFee = commissionFee;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(double paidAt) {
        this.paidAt = paidAt;
    }

    /**
     * Numeric paid time; setting it does not update paidAtStr, and setting paidAtStr does not
     * update it.
     */
    private double paidAt;

    public float getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(float logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(OrderAddressBean orderAddress) {
        this.orderAddress = orderAddress;
    }

    /**
     * Reads the orderItems field despite the VOs name, and returns the stored list itself, so
     * changes made through the result affect this bean.
     */
    public List<OrderItemVOsBean> getOrderItemVOs() {
        return orderItems;
    }

    /**
     * Stores the caller's list reference in orderItems without copying.
     */
    public void setOrderItemVOs(List<OrderItemVOsBean> orderItemVOs) {
        this.orderItems = orderItemVOs;
    }

    public float getGoodsFee() {
        return goodsFee;
    }

    /**
     * Last accessor pair; the class defines no equals, hashCode or toString, so two instances
     * compare by identity.
     */
    public void setGoodsFee(float goodsFee) {
        this.goodsFee = goodsFee;
    }
}
