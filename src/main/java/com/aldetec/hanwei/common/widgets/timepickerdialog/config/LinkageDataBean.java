/*
 * Holds one picker item and its child items as a tree that can be written to and read back from a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so a
 * change to one must be made to the other. CREATOR is what Parcel uses to rebuild each nested
 * item.
 */
package com.aldetec.hanwei.common.widgets.timepickerdialog.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One item of a picker wheel: its id, the text shown (value), a second text (value2) and, in a
 * linked picker, the items of the next wheel that belong to it.
 */
public class LinkageDataBean implements Parcelable {

    public int id;
    public String value;
    public String value2;
    public ArrayList<LinkageDataBean> linkageDataBeans;

    public LinkageDataBean() {
    }

    public LinkageDataBean(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public ArrayList<LinkageDataBean> getLinkageDataBeans() {
        return linkageDataBeans;
    }

    public void setLinkageDataBeans(ArrayList<LinkageDataBean> linkageDataBeans) {
        this.linkageDataBeans = linkageDataBeans;
    }

    /**
     * Reads id, value, value2 and the child list in the same order writeToParcel writes them; any
     * other order would put data in the wrong fields.
     */
    protected LinkageDataBean(Parcel in) {
        id = in.readInt();
        value = in.readString();
        value2 = in.readString();
        // createTypedArrayList calls CREATOR for each child, so the whole subtree comes back in
        // one read, and a list written as null comes back null.
        linkageDataBeans = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
        dest.writeString(value2);
        dest.writeTypedList(linkageDataBeans);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<LinkageDataBean> CREATOR = new Creator<LinkageDataBean>() {
        @Override
        public LinkageDataBean createFromParcel(Parcel in) {
            return new LinkageDataBean(in);
        }

        @Override
        public LinkageDataBean[] newArray(int size) {
            return new LinkageDataBean[size];
        }
    };
}
