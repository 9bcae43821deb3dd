/*
 * A city record with an id, a name and a list of zone entries that can be packed into an Android
 * Parcel and rebuilt from one. Its only constructor reads from a Parcel, so that constructor and
 * writeToParcel must handle the fields in the same order.
 */
package com.aldetec.hanwei.common.widgets.citypick.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class CityListBean implements Parcelable, INoProguard {

    public String id;
    public String name;
    public List<ZoneListBean> areas;

    /**
     * Reads id, then name, then areas. This must match the order in writeToParcel, or values would
     * be read from the wrong positions.
     */
    public CityListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        areas = in.createTypedArrayList(ZoneListBean.CREATOR);
    }

    public List<ZoneListBean> getAreas() {
        return areas;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAreas(List<ZoneListBean> areas) {
        this.areas = areas;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "{id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", areas=" + areas +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(areas);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework uses this to rebuild cities, and ProvinceListBean uses it to read its
     * nested city list.
     */
    public static final Creator<CityListBean> CREATOR = new Creator<CityListBean>() {
        @Override
        public CityListBean createFromParcel(Parcel in) {
            return new CityListBean(in);
        }

        @Override
        public CityListBean[] newArray(int size) {
            return new CityListBean[size];
        }
    };
}
