/*
 * Holds one goods line of an order confirmation as parsed by fastjson: names, image links, prices,
 * quantity and unit, shop and freight values, activity and type numbers, and a list of sub items,
 * each with a name and an int quantity. No top-level field has a @JSONField annotation, so
 * fastjson uses the camelCase Java names as keys, while the nested SubItemListBean uses snake_case
 * keys. Each getter and setter only reads or writes its public field, so either style may be used.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderConfirmShopNewBean implements INoProguard {

    public String combineId;
    public String cornerImg;
    public String cpSeq;
    /**
     * Discount, giftPrice, initialPrice, price and shopFreight are all Strings, so any sum or
     * comparison needs parsing first, and a parse such as new BigDecimal fails on null or
     * non-numeric text.
     */
    public String discount;
    public int enable;
    public long exchangeScore;
    public String giftPrice;
    public int goodsActivityType;
    public String goodsName;
    public String goodsRule;
    public String goodsTag;
    public String initialPrice;
    public int isSelfSupport;
    public int itemType;
    public String memMsg;
    public String picUrl;
    public String price;
    /**
     * This is a String, unlike the int qty in SubItemListBean and OrderConfirmForm. Passing it to
     * the form needs Integer.parseInt, which throws NumberFormatException on null or non-numeric
     * text.
     */
    public String qty;
    public String qtyUnit;
    public String shopFreight;
    public String shopId;
    public String shopName;
    /**
     * A primitive long, so when the JSON has no skuId key it reads as 0 rather than null, and
     * callers cannot tell an absent value from zero.
     */
    public long skuId;
    public long spuId;
    /**
     * Stays null when the JSON has no subItem key, so loops over it need a null check first.
     */
    public List<SubItemListBean> subItem;

    public String getCombineId() {
        return combineId;
    }

    public void setCombineId(String combineId) {
        this.combineId = combineId;
    }

    public String getCornerImg() {
        return cornerImg;
    }

    public void setCornerImg(String cornerImg) {
        this.cornerImg = cornerImg;
    }

    public String getCpSeq() {
        return cpSeq;
    }

    public void setCpSeq(String cpSeq) {
        this.cpSeq = cpSeq;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public long getExchangeScore() {
        return exchangeScore;
    }

    public void setExchangeScore(long exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getGoodsActivityType() {
        return goodsActivityType;
    }

    public void setGoodsActivityType(int goodsActivityType) {
        this.goodsActivityType = goodsActivityType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsRule() {
        return goodsRule;
    }

    public void setGoodsRule(String goodsRule) {
        this.goodsRule = goodsRule;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMemMsg() {
        return memMsg;
    }

    public void setMemMsg(String memMsg) {
        this.memMsg = memMsg;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getQtyUnit() {
        return qtyUnit;
    }

    public void setQtyUnit(String qtyUnit) {
        this.qtyUnit = qtyUnit;
    }

    public String getShopFreight() {
        return shopFreight;
    }

    public void setShopFreight(String shopFreight) {
        this.shopFreight = shopFreight;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<SubItemListBean> getSubItem() {
        return subItem;
    }

    public void setSubItem(List<SubItemListBean> subItem) {
        this.subItem = subItem;
    }

    /**
     * Both fields are annotated here. The qty annotation repeats the Java name, so its key is qty
     * either way, while goodsName is read from goods_name.
     */
    public static class SubItemListBean implements INoProguard {
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "qty")
        public int qty;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
