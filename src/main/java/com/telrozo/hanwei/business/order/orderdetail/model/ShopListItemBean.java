/*
 * Holds one item record as plain data: identifiers, quantities, prices kept as text, display
 * strings, image references and integer flags. No method computes anything, and each accessor
 * reads or writes exactly one field. Nothing checks ranges, nulls or consistency between related
 * fields, such as skuId against combineSkuId.
 */
package com.telrozo.hanwei.business.order.orderdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * Fields are public and also have accessors, so a direct write and a setter change the same value.
 * Unset ints and longs read as 0, and unset strings and lists read as null. No field here carries
 * a @JSONField name, unlike the other beans, so names like roSeq and oiSeq appear exactly as declared.
 */
public class ShopListItemBean implements INoProguard {

    /**
     * roSeq and oiSeq are strings rather than numbers, so any leading zeros or non-digit
     * characters are kept exactly as given.
     */
    public String roSeq;
    public String oiSeq;
    /**
     * returnStatus is an int code and returnStatusName is its text. The two are stored
     * independently, so setting one never updates the other.
     */
    public int returnStatus;
    public String returnStatusName;
    /**
     * skuId and spuId are longs, so identifiers above the int limit of 2,147,483,647 fit. An unset
     * one reads as 0, which cannot be told apart from a real 0.
     */
    public long skuId;
    /**
     * qty is an int count while price is kept as a String, so an amount such as "12.50" keeps its
     * exact text and nothing here rounds it.
     */
    public int qty;
    public String price;
    public String shopName;
    /**
     * marketingType is an int code while activityType is text. Likewise, activityId below is text
     * while applyId is an int, so compare each only with a value of its own type.
     */
    public int marketingType;
    public String activityType;
    public int applyId;
    public long spuId;
    /**
     * kind, isCreator and goodsType are plain int codes with no allowed set enforced, so any int
     * is stored as given.
     */
    public int kind;
    public int isCreator;
    public String activityId;
    /**
     * combineSpuId and combineSkuId are separate from spuId and skuId. Writing one pair leaves the
     * other untouched, and both read 0 until set.
     */
    public long combineSpuId;
    public long combineSkuId;
    /**
     * skuSpec is a single String here, and picUrl holds one image reference while goodsImage below
     * holds a list.
     */
    public String skuSpec;
    public String picUrl;
    public String goodsName;//商品名称
    public String goodsPrice;
    /**
     * combineSnapshot and itemType are int codes stored as given, and each reads 0 when unset.
     */
    public int combineSnapshot;
    public int itemType;
    /**
     * goodsImage is null until set, so check it before iterating. An empty list and null are
     * different states.
     */
    public List<String> goodsImage;

    /**
     * goodsTag here is one String, not a list of tag objects.
     */
    public String goodsTag;//商品标签

    public int moq;//起订量

    public int goodsType;

    public String memMsg;//买家留言
    public String cornerImg;
    /**
     * isSelfSupport is an int rather than a boolean, so values other than 0 and 1 are kept as
     * given.
     */
    public int isSelfSupport;

    public String getCornerImg() {
        return cornerImg;
    }

    public void setCornerImg(String cornerImg) {
        this.cornerImg = cornerImg;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public String getMemMsg() {
        return memMsg;
    }

    public void setMemMsg(String memMsg) {
        this.memMsg = memMsg;
    }

    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this bean's list.
     */
    public List<String> getGoodsImage() {
        return goodsImage;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show through this bean.
     */
    public void setGoodsImage(List<String> goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getRoSeq() {
        return roSeq;
    }

    public void setRoSeq(String roSeq) {
        this.roSeq = roSeq;
    }

    public String getOiSeq() {
        return oiSeq;
    }

    public void setOiSeq(String oiSeq) {
        this.oiSeq = oiSeq;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnStatusName() {
        return returnStatusName;
    }

    public void setReturnStatusName(String returnStatusName) {
        this.returnStatusName = returnStatusName;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getMarketingType() {
        return marketingType;
    }

    public void setMarketingType(int marketingType) {
        this.marketingType = marketingType;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getIsCreator() {
        return isCreator;
    }

    public void setIsCreator(int isCreator) {
        this.isCreator = isCreator;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public long getCombineSpuId() {
        return combineSpuId;
    }

    public void setCombineSpuId(long combineSpuId) {
        this.combineSpuId = combineSpuId;
    }

    public long getCombineSkuId() {
        return combineSkuId;
    }

    public void setCombineSkuId(long combineSkuId) {
        this.combineSkuId = combineSkuId;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getCombineSnapshot() {
        return combineSnapshot;
    }

    public void setCombineSnapshot(int combineSnapshot) {
        this.combineSnapshot = combineSnapshot;
    }

    /**
     * applyId is an int, unlike the String activityId. Its setter is declared before its getter,
     * which changes nothing at run time.
     */
    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public int getApplyId() {
        return applyId;
    }


}
