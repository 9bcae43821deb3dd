/*
 * Carries one collect flag for a goods detail between Android components as a Parcelable, written
 * and read back as a single byte.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.property.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

public class GoodsDetailPropertyCollectBean implements INoProguard, Parcelable {
    /**
     * 收藏状态
     */
    public boolean collectStatus;
    /**
     * Reads the single byte written by writeToParcel; any nonzero value gives true.
     */
    public GoodsDetailPropertyCollectBean(Parcel in) {
        collectStatus = in.readByte() != 0;
    }

    /**
     * Android's Parcelable unmarshalling builds instances through this creator, which hands the
     * Parcel to the constructor above.
     */
    public static final Creator<GoodsDetailPropertyCollectBean> CREATOR = new Creator<GoodsDetailPropertyCollectBean>() {
        @Override
        public GoodsDetailPropertyCollectBean createFromParcel(Parcel in) {
            return new GoodsDetailPropertyCollectBean(in);
        }

        @Override
        public GoodsDetailPropertyCollectBean[] newArray(int size) {
            return new GoodsDetailPropertyCollectBean[size];
        }
    };

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    /**
     * 自定义类型打包需要
     * @return
     *          内容描述 默认0
     */
    @Override
    public int describeContents() {
        return 0 ;
    }

    /**
     * 自定义类型打包需要
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false, the one byte the Parcel constructor reads back.
        dest.writeByte((byte) (this.collectStatus ? 1 : 0));
    }
}
