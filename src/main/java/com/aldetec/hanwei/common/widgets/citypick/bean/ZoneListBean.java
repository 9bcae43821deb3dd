package com.aldetec.hanwei.common.widgets.citypick.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * A district of a city.
 */
public class ZoneListBean implements Parcelable, INoProguard {

    public String id;
    public String name;

    public ZoneListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "{id='" + id + '\'' + ", name='" + name + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZoneListBean> CREATOR = new Creator<ZoneListBean>() {
        @Override
        public ZoneListBean createFromParcel(Parcel in) {
            return new ZoneListBean(in);
        }

        @Override
        public ZoneListBean[] newArray(int size) {
            return new ZoneListBean[size];
        }
    };
}
