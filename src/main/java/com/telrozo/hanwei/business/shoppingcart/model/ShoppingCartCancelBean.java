/*
 * Models a cart summary parsed from JSON: a list of ShoppingCartActivityBean promotions, a list of
 * ShoppingCarGiftBean gift entries, several price strings, an exchange score and a count. fastjson
 * fills the fields and maps snake_case keys through @JSONField, while activity, gifts and num use
 * their field names as keys.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShoppingCartCancelBean implements INoProguard {

    /**
     * Both lists stay null when their keys are absent. The getters return the stored list itself,
     * so changes made through it show in this bean.
     */
    public List<ShoppingCartActivityBean> activity;
    @JSONField(name = "coupon_price")
    public String couponPrice;
    @JSONField(name = "current_price")
    public String currentPrice;
    /**
     * exchange_score is the only numeric amount here, a long; the prices beside it are strings.
     */
    @JSONField(name = "exchange_score")
    public long exchangeScore;
    public List<ShoppingCarGiftBean> gifts;
    /**
     * num is a String here, while ShoppingCartDeleteBean keeps num as an int, so code shared
     * between them must convert.
     */
    public String num;
    @JSONField(name = "reduced_price")
    public String reducedPrice;
    /**
     * total_price, reduced_price, coupon_price, current_price and total_worth_val are all kept as
     * text and must be parsed before any sum.
     */
    @JSONField(name = "total_price")
    public String totalPrice;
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
