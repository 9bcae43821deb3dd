/*
 * Parcelable holder for a social account's name, token expiry, open id and access token, so it can
 * travel in Intents and Bundles. writeToParcel and the Parcel constructor must keep the same field
 * order (string, long, string, string), or reading shifts every later field.
 */
package com.syverio.sharelib.sns.config;

import android.os.Parcel;
import android.os.Parcelable;

public class SnsAccount implements Parcelable {
    /**
     * A freshly built account has empty strings rather than null, but a parcel that carried null
     * restores null.
     */
    public String accountName = "";
    public long expiresAt;
    public String openId = "";
    public String accessToken = "";

    public SnsAccount() {
    }


    public String getAccountName() {
        return this.accountName;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    public String getOpenId() {
        return this.openId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountName);
        dest.writeLong(this.expiresAt);
        dest.writeString(this.openId);
        dest.writeString(this.accessToken);
    }

    public SnsAccount(Parcel in) {
        this.accountName = in.readString();
        this.expiresAt = in.readLong();
        this.openId = in.readString();
        this.accessToken = in.readString();
    }

    /**
     * Parcelable requires this to rebuild instances, and newArray supports reading typed arrays.
     */
    public static final Creator<SnsAccount> CREATOR = new Creator<SnsAccount>() {
        @Override
        public SnsAccount createFromParcel(Parcel in) {
            return new SnsAccount(in);
        }

        @Override
        public SnsAccount[] newArray(int size) {
            return new SnsAccount[size];
        }
    };
}
