/*
 * Carries a red packet's id, read from JSON through the packet_id key and passed between Android
 * components as a Parcelable. The parcel holds a single string, so writeToParcel and the Parcel
 * constructor must stay in step: any field added has to be written and read back in the same
 * order, or later fields shift.
 */
package com.telrozo.hanwei.business.usercenter.point.givepoint.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 赠送砀点
 */
public class GivePointBean implements Parcelable, INoProguard {

    @JSONField(name = "packet_id")
    public String packetId;

    public GivePointBean() {
    }

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.packetId);
    }

    public GivePointBean(Parcel in) {
        this.packetId = in.readString();
    }

    /**
     * Rebuilds beans from a parcel through the Parcel constructor and sizes typed arrays for the
     * framework.
     */
    public static final Parcelable.Creator<GivePointBean> CREATOR = new Parcelable.Creator() {
        @Override
        public GivePointBean createFromParcel(Parcel parcel) {
            return new GivePointBean(parcel);
        }

        @Override
        public GivePointBean[] newArray(int i) {
            return new GivePointBean[i];
        }
    };
}
