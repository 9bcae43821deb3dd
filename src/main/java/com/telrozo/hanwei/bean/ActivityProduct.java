/*
 * Carries one activity product's pricing, stock, validity window, links and status flags as a
 * mutable bean that can be passed between Android components through a Parcel. Plain getters and
 * setters read and write the fields with no checks or derived values. writeToParcel and the
 * protected Parcel constructor form a pair: the first writes all 26 fields in one fixed order and
 * the second reads them back in that same order. CREATOR is how the platform reaches that
 * constructor when it rebuilds an instance.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityProduct implements Parcelable {
    private float discount;
    private int numbers;
    private String productId;
    private int amount;  //总数
    private int sales;
    /**
     * validFrom and validTo are longs kept beside the string fields validFromStr and validToStr.
     * No setter here updates one from the other, so a caller that changes a timestamp must also
     * set its string form if both are shown.
     */
    private long validFrom;
    private String validFromStr;
    private long validTo;
    private String validToStr;
    private String title;
    private int paidCount;  //出售数量
    private float productPrice;
    private String productName;
    private String productImg;
    private String targetUrl;
    private String shareUrl;
    private float maxDiscount;
    private float maxTimes;
    private String detailId;
    private int discountRate;
    private String status;
    private String img;
    /**
     * isPriceEnd, isTimesEnd and priceEnd are independent fields: setting the float priceEnd does
     * not change the isPriceEnd flag, and setting the flag does not change the float.
     */
    private boolean isPriceEnd;
    private boolean isTimesEnd;
    private float priceEnd;
    private int level;

    public String getValidFromStr() {
        return validFromStr;
    }

    public void setValidFromStr(String validFromStr) {
        this.validFromStr = validFromStr;
    }

    public String getValidToStr() {
        return validToStr;
    }

    public void setValidToStr(String validToStr) {
        this.validToStr = validToStr;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isPriceEnd() {
        return isPriceEnd;
    }

    /**
     * This overload takes a boolean and sets the flag isPriceEnd, while the float overload further
     * down sets the value priceEnd. The argument type therefore decides which field a call such as
     * setPriceEnd(true) or setPriceEnd(9.9f) changes.
     */
    public void setPriceEnd(boolean priceEnd) {
        isPriceEnd = priceEnd;
    }

    public boolean isTimesEnd() {
        return isTimesEnd;
    }

    public void setTimesEnd(boolean timesEnd) {
        isTimesEnd = timesEnd;
    }

    public float getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(float priceEnd) {
        this.priceEnd = priceEnd;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public float getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(float maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public float getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(float maxTimes) {
        this.maxTimes = maxTimes;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public void setPaidCount(int paidCount) {
        this.paidCount = paidCount;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    /**
     * The no-argument constructor leaves every field at its Java default (0, 0.0f, false or null)
     * until setters fill it.
     */
    public ActivityProduct() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the Parcel constructor must read them in
        // exactly this sequence. Parcel keeps no field names, so inserting, removing or reordering
        // a write without the matching read shifts every later value, for example a float landing
        // in an int slot.
        dest.writeFloat(this.discount);
        dest.writeInt(this.numbers);
        dest.writeString(this.productId);
        dest.writeInt(this.amount);
        dest.writeInt(this.sales);
        dest.writeLong(this.validFrom);
        dest.writeString(this.validFromStr);
        dest.writeLong(this.validTo);
        dest.writeString(this.validToStr);
        dest.writeString(this.title);
        dest.writeInt(this.paidCount);
        dest.writeFloat(this.productPrice);
        dest.writeString(this.productName);
        dest.writeString(this.productImg);
        dest.writeString(this.targetUrl);
        dest.writeString(this.shareUrl);
        dest.writeFloat(this.maxDiscount);
        dest.writeFloat(this.maxTimes);
        dest.writeString(this.detailId);
        dest.writeInt(this.discountRate);
        dest.writeString(this.status);
        dest.writeString(this.img);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the reader maps any
        // non-zero byte back to true.
        dest.writeByte(this.isPriceEnd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTimesEnd ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.priceEnd);
        dest.writeInt(this.level);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. It is protected, so code
     * outside this package and its subclasses reaches it through CREATOR.
     */
    protected ActivityProduct(Parcel in) {
        this.discount = in.readFloat();
        this.numbers = in.readInt();
        this.productId = in.readString();
        this.amount = in.readInt();
        this.sales = in.readInt();
        this.validFrom = in.readLong();
        this.validFromStr = in.readString();
        this.validTo = in.readLong();
        this.validToStr = in.readString();
        this.title = in.readString();
        this.paidCount = in.readInt();
        this.productPrice = in.readFloat();
        this.productName = in.readString();
        this.productImg = in.readString();
        this.targetUrl = in.readString();
        this.shareUrl = in.readString();
        this.maxDiscount = in.readFloat();
        this.maxTimes = in.readFloat();
        this.detailId = in.readString();
        this.discountRate = in.readInt();
        this.status = in.readString();
        this.img = in.readString();
        this.isPriceEnd = in.readByte() != 0;
        this.isTimesEnd = in.readByte() != 0;
        this.priceEnd = in.readFloat();
        this.level = in.readInt();
    }

    /**
     * The platform looks up this static CREATOR field by name when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<ActivityProduct> CREATOR = new Creator<ActivityProduct>() {
        @Override
        public ActivityProduct createFromParcel(Parcel source) {
            return new ActivityProduct(source);
        }

        @Override
        public ActivityProduct[] newArray(int size) {
            return new ActivityProduct[size];
        }
    };
}
