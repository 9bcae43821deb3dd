/*
 * Carries one order as a plain bean: identifiers, status strings, fee amounts, refund data and two
 * lists of OrderItemVOsBean items, each with a getter and setter. It also implements Parcelable so
 * an order can be passed through an Android Parcel. writeToParcel emits the fields in one fixed
 * sequence, and the protected Parcel constructor, called from CREATOR, reads them back in exactly
 * that sequence. Item data in both lists is written and rebuilt through OrderItemVOsBean's own
 * parcel code and its CREATOR.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderBean implements Parcelable {
    private String orderNo;
    private boolean checkCancelOrder;
    private boolean showRefundBtn;
    private String refundStatus;
    /**
     * Refund amounts are ints here, while totalFee, commissionFee and logisticsFee are floats;
     * each keeps its own type through the parcel round trip.
     */
    private int refundFee;
    private String createdAtStr;
    private int refundLogisticsFee;
    private int refundPlatformFee;

    private String id;
    /**
     * Creation time as a double, written and read with writeDouble and readDouble.
     */
    private double createdAt;
    private String status;
    private float totalFee;
    private float commissionFee;
    private String buyerId;
    private String mainOrderId;
    private boolean is7DaysOut;
    private float logisticsFee;
    private String fromType;
    /**
     * orderItemVOs and orderItems are separate lists of the same element type; each is parcelled
     * on its own, and either may be null.
     */
    private List<OrderItemVOsBean> orderItemVOs;

    private String statusStr;

    private List<OrderItemVOsBean> orderItems;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isCheckCancelOrder() {
        return checkCancelOrder;
    }

    public void setCheckCancelOrder(boolean checkCancelOrder) {
        this.checkCancelOrder = checkCancelOrder;
    }

    public boolean isShowRefundBtn() {
        return showRefundBtn;
    }

    public void setShowRefundBtn(boolean showRefundBtn) {
        this.showRefundBtn = showRefundBtn;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

    public int getRefundGoodsFee() {
        return refundGoodsFee;
    }

    public void setRefundGoodsFee(int refundGoodsFee) {
        this.refundGoodsFee = refundGoodsFee;
    }

    public int getRefundLogisticsFee() {
        return refundLogisticsFee;
    }

    public void setRefundLogisticsFee(int refundLogisticsFee) {
        this.refundLogisticsFee = refundLogisticsFee;
    }

    public int getRefundPlatformFee() {
        return refundPlatformFee;
    }

    public void setRefundPlatformFee(int refundPlatformFee) {
        this.refundPlatformFee = refundPlatformFee;
    }

    /**
     * Declared here among the accessors, yet parcelled between refundFee and refundLogisticsFee;
     * parcel order follows writeToParcel, not declaration order.
     */
    private int refundGoodsFee;

    public String getCreatedAtStr() {
        return createdAtStr;
    }

    public void setCreatedAtStr(String createdAtStr) {
        this.createdAtStr = createdAtStr;
    }

    public boolean is7DaysOut() {
        return is7DaysOut;
    }

    public void setIs7DaysOut(boolean is7DaysOut) {
        this.is7DaysOut = is7DaysOut;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public float getCommissionFee() {
        return commissionFee;
    }

    public void setCommissionFee(float commissionFee) {
        this.commissionFee = commissionFee;
    }

    public List<OrderItemVOsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemVOsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public float getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(float logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public List<OrderItemVOsBean> getOrderItemVOs() {
        return orderItemVOs;
    }

    public void setOrderItemVOs(List<OrderItemVOsBean> orderItemVOs) {
        this.orderItemVOs = orderItemVOs;
    }


    public OrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire layout. Adding a field means appending a write here and
        // the matching read at the same position in the Parcel constructor, or every later value
        // shifts.
        dest.writeString(this.id);
        dest.writeDouble(this.createdAt);
        dest.writeString(this.createdAtStr);
        dest.writeString(this.status);
        dest.writeString(this.statusStr);
        dest.writeFloat(this.totalFee);
        dest.writeFloat(this.commissionFee);
        dest.writeString(this.buyerId);
        dest.writeString(this.mainOrderId);
        // Booleans go out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is7DaysOut ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.logisticsFee);
        dest.writeString(this.fromType);
        // writeTypedList records the list size, then each element as written by
        // OrderItemVOsBean.writeToParcel; a null list is recorded so that createTypedArrayList
        // reads it back as null.
        dest.writeTypedList(this.orderItemVOs);
        dest.writeTypedList(this.orderItems);
        dest.writeString(this.orderNo);
        dest.writeByte(this.checkCancelOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showRefundBtn ? (byte) 1 : (byte) 0);
        dest.writeString(this.refundStatus);
        dest.writeInt(this.refundFee);
        dest.writeInt(this.refundGoodsFee);
        dest.writeInt(this.refundLogisticsFee);
        dest.writeInt(this.refundPlatformFee);
    }

    protected OrderBean(Parcel in) {
        this.id = in.readString();
        this.createdAt = in.readDouble();
        this.createdAtStr = in.readString();
        this.status = in.readString();
        this.statusStr = in.readString();
        this.totalFee = in.readFloat();
        this.commissionFee = in.readFloat();
        this.buyerId = in.readString();
        this.mainOrderId = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true gives true and the 0 gives
        // false.
        this.is7DaysOut = in.readByte() != 0;
        this.logisticsFee = in.readFloat();
        this.fromType = in.readString();
        // Each list is rebuilt as an ArrayList by calling OrderItemVOsBean.CREATOR once per stored
        // element.
        this.orderItemVOs = in.createTypedArrayList(OrderItemVOsBean.CREATOR);
        this.orderItems = in.createTypedArrayList(OrderItemVOsBean.CREATOR);
        this.orderNo = in.readString();
        this.checkCancelOrder = in.readByte() != 0;
        this.showRefundBtn = in.readByte() != 0;
        this.refundStatus = in.readString();
        this.refundFee = in.readInt();
        this.refundGoodsFee = in.readInt();
        this.refundLogisticsFee = in.readInt();
        // The last read must match the last write; reading fewer or extra values would leave the
        // parcel position misaligned for whatever follows this object.
        this.refundPlatformFee = in.readInt();
    }

    /**
     * Static CREATOR that Android's Parcel API looks up to rebuild OrderBean objects;
     * createFromParcel delegates to the protected constructor, and newArray allocates an empty
     * array of the requested size.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
