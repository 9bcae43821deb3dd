/*
 * Carries one record of shop information. fastjson fills it from JSON through the @JSONField
 * names, and Android components pass it to each other as a Parcelable. writeToParcel and the
 * Parcel constructor work as a pair: the order of the seven writes fixes the order of the reads.
 * CREATOR is the entry the platform calls to rebuild an instance on the receiving side. The
 * no-argument constructor serves JSON decoding and plain construction.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:     虚拟店铺信息
 */

public class GarveVikInfoBean implements Parcelable, INoProguard {

    /**
     * name
     */
    @JSONField(name = "name")
    public String name;
    /**
     * intro
     */
    @JSONField(name = "intro")
    public String intro;
    /**
     * is_autoadd
     */
    @JSONField(name = "is_autoadd")
    public int isAutoadd;

    /**
     * ownerName
     */
    @JSONField(name = "owner_name")
    public String ownerName;
    /**
     * ownerImgUrl
     */
    @JSONField(name = "owner_img_url")
    public String ownerImgUrl;

    public int notify;


    /**
     * shopId
     */
    @JSONField(name = "shop_id")
    public long shopId;



    public String getIntro() {
        return intro;
    }

    public int getIsAutoadd() {
        return isAutoadd;
    }

    public String getName() {
        return name;
    }

    public int getNotify() {
        return notify;
    }

    public String getOwnerImgUrl() {
        return ownerImgUrl;
    }

    public String getOwnerName() {
        return ownerName;
    }


    public long getShopId() {
        return shopId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsAutoadd(int isAutoadd) {
        this.isAutoadd = isAutoadd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public void setOwnerImgUrl(String ownerImgUrl) {
        this.ownerImgUrl = ownerImgUrl;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }



    /**
     * The platform finds this field by its exact name CREATOR, so it must stay public, static and
     * final. createFromParcel delegates to the Parcel constructor, and newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<GarveVikInfoBean> CREATOR = new Creator<GarveVikInfoBean>() {
        @Override
        public GarveVikInfoBean createFromParcel(Parcel in) {
            return new GarveVikInfoBean(in);
        }

        @Override
        public GarveVikInfoBean[] newArray(int size) {
            return new GarveVikInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, intro, isAutoadd, ownerName, ownerImgUrl, notify and shopId in that order. A
     * new field needs a matching read at the same position in the Parcel constructor, or every
     * later value is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeInt(isAutoadd);
        dest.writeString(ownerName);
        dest.writeString(ownerImgUrl);
        dest.writeInt(notify);
        dest.writeLong(shopId);
    }


    public GarveVikInfoBean() {
    }

    /**
     * A Parcel carries no field names, only a sequence of values, so these reads must keep the
     * write order exactly.
     */
    public GarveVikInfoBean(Parcel in) {
        this.name = in.readString();
        this.intro = in.readString();
        this.isAutoadd = in.readInt();
        this.ownerName = in.readString();
        this.ownerImgUrl = in.readString();
        this.notify = in.readInt();
        this.shopId = in.readLong();
    }

}
