/*
 * Holds return contact details (address, phone and name) as three strings and passes them between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor must
 * handle the fields in the same order.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundProduct implements Parcelable {
    /**
     * "refundAddress": "退货地址",
     * "refundTel": "退货电话",
     * "refundName": "退货人名字"
     */
    private String refundAddress;
    private String refundTel;
    private String refundName;

    public String getRefundAddress() {
        return refundAddress;
    }

    public void setRefundAddress(String refundAddress) {
        this.refundAddress = refundAddress;
    }

    public String getRefundTel() {
        return refundTel;
    }

    public void setRefundTel(String refundTel) {
        this.refundTel = refundTel;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default one, so this empty
     * constructor keeps plain creation possible.
     */
    public RefundProduct() {

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order address, telephone, name. Where a null is written,
        // readString returns null.
        dest.writeString(this.refundAddress);
        dest.writeString(this.refundTel);
        dest.writeString(this.refundName);
    }

    protected RefundProduct(Parcel in) {
        this.refundAddress = in.readString();
        this.refundTel = in.readString();
        this.refundName = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances, and newArray returns
     * an array filled with nulls.
     */
    public static final Parcelable.Creator<RefundProduct> CREATOR = new Parcelable.Creator<RefundProduct>() {
        @Override
        public RefundProduct createFromParcel(Parcel source) {
            return new RefundProduct(source);
        }

        @Override
        public RefundProduct[] newArray(int size) {
            return new RefundProduct[size];
        }
    };
}
