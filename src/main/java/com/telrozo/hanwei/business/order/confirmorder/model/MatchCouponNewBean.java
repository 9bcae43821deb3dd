/*
 * Holds one coupon and lets it pass between Android components as a Parcelable. Besides the coupon
 * fields it carries three extra int fields, itemType, selected and isOpenRule, which have no JSON
 * mapping. The Parcel constructor and writeToParcel handle all eighteen fields in the same fixed
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class MatchCouponNewBean implements INoProguard, Parcelable {

    public int getIsOpenRule() {
        return isOpenRule;
    }

    public void setIsOpenRule(int isOpenRule) {
        this.isOpenRule = isOpenRule;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * These three ints have no JSONField; they are set by callers and kept across parceling.
     */
    public int isOpenRule;
    public int selected;
    public int itemType;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * keeps plain construction possible.
     */
    public MatchCouponNewBean() {
    }

    public String getMyCouponSeq() {
        return myCouponSeq;
    }

    public void setMyCouponSeq(String myCouponSeq) {
        this.myCouponSeq = myCouponSeq;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getQuotaUnit() {
        return quotaUnit;
    }

    public void setQuotaUnit(String quotaUnit) {
        this.quotaUnit = quotaUnit;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        this.tagStr = tagStr;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getUseIntro() {
        return useIntro;
    }

    public void setUseIntro(String useIntro) {
        this.useIntro = useIntro;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getIsBest() {
        return isBest;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls.
     */
    public static final Creator<MatchCouponNewBean> CREATOR = new Creator<MatchCouponNewBean>() {
        @Override
        public MatchCouponNewBean createFromParcel(Parcel source) {
            return new MatchCouponNewBean(source);
        }

        @Override
        public MatchCouponNewBean[] newArray(int size) {
            return new MatchCouponNewBean[size];
        }
    };
    /**
     * Declaration order does not matter here; only the read and write order in the parcel methods
     * must match.
     */
    public String myCouponSeq;
    public long couponId;
    public String couponName;
    public String platform;
    public String quota;
    public String quotaUnit;
    public String condition;
    public int tag;
    public String tagStr;
    public int couponType;
    public long beginTime;
    public long endTime;
    public String useIntro;
    /**
     * Only tag_name and is_best carry JSONField names; the other coupon fields bind under their
     * camel-case names.
     */
    @JSONField(name = "tag_name")
    public String tagName;
    @JSONField(name = "is_best")
    public int isBest;

    /**
     * Reads in exactly the order writeToParcel writes. For example, skipping isOpenRule would make
     * the string read meant for myCouponSeq start at that int and shift every later field.
     */
    public MatchCouponNewBean(Parcel in) {
        this.itemType = in.readInt();
        this.selected = in.readInt();
        this.isOpenRule = in.readInt();
        this.myCouponSeq = in.readString();
        // couponId is written as a long, so it must be read with readLong; readInt would misalign
        // every field after it.
        this.couponId = in.readLong();
        this.couponName = in.readString();
        this.platform = in.readString();
        this.quota = in.readString();
        this.quotaUnit = in.readString();
        this.condition = in.readString();
        this.tag = in.readInt();
        this.tagStr = in.readString();
        this.couponType = in.readInt();
        // The times are longs on both sides, read in the order begin then end.
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.useIntro = in.readString();
        this.tagName = in.readString();
        this.isBest = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three extra ints go first, then the coupon fields, ending with tagName and isBest;
        // this must mirror the Parcel constructor.
        dest.writeInt(this.itemType);
        dest.writeInt(this.selected);
        dest.writeInt(this.isOpenRule);
        dest.writeString(this.myCouponSeq);
        dest.writeLong(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.platform);
        dest.writeString(this.quota);
        dest.writeString(this.quotaUnit);
        dest.writeString(this.condition);
        dest.writeInt(this.tag);
        dest.writeString(this.tagStr);
        dest.writeInt(this.couponType);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.useIntro);
        dest.writeString(this.tagName);
        dest.writeInt(this.isBest);
    }
}
