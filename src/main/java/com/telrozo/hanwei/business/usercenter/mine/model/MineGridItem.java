/*
 * Describes one grid entry: an id, name and route string, an int num, the hasRedPotin string and
 * an int needIdentity. It can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor move five fields in the same order: id, name, route, hasRedPotin, needIdentity. num
 * is not parceled.
 */
package com.telrozo.hanwei.business.usercenter.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

public class MineGridItem implements INoProguard,Parcelable {
    public String id;
    public String name;
    public String route;
    public int num;
    /**
     * A String rather than a boolean, so any test on it compares text.
     */
    public String hasRedPotin;

    public int needIdentity;

    public int getNeedIdentity() {
        return needIdentity;
    }

    public void setNeedIdentity(int needIdentity) {
        this.needIdentity = needIdentity;
    }

    public String getHasRedPotin() {
        return hasRedPotin;
    }

    public void setHasRedPotin(String hasRedPotin) {
        this.hasRedPotin = hasRedPotin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * num is left out of this write sequence, so it is not carried across a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.route);
        dest.writeString(this.hasRedPotin);
        dest.writeInt(this.needIdentity);
    }

    public MineGridItem() {
    }

    /**
     * Reads in the same order as writeToParcel; num is never read, so an item with num 3 before
     * parceling reads back with num 0.
     */
    public MineGridItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.route = in.readString();
        this.hasRedPotin = in.readString();
        this.needIdentity = in.readInt();
    }

    public static final Parcelable.Creator<MineGridItem> CREATOR = new Parcelable.Creator<MineGridItem>() {
        @Override
        public MineGridItem createFromParcel(Parcel source) {
            return new MineGridItem(source);
        }

        @Override
        public MineGridItem[] newArray(int size) {
            return new MineGridItem[size];
        }
    };
}
