/*
 * A province record holding an id, a name and its list of CityListBean entries, which can be
 * packed into an Android Parcel so a whole province, city and zone tree travels as one object.
 * Writing the cities list calls each city's own writeToParcel, and reading it uses
 * CityListBean.CREATOR, so the nested objects come back in one pass.
 */
package com.aldetec.hanwei.common.widgets.citypick.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class ProvinceListBean implements Parcelable, INoProguard {

    public String id;
    public List<CityListBean> cities;
    public String name;

    /**
     * Reads id, then cities, then name, which is a different order from CityListBean. It must
     * match writeToParcel exactly, or the strings and the list would be misread.
     */
    public ProvinceListBean(Parcel in) {
        id = in.readString();
        cities = in.createTypedArrayList(CityListBean.CREATOR);
        name = in.readString();
    }

    public List<CityListBean> getCities() {
        return cities;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCities(List<CityListBean> cities) {
        this.cities = cities;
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
                ", cities=" + cities +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(cities);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProvinceListBean> CREATOR = new Creator<ProvinceListBean>() {
        @Override
        public ProvinceListBean createFromParcel(Parcel in) {
            return new ProvinceListBean(in);
        }

        @Override
        public ProvinceListBean[] newArray(int size) {
            return new ProvinceListBean[size];
        }
    };
}
