/*
 * Bundles three UserBean records (partner, team and user) with counters, a sign-in flag, an alias,
 * an unread message count and a level name. It is Parcelable: each nested UserBean is written with
 * writeParcelable, which records its class and then calls UserBean's own writeToParcel, and is
 * read back with readParcelable. All other fields are primitives or strings, written in one fixed
 * order that the Parcel constructor mirrors.
 */
package com.telrozo.hanwei.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {

    private UserBean partner;
    private UserBean team;
    private UserBean user;
    /**
     * commissionCount is a float, so fractional amounts round to about seven significant digits.
     */
    private float commissionCount;
    private int memberCount;
    private int accessCount;
    private int signInCount;
    private boolean singined;
    private String twitterAlias;
    /**
     * The field name starts with a capital letter. Its accessors are getUnreadMessage and
     * setUnreadMessage, and the setter can assign without this because the parameter name differs
     * in case.
     */
    private int UnreadMessage;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Declared after its accessors, which Java allows. In the parcel it is the last value written
     * and read.
     */
    private String levelName;

    public int getUnreadMessage() {
        return UnreadMessage;
    }

    public void setUnreadMessage(int unreadMessage) {
        UnreadMessage = unreadMessage;
    }

    public String getTwitterAlias() {
        return twitterAlias;
    }

    public void setTwitterAlias(String twitterAlias) {
        this.twitterAlias = twitterAlias;
    }

    public boolean isSingined() {
        return singined;
    }

    public void setSingined(boolean singined) {
        this.singined = singined;
    }

    public int getSignInCount() {
        return signInCount;
    }

    public void setSignInCount(int signInCount) {
        this.signInCount = signInCount;
    }

    public float getCommissionCount() {
        return commissionCount;
    }

    public void setCommissionCount(float commissionCount) {
        this.commissionCount = commissionCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(int accessCount) {
        this.accessCount = accessCount;
    }

    public UserBean getPartner() {
        return partner;
    }

    public void setPartner(UserBean partner) {
        this.partner = partner;
    }

    public UserBean getTeam() {
        return team;
    }

    public void setTeam(UserBean team) {
        this.team = team;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null partner, team or user is written as a null marker, and readParcelable returns
        // null for it, so readers must handle null.
        dest.writeParcelable(this.partner, flags);
        dest.writeParcelable(this.team, flags);
        dest.writeParcelable(this.user, flags);
        dest.writeFloat(this.commissionCount);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.accessCount);
        dest.writeInt(this.signInCount);
        // The boolean goes out as one byte, 1 or 0, and is read back by comparing it with 0.
        dest.writeByte(this.singined ? (byte) 1 : (byte) 0);
        dest.writeString(this.twitterAlias);
        dest.writeInt(this.UnreadMessage);
        dest.writeString(this.levelName);
    }

    protected UserInfoBean(Parcel in) {
        // The class loader passed here resolves the UserBean class name that writeParcelable
        // stored, and UserBean's own loader can always load that class.
        this.partner = in.readParcelable(UserBean.class.getClassLoader());
        this.team = in.readParcelable(UserBean.class.getClassLoader());
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.commissionCount = in.readFloat();
        this.memberCount = in.readInt();
        this.accessCount = in.readInt();
        this.signInCount = in.readInt();
        this.singined = in.readByte() != 0;
        this.twitterAlias = in.readString();
        this.UnreadMessage = in.readInt();
        this.levelName = in.readString();
    }

    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable
            .Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
