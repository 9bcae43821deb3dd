/*
 * Wraps a list of regions for fastjson parsing and for passing between Android components as a
 * Parcelable. Each region has an area id, a full name and a short name. Each RegionBean writes its
 * id and then its two strings, and its Parcel constructor reads them back in that order when
 * CREATOR calls it. The outer list is written as a typed list and rebuilt with RegionBean.CREATOR,
 * so both levels must stay in step.
 */
package com.telrozo.hanwei.widget.addresspicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 地址列表信息实体类
 */
public class RegionListBean implements INoProguard, Parcelable {

    /**
     * Has no JSONField annotation, so fastjson maps it from the key list by its field name.
     */
    public List<RegionBean> list;

    public List<RegionBean> getList() {
        return list;
    }

    public void setList(List<RegionBean> list) {
        this.list = list;
    }


    public static class RegionBean implements INoProguard, Parcelable {

        @JSONField(name = "area_id")
        public long areaId;

        @JSONField(name = "full_name")
        public String fullName;

        @JSONField(name = "name")
        public String name;

        public long getAreaId() {
            return areaId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getName() {
            return name;
        }

        public void setAreaId(long areaId) {
            this.areaId = areaId;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(areaId);
            dest.writeString(fullName);
            dest.writeString(name);
        }

        public RegionBean() {
        }

        public RegionBean(Parcel in) {
            areaId = in.readLong();
            fullName = in.readString();
            name = in.readString();
        }

        /**
         * Android and the outer list's Parcel constructor use this to rebuild each region from a
         * Parcel.
         */
        public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
            @Override
            public RegionBean createFromParcel(Parcel in) {
                return new RegionBean(in);
            }

            @Override
            public RegionBean[] newArray(int size) {
                return new RegionBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through RegionBean.writeToParcel. A null list is
        // written as a negative count and comes back as null, not as an empty list.
        dest.writeTypedList(list);
    }

    public RegionListBean() {
    }

    public RegionListBean(Parcel in) {
        list = in.createTypedArrayList(RegionBean.CREATOR);
    }

    public static final Creator<RegionListBean> CREATOR = new Creator<RegionListBean>() {
        @Override
        public RegionListBean createFromParcel(Parcel in) {
            return new RegionListBean(in);
        }

        @Override
        public RegionListBean[] newArray(int size) {
            return new RegionListBean[size];
        }
    };
}
