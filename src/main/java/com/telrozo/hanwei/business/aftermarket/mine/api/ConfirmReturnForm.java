/*
 * Carries ono, osl_seq, return_type and a list of ItemsBean lines for fastjson, using the same
 * keys ApplyAfterMarketForm uses for these fields. Only the nested ItemsBean implements
 * Parcelable, so single items can be put into an Android Parcel while the outer form itself does
 * not implement it.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConfirmReturnForm implements INoProguard
{
    @JSONField(name = "ono")
    public String ono;

    @JSONField(name = "osl_seq")
    public String oslSeq;

    @JSONField(name = "return_type")
    public int returnType;

    public List<ItemsBean> items;

    public String getOno()
    {
        return ono;
    }

    public void setOno(String ono)
    {
        this.ono = ono;
    }

    public String getOslSeq()
    {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq)
    {
        this.oslSeq = oslSeq;
    }

    public int getReturnType()
    {
        return returnType;
    }

    public void setReturnType(int returnType)
    {
        this.returnType = returnType;
    }

    public List<ItemsBean> getItems()
    {
        return items;
    }

    public void setItems(List<ItemsBean> items)
    {
        this.items = items;
    }

    /**
     * This type is mapped by fastjson and also implements Parcelable. Its parcel layout is oiSeq
     * followed by num.
     */
    public static class ItemsBean implements INoProguard, Parcelable
    {
        @JSONField(name = "oi_seq")
        public String oiSeq;
        public int num;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this empty one keeps new ItemsBean() available.
         */
        public ItemsBean()
        {
        }

        public String getOiSeq()
        {
            return oiSeq;
        }

        public void setOiSeq(String oiSeq)
        {
            this.oiSeq = oiSeq;
        }

        public int getNum()
        {
            return num;
        }

        public void setNum(int num)
        {
            this.num = num;
        }

        /**
         * This returns 0 because the bean holds no file descriptors.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        /**
         * The write order must match the read order in ItemsBean(Parcel). Swapping the order would
         * make the reader misinterpret the bytes.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i)
        {
            parcel.writeString(this.oiSeq);
            parcel.writeInt(this.num);
        }

        /**
         * This reads the fields in exactly the order writeToParcel wrote them, and a null oiSeq
         * comes back as null.
         */
        public ItemsBean(Parcel parcel)
        {
            this.oiSeq = parcel.readString();
            this.num = parcel.readInt();
        }

        /**
         * Android finds this field by name when unparceling, so it must stay public, static and
         * named CREATOR.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>()
        {
            @Override
            public ItemsBean createFromParcel(Parcel parcel)
            {
                return new ItemsBean(parcel);
            }

            @Override
            public ItemsBean[] newArray(int i)
            {
                return new ItemsBean[i];
            }
        };
    }

}
