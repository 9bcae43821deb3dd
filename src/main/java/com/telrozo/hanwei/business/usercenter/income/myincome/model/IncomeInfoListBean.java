/*
 * Holds a list of income records parsed from JSON together with an int total and an income string.
 * Both the outer class and the nested IncomeInfoBean are Parcelable, so the whole structure can be
 * passed between Android components. The outer writeToParcel hands each entry to
 * IncomeInfoBean.writeToParcel through writeTypedList, and its Parcel constructor rebuilds the
 * entries through IncomeInfoBean.CREATOR. In both classes the read order must match the write
 * order field by field.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class IncomeInfoListBean implements Parcelable, INoProguard {
    /**
     * A count of its own, separate from list; nothing here keeps it equal to list.size().
     */
    public int total;
    /**
     * Stays null when the JSON has no list key; writeTypedList and createTypedArrayList carry a
     * null list through a parcel round trip as null.
     */
    public ArrayList<IncomeInfoBean> list;
    public String income;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    /**
     * One income record. amountType is an int whose codes this class does not interpret; every
     * other value is a String kept as received.
     */
    public static class IncomeInfoBean implements Parcelable, INoProguard {
        @JSONField(name = "amount_type")
        public int amountType;
        @JSONField(name = "amount_show")
        public String amountShow;
        @JSONField(name = "create_date")
        public String createDate;
        @JSONField(name = "create_hour")
        public String createHour;
        @JSONField(name = "create_time")
        public String createTime;
        @JSONField(name = "third_no_type_name")
        public String thirdNoTypeName;
        @JSONField(name = "op_desc")
        public String opDesc;
        @JSONField(name = "op_desc_t")
        public String opDescT;
        @JSONField(name = "op_desc_s")
        public String opDescS;
        /**
         * Unlike its neighbours it has no annotation, so the JSON key is simply amount.
         */
        public String amount;

        @JSONField(name = "amount_show_app")
        public String amountShowApp;


        @JSONField(name = "expired_hint")
        public String expiredHint;

        @JSONField(name = "book_user_name")
        public String bookUserName;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getAmountType() {
            return amountType;
        }

        public void setAmountType(int amountType) {
            this.amountType = amountType;
        }

        public String getAmountShow() {
            return amountShow;
        }

        public void setAmountShow(String amountShow) {
            this.amountShow = amountShow;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateHour() {
            return createHour;
        }

        public void setCreateHour(String createHour) {
            this.createHour = createHour;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getThirdNoTypeName() {
            return thirdNoTypeName;
        }

        public void setThirdNoTypeName(String thirdNoTypeName) {
            this.thirdNoTypeName = thirdNoTypeName;
        }

        public String getOpDesc() {
            return opDesc;
        }

        public void setOpDesc(String opDesc) {
            this.opDesc = opDesc;
        }

        public String getOpDescT() {
            return opDescT;
        }

        public void setOpDescT(String opDescT) {
            this.opDescT = opDescT;
        }

        public String getOpDescS() {
            return opDescS;
        }

        public void setOpDescS(String opDescS) {
            this.opDescS = opDescS;
        }

        public String getAmountShowApp() {
            return amountShowApp;
        }

        public void setAmountShowApp(String amountShowApp) {
            this.amountShowApp = amountShowApp;
        }

        public String getExpiredHint() {
            return expiredHint;
        }

        public void setExpiredHint(String expiredHint) {
            this.expiredHint = expiredHint;
        }

        public String getBookUserName() {
            return bookUserName;
        }

        public void setBookUserName(String bookUserName) {
            this.bookUserName = bookUserName;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the int amountType first, then the twelve strings in declaration order; the
         * Parcel constructor below reads that same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.amountType);
            dest.writeString(this.amountShow);
            dest.writeString(this.createDate);
            dest.writeString(this.createHour);
            dest.writeString(this.createTime);
            dest.writeString(this.thirdNoTypeName);
            dest.writeString(this.opDesc);
            dest.writeString(this.opDescT);
            dest.writeString(this.opDescS);
            dest.writeString(this.amount);
            dest.writeString(this.amountShowApp);
            dest.writeString(this.expiredHint);
            dest.writeString(this.bookUserName);
        }

        /**
         * JSON parsing needs this no-argument constructor, because declaring the Parcel
         * constructor stops Java from supplying a default one.
         */
        public IncomeInfoBean() {
        }

        /**
         * Every string is read by position: if createDate and createHour were read in swapped
         * order, a record written with date D and hour H would come back with hour D and date H,
         * and no error would be raised.
         */
        public IncomeInfoBean(Parcel in) {
            this.amountType = in.readInt();
            this.amountShow = in.readString();
            this.createDate = in.readString();
            this.createHour = in.readString();
            this.createTime = in.readString();
            this.thirdNoTypeName = in.readString();
            this.opDesc = in.readString();
            this.opDescT = in.readString();
            this.opDescS = in.readString();
            this.amount = in.readString();
            this.amountShowApp = in.readString();
            this.expiredHint = in.readString();
            this.bookUserName = in.readString();
        }

        /**
         * The outer class's Parcel constructor passes this creator to createTypedArrayList to
         * rebuild each list entry.
         */
        public static final Creator<IncomeInfoBean> CREATOR = new Creator<IncomeInfoBean>() {
            @Override
            public IncomeInfoBean createFromParcel(Parcel source) {
                return new IncomeInfoBean(source);
            }

            @Override
            public IncomeInfoBean[] newArray(int size) {
                return new IncomeInfoBean[size];
            }
        };
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<IncomeInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<IncomeInfoBean> list) {
        this.list = list;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the list size and then each entry through its own writeToParcel;
     * income comes after the list, so it must also be read after the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.list);
        dest.writeString(this.income);
    }

    public IncomeInfoListBean() {
    }

    /**
     * createTypedArrayList reads back the size and builds that many entries with
     * IncomeInfoBean.CREATOR, so total, list and income come back in the order they were written.
     */
    public IncomeInfoListBean(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(IncomeInfoBean.CREATOR);
        this.income = in.readString();
    }

    /**
     * Android finds this field by name to unparcel the outer object; newArray only allocates the
     * typed array.
     */
    public static final Parcelable.Creator<IncomeInfoListBean> CREATOR = new Parcelable.Creator<IncomeInfoListBean>() {
        @Override
        public IncomeInfoListBean createFromParcel(Parcel source) {
            return new IncomeInfoListBean(source);
        }

        @Override
        public IncomeInfoListBean[] newArray(int size) {
            return new IncomeInfoListBean[size];
        }
    };
}
