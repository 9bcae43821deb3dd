/*
 * Builds a JSON body from flat order keys plus two nested beans: a list of ItemsBean lines and one
 * OcInfoBean with contact and region data. Callers can fill it through the setters or by assigning
 * the public fields directly, because both reach the same storage. Nothing here checks that a
 * field is set or that fields agree with each other, so that burden falls on whoever builds the
 * form. Annotated fields are written under their snake_case keys, and the unannotated ones keep
 * their Java names.
 */
package com.telrozo.hanwei.business.aftermarket.mine.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 申请售后
 */
public class ApplyAfterMarketForm implements INoProguard
{
    /**
     * Because the key is given explicitly, renaming the field would still send ono.
     */
    @JSONField(name = "ono")
    public String ono;

    @JSONField(name = "osl_seq")
    public String oslSeq;

    /**
     * This is a primitive int, so it reads 0 until set, unlike the String fields, which start
     * null. No values are checked here.
     */
    @JSONField(name = "return_type")
    public int returnType;

    @JSONField(name = "return_reason")
    public String returnReason;

    /**
     * It is kept as an int rather than a boolean, so the JSON carries a number under
     * is_goods_received. Like returnType, it starts at 0.
     */
    @JSONField(name = "is_goods_received")
    public int isGoodsReceived;

    @JSONField(name = "img_bucket_key")
    public String imgBucketKey;

    /**
     * Without an annotation, fastjson uses the key items. The getter returns this same list
     * object, so edits made through it change the form.
     */
    public List<ItemsBean> items;

    /**
     * This is written as a nested object under oc_info and stays null until an OcInfoBean is
     * assigned.
     */
    @JSONField(name = "oc_info")
    public OcInfoBean ocInfo;

    /**
     * This is written under its Java name, remark.
     */
    public String remark;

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

    public String getReturnReason()
    {
        return returnReason;
    }

    public void setReturnReason(String returnReason)
    {
        this.returnReason = returnReason;
    }

    public int getIsGoodsReceived()
    {
        return isGoodsReceived;
    }

    public void setIsGoodsReceived(int isGoodsReceived)
    {
        this.isGoodsReceived = isGoodsReceived;
    }

    public String getImgBucketKey()
    {
        return imgBucketKey;
    }

    public void setImgBucketKey(String imgBucketKey)
    {
        this.imgBucketKey = imgBucketKey;
    }

    public List<ItemsBean> getItems()
    {
        return items;
    }

    public void setItems(List<ItemsBean> items)
    {
        this.items = items;
    }

    public OcInfoBean getOcInfo()
    {
        return ocInfo;
    }

    public void setOcInfo(OcInfoBean ocInfo)
    {
        this.ocInfo = ocInfo;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    /**
     * Each entry is one item line, identified by oi_seq, with a count in num. Nothing stops num
     * from being zero or negative.
     */
    public static class ItemsBean implements INoProguard
    {
        @JSONField(name = "oi_seq")
        public String oiSeq;
        /**
         * With no annotation, this is written under the key num.
         */
        public int num;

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
    }

    public static class OcInfoBean implements INoProguard
    {
        /**
         * name, address, zipcode, mobile and tel carry no annotation and go out under those Java
         * names.
         */
        public String name;
        public String address;
        /**
         * The three region ids are longs that start at 0. Their keys come from the annotations,
         * not from the order in which the fields are declared.
         */
        @JSONField(name = "province_id")
        public long provinceId;
        @JSONField(name = "district_id")
        public long districtId;
        @JSONField(name = "city_id")
        public long cityId;
        public String zipcode;
        public String mobile;
        public String tel;

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getAddress()
        {
            return address;
        }

        public void setAddress(String address)
        {
            this.address = address;
        }

        public long getProvinceId()
        {
            return provinceId;
        }

        public void setProvinceId(long provinceId)
        {
            this.provinceId = provinceId;
        }

        public long getDistrictId()
        {
            return districtId;
        }

        public void setDistrictId(long districtId)
        {
            this.districtId = districtId;
        }

        public long getCityId()
        {
            return cityId;
        }

        public void setCityId(long cityId)
        {
            this.cityId = cityId;
        }

        public String getZipcode()
        {
            return zipcode;
        }

        public void setZipcode(String zipcode)
        {
            this.zipcode = zipcode;
        }

        public String getMobile()
        {
            return mobile;
        }

        public void setMobile(String mobile)
        {
            this.mobile = mobile;
        }

        public String getTel()
        {
            return tel;
        }

        public void setTel(String tel)
        {
            this.tel = tel;
        }
    }
}
