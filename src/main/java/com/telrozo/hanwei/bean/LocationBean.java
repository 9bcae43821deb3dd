/*
 * Holds the current city plus three lists of City objects, and moves them across Android Parcels.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must handle the fields in the
 * same sequence, which is nowCity, latestCity, hotCity, then citys, not the order they are
 * declared in.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LocationBean implements Parcelable {
    /**
     * Single City, written with writeParcelable, so a null value comes back as null after the
     * round trip.
     */
    private City nowCity;

    private List<City> citys;
    private List<City> latestCity;
    private List<City> hotCity;

    public City getNowCity() {
        return nowCity;
    }

    public void setNowCity(City nowCity) {
        this.nowCity = nowCity;
    }

    public List<City> getCitys() {
        return citys;
    }

    public void setCitys(List<City> citys) {
        this.citys = citys;
    }

    public List<City> getLatestCity() {
        return latestCity;
    }

    public void setLatestCity(List<City> latestCity) {
        this.latestCity = latestCity;
    }

    public List<City> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<City> hotCity) {
        this.hotCity = hotCity;
    }

    public LocationBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping any two of these writes without swapping the matching reads in the Parcel
        // constructor would load one list into the wrong field.
        dest.writeParcelable(this.nowCity, flags);
        dest.writeTypedList(this.latestCity);
        dest.writeTypedList(this.hotCity);
        dest.writeTypedList(this.citys);
    }

    protected LocationBean(Parcel in) {
        this.nowCity = in.readParcelable(City.class.getClassLoader());
        this.latestCity = in.createTypedArrayList(City.CREATOR);
        this.hotCity = in.createTypedArrayList(City.CREATOR);
        this.citys = in.createTypedArrayList(City.CREATOR);
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
