/*
 * Holds one user's profile: identifiers, contact and shop details, flags, a point count and a
 * cpId. Gson fills it from JSON, with the key id mapped to the field userId. Extending LitePal's
 * DataSupport lets the same object be saved through LitePal. Parcelable support writes every field
 * in a fixed order, and the Parcel constructor reads them back in that order, so the two must
 * always change together.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.DataSupport;

public class UserBean extends DataSupport implements Parcelable {

    /**
     * The JSON key is id while the field is userId; getId and setId keep the name id for callers.
     */
    @SerializedName("id")
    private String userId;
    private String phone;
    private String name;
    private String avatar;
    private String shopUrl;
    private boolean hasPwd;
    private long idCardNum;
    private String shopId;

    private String type;  //用户类型
    /**
     * A whole-number count held in an int, unlike the double amounts in PointTotalBean.
     */
    private int yundou; // 用户云豆

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * The accessors are isLighten and setLighten, so JavaBeans tools see a property named lighten
     * rather than isLighten.
     */
    private boolean isLighten;

    private boolean hasIdentity;
    private long cpId;

    private String customerNumber;
    private boolean hasProfile;

    public boolean isLighten() {
        return isLighten;
    }

    public void setLighten(boolean lighten) {
        isLighten = lighten;
    }

    public boolean isHasIdentity() {
        return hasIdentity;
    }

    public void setHasIdentity(boolean hasIdentity) {
        this.hasIdentity = hasIdentity;
    }

    public long getCpId() {
        return cpId;
    }

    public void setCpId(long cpId) {
        this.cpId = cpId;
    }

    public boolean isHasProfile() {
        return hasProfile;
    }

    public void setHasProfile(boolean hasProfile) {
        this.hasProfile = hasProfile;
    }

    public int getYundou() {
        return yundou;
    }

    public void setYundou(int yundou) {
        this.yundou = yundou;
    }

    public String getId() {
        return userId;
    }

    public void setId(String id) {
        this.userId = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public boolean isHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    public long getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(long idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Needed because the Parcel constructor replaces Java's implicit default constructor; it keeps
     * new UserBean() and reflective creation working.
     */
    public UserBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. Each boolean becomes one byte, 1 for true and 0
        // for false, and the constructor below reads it back with readByte() != 0; for example,
        // hasPwd true writes 1 and reads back as true.
        dest.writeString(this.userId);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.shopUrl);
        dest.writeByte(this.hasPwd ? (byte) 1 : (byte) 0);
        dest.writeLong(this.idCardNum);
        dest.writeString(this.shopId);
        dest.writeString(this.type);
        dest.writeInt(this.yundou);
        dest.writeByte(this.hasProfile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLighten ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasIdentity ? (byte) 1 : (byte) 0);
        dest.writeLong(this.cpId);
        dest.writeString(this.customerNumber);
    }

    /**
     * Reads the exact sequence written above. A new field must go in the same position in both
     * methods, or every later value is read from the wrong slot.
     */
    protected UserBean(Parcel in) {
        this.userId = in.readString();
        this.phone = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.shopUrl = in.readString();
        this.hasPwd = in.readByte() != 0;
        this.idCardNum = in.readLong();
        this.shopId = in.readString();
        this.type = in.readString();
        this.yundou = in.readInt();
        this.hasProfile = in.readByte() != 0;
        this.isLighten = in.readByte() != 0;
        this.hasIdentity = in.readByte() != 0;
        this.cpId = in.readLong();
        this.customerNumber = in.readString();
    }

    /**
     * This public static CREATOR is how Android rebuilds a UserBean from a parcel, including when
     * UserInfoBean nests one.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
