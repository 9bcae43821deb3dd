/*
 * Holds a name, zip code and id as Strings and passes them through a Parcel. Its only declared
 * constructor reads from a Parcel, and the class declares no accessors.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreasBean implements Parcelable{
    private String name;
    private String zip_code;
    private String id;

    protected AreasBean(Parcel in) {
        id = in.readString();
        zip_code = in.readString();
        name = in.readString();
    }

    public static final Creator<AreasBean> CREATOR = new Creator<AreasBean>() {
        @Override
        public AreasBean createFromParcel(Parcel in) {
            return new AreasBean(in);
        }

        @Override
        public AreasBean[] newArray(int size) {
            return new AreasBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, zip_code and name in that order, matching the reads in the Parcel
        // constructor. Only this sequence matters, not the order in which the fields are declared.
        dest.writeString(id);
        dest.writeString(zip_code);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
