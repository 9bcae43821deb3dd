/*
 * Receives the cart totals sent back after an item's quantity is changed: price sums, count,
 * exchange score, total worth value, activities and gifts. Its fields and JSON keys match
 * ShoppingCartSelectedBean, but the two are separate types, so one cannot be passed where the
 * other is expected. No method does more than read or write its field.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * @title 购物车 更改商品数量
 */
public class ShoppingCartUpdateCountBean implements INoProguard {

    /**
     * Prices stay as received strings, so callers must parse them before any arithmetic and handle
     * null when a key is missing.
     */
    @JSONField(name = "current_price")
    public String currentPrice;
    @JSONField(name = "coupon_price")
    public String couponPrice;
    @JSONField(name = "exchange_score")
    public long exchangeScore;

    public String num;
    @JSONField(name = "reduced_price")
    public String reducedPrice;
    @JSONField(name = "total_price")
    public String totalPrice;
    public List<ShoppingCartActivityBean> activity;

    /**
     * Gifts and activities stay null, not an empty list, when the response omits them.
     */
    public List<ShoppingCarGiftBean> gifts;
    @JSONField(name = "total_worth_val")
    public String totalWorthVal;

    public List<ShoppingCartActivityBean> getActivity() {
        return activity;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public long getExchangeScore() {
        return exchangeScore;
    }

    public List<ShoppingCarGiftBean> getGifts() {
        return gifts;
    }

    public String getNum() {
        return num;
    }

    public String getReducedPrice() {
        return reducedPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalWorthVal() {
        return totalWorthVal;
    }

    public void setActivity(List<ShoppingCartActivityBean> activity) {
        this.activity = activity;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setExchangeScore(long exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public void setGifts(List<ShoppingCarGiftBean> gifts) {
        this.gifts = gifts;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReducedPrice(String reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalWorthVal(String totalWorthVal) {
        this.totalWorthVal = totalWorthVal;
    }
}
