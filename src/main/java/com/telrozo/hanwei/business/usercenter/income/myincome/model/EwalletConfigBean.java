/*
 * Carries a configuration read from JSON: an int is_online value, a minimum and maximum amount as
 * ints, and three description strings, each mapped from a snake_case key by @JSONField. It is also
 * Parcelable so an instance can travel between Android components. writeToParcel and the Parcel
 * constructor move the same six fields in one fixed order, and CREATOR ties them together when the
 * system rebuilds the object.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class EwalletConfigBean implements INoProguard, Parcelable {

    /**
     * Kept as an int rather than a boolean, and this class gives its values no meaning.
     */
    @JSONField(name = "is_online")
    public int isOnline;
    @JSONField(name = "amount_min")
    public int amountMin;
    @JSONField(name = "amount_max")
    public int amountMax;
    @JSONField(name = "desc_dialog")
    public String descDialog;
    @JSONField(name = "desc_head")
    public String descHead;
    @JSONField(name = "desc_foot")
    public String descFoot;

	public int getAmountMax() {
		return amountMax;
	}
	public int getAmountMin() {
		return amountMin;
	}
	public String getDescDialog() {
		return descDialog;
	}
	public String getDescFoot() {
		return descFoot;
	}
	public String getDescHead() {
		return descHead;
	}
	public int getIsOnline() {
		return isOnline;
	}
	public void setAmountMax(int amountMax) {
		this.amountMax = amountMax;
	}
	public void setAmountMin(int amountMin) {
		this.amountMin = amountMin;
	}
	public void setDescDialog(String descDialog) {
		this.descDialog = descDialog;
	}
	public void setDescFoot(String descFoot) {
		this.descFoot = descFoot;
	}
	public void setDescHead(String descHead) {
		this.descHead = descHead;
	}
	public void setIsOnline(int isOnline) {
		this.isOnline = isOnline;
	}
	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Order is isOnline, amountMin, amountMax, then descDialog, descHead, descFoot; a new field
	 * must go in at the same position here and in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.isOnline);
		dest.writeInt(this.amountMin);
		dest.writeInt(this.amountMax);
		dest.writeString(this.descDialog);
		dest.writeString(this.descHead);
		dest.writeString(this.descFoot);
	}

	/**
	 * Needed explicitly because declaring the Parcel constructor removes Java's implicit
	 * no-argument one, which JSON parsing relies on.
	 */
	public EwalletConfigBean() {
	}

	/**
	 * A Parcel stores values without names, so each read must match the write order; swapping the
	 * amountMin and amountMax reads would silently exchange the two limits.
	 */
	public EwalletConfigBean(Parcel in) {
		this.isOnline = in.readInt();
		this.amountMin = in.readInt();
		this.amountMax = in.readInt();
		this.descDialog = in.readString();
		this.descHead = in.readString();
		this.descFoot = in.readString();
	}

	/**
	 * Android looks up this static field by name to unparcel instances; newArray only allocates an
	 * empty typed array.
	 */
	public static final Parcelable.Creator<EwalletConfigBean> CREATOR = new Parcelable.Creator<EwalletConfigBean>() {
		@Override
		public EwalletConfigBean createFromParcel(Parcel source) {
			return new EwalletConfigBean(source);
		}

		@Override
		public EwalletConfigBean[] newArray(int size) {
			return new EwalletConfigBean[size];
		}
	};
}
