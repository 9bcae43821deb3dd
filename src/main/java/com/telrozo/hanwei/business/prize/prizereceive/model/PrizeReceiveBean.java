/*
 * JSON model of one prize to receive, including the delivery address. The "address_info" object is
 * parsed into `MyAddressBean.AddressListBean`, not into `AddressBean` from this package. Most keys
 * match those of the list entry, but `skuId` is an int here while the list entry and
 * `PrizeReceiveForm` use a long. Fields without an annotation are matched by their own names.
 */
package com.telrozo.hanwei.business.prize.prizereceive.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import com.alibaba.fastjson.annotation.JSONField;

public class PrizeReceiveBean implements INoProguard {

    /**
     * Stays null when the JSON has no "address_info" key, so callers must check before reading
     * address fields.
     */
    @JSONField(name = "address_info")
    public MyAddressBean.AddressListBean addressBean;
    @JSONField(name = "activity_type")
    public String activityType;
    @JSONField(name = "award_id")
    public int awardId;
    /**
     * An int here, while the list entry and the receive form hold sku ids as longs.
     */
    @JSONField(name = "sku_id")
    public int skuId;
    @JSONField(name = "img_url")
    public String imgUrl;
    @JSONField(name = "apply_id")
    public int applyId;
    /**
     * Text here, while `AddressBean` holds `create_time` as an int.
     */
    @JSONField(name = "create_time")
    public String createTime;
    public int num;
    public String spec;
    @JSONField(name = "goods_name")
    public String goodsName;
    /**
     * The same "selling_price" key that the list entry stores as `markingPrice`.
     */
    @JSONField(name = "selling_price")
    public String sellingPrice;
    @JSONField(name = "activity_id")
    public int activityId;
    /**
     * An int flag; the list adapter treats the value 1 as self-supported.
     */
    @JSONField(name = "is_self_support")
    public int isSelfSupport;
    @JSONField(name = "tag_name")
    public String tagName;
    public String time;

    /**
     * An int flag read from "is_stride"; nothing in this class interprets its value.
     */
    @JSONField(name = "is_stride")
    public int isStride;

    public int getIsStride() {
        return isStride;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public MyAddressBean.AddressListBean getAddressBean() {
        return addressBean;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getAwardId() {
        return awardId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getApplyId() {
        return applyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getNum() {
        return num;
    }

    public String getSpec() {
        return spec;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTime() {
        return time;
    }

    public void setAddressBean(MyAddressBean.AddressListBean addressBean) {
        this.addressBean = addressBean;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
