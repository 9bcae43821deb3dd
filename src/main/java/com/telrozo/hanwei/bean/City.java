/*
 * Parcels a city with only its name. writeToParcel writes mName and the Parcel constructor reads
 * it back in the same order, and the two must stay matched if fields are added. CREATOR is what
 * the parcel reader uses to rebuild a City or make an array of them.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the city chooser; it travels inside LocationBean's parcel.
 */
public class City implements Parcelable {
    private String mName;

    public String getmName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
    }

    protected City(Parcel in) {
        this.mName = in.readString();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
