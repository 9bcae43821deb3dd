/*
 * Describes one ordered item: product names and URLs, a nested RefundProduct, quantity, SKU text
 * and several price and commission floats. It implements Parcelable, and OrderBean uses its
 * CREATOR to rebuild its item lists. writeToParcel and the protected Parcel constructor handle the
 * eleven fields in the same fixed sequence, and CREATOR links the two.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItemVOsBean implements Parcelable {

    private String productName;
    private String productImgUrl;
    private String productUrl;
    private String b2bProductUrl;
    /**
     * Nested Parcelable written with writeParcelable, which records its class name so
     * readParcelable can rebuild it with RefundProduct's class loader; null stays null.
     */
    private RefundProduct product;
    /**
     * Quantity as an int, stored exactly as given to setAmount.
     */
    private int amount;
    private String skuStr;
    /**
     * price, marketPrice, commission and paidCommission are independent floats; nothing here
     * multiplies price by amount or derives one value from another.
     */
    private float price;
    private float marketPrice;
    private float commission;
    private float paidCommission;

    public float getPaidCommission() {
        return paidCommission;
    }

    public void setPaidCommission(float paidCommission) {
        this.paidCommission = paidCommission;
    }

    public RefundProduct getProduct() {
        return product;
    }

    public void setProduct(RefundProduct product) {
        this.product = product;
    }

    public void setB2bProductUrl(String b2bProductUrl) {
        this.b2bProductUrl = b2bProductUrl;
    }

    public String getB2bProductUrl() {
        return b2bProductUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getSkuStr() {
        return skuStr;
    }

    public void setSkuStr(String skuStr) {
        this.skuStr = skuStr;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCommission() {
        return commission;
    }

    public void setCommission(float commission) {
        this.commission = commission;
    }

    public OrderItemVOsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: four strings, the RefundProduct, amount, skuStr, then four floats. The
        // constructor below must read in this same sequence.
        dest.writeString(this.productName);
        dest.writeString(this.productImgUrl);
        dest.writeString(this.productUrl);
        dest.writeString(this.b2bProductUrl);
        // flags is passed through unchanged, so the nested product sees the same write flags as
        // this item.
        dest.writeParcelable(this.product, flags);
        dest.writeInt(this.amount);
        dest.writeString(this.skuStr);
        dest.writeFloat(this.price);
        dest.writeFloat(this.marketPrice);
        dest.writeFloat(this.commission);
        dest.writeFloat(this.paidCommission);
    }

    /**
     * Reached through CREATOR.createFromParcel. Each read consumes the next value, so the reads
     * mirror the writes one to one.
     */
    protected OrderItemVOsBean(Parcel in) {
        this.productName = in.readString();
        this.productImgUrl = in.readString();
        this.productUrl = in.readString();
        this.b2bProductUrl = in.readString();
        // Passing RefundProduct's class loader lets the framework find that class when it
        // reconstructs the nested object.
        this.product = in.readParcelable(RefundProduct.class.getClassLoader());
        this.amount = in.readInt();
        this.skuStr = in.readString();
        this.price = in.readFloat();
        this.marketPrice = in.readFloat();
        this.commission = in.readFloat();
        this.paidCommission = in.readFloat();
    }

    public static final Creator<OrderItemVOsBean> CREATOR = new Creator<OrderItemVOsBean>() {
        @Override
        public OrderItemVOsBean createFromParcel(Parcel source) {
            return new OrderItemVOsBean(source);
        }

        @Override
        public OrderItemVOsBean[] newArray(int size) {
            return new OrderItemVOsBean[size];
        }
    };
}
