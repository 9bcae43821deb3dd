/*
 * Collects the data of a return request. It holds two sequence strings, ocSeq and oslSeq, integer
 * codes for return type and reason, a free-text remark, two nested beans, and a list of items.
 * Each item pairs an oiSeq with a count num. Values pass through plain fields and accessors with
 * no checks, so any combination can be built.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Every field except remark and items carries a JSONField name. Renaming a field leaves that name as it
 * is.
 */
public class OrderApplyReturnForm implements INoProguard {
    /**
     * ocSeq and oslSeq are distinct fields under the distinct keys oc_seq and osl_seq. Setting one
     * leaves the other null.
     */
    @JSONField(name = "oc_seq")
    public String ocSeq;
    @JSONField(name = "img_bucket_key")
    public ImgBucketKeyBean imgBucketKey;
    /**
     * returnType and returnReason are ints, so an unset one reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    @JSONField(name = "return_type")
    public int returnType;
    @JSONField(name = "oc_info")
    public OcInfoBean ocInfo;
    @JSONField(name = "osl_seq")
    public String oslSeq;
    @JSONField(name = "return_reason")
    public int returnReason;
    /**
     * remark is free text. A null remark and an empty string are different values.
     */
    public String remark;
    /**
     * items is null until set, which differs from an empty list, so check it before iterating.
     */
    public List<ItemsBean> items;




    public String getOcSeq() {
        return ocSeq;
    }

    public void setOcSeq(String ocSeq) {
        this.ocSeq = ocSeq;
    }

    public ImgBucketKeyBean getImgBucketKey() {
        return imgBucketKey;
    }

    public void setImgBucketKey(ImgBucketKeyBean imgBucketKey) {
        this.imgBucketKey = imgBucketKey;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public OcInfoBean getOcInfo() {
        return ocInfo;
    }

    public void setOcInfo(OcInfoBean ocInfo) {
        this.ocInfo = ocInfo;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public int getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(int returnReason) {
        this.returnReason = returnReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the list reference itself, so edits made through the result change this form's
     * items.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ImgBucketKeyBean implements INoProguard {

    }

    public static class OcInfoBean implements INoProguard {

    }

    /**
     * Pairs one oiSeq, keyed oi_seq, with an int num whose key stays num. num reads 0 when unset,
     * and any int, including a negative one, is stored as given.
     */
    public static class ItemsBean implements INoProguard {
        @JSONField(name = "oi_seq")
        public String oiSeq;
        public int num;

        public String getOiSeq() {
            return oiSeq;
        }

        public void setOiSeq(String oiSeq) {
            this.oiSeq = oiSeq;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }


}
