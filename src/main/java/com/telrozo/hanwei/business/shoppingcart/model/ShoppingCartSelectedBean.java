/*
 * Carries the cart totals for the current selection: prices, count, exchange score, total worth
 * value, and the activity and gift lists. It reads the same JSON keys as the top level of
 * ShoppingCartListBean but has no list of goods groups. Every method simply returns or assigns one
 * field.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShoppingCartSelectedBean implements INoProguard {


    /**
     * Amounts are strings kept as received, so a missing key leaves null, while exchangeScore, a
     * long, falls back to 0.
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
    /**
     * The activity and gift lists are returned by reference from their getters, not copied, so
     * changes made through a getter alter this bean.
     */
    public List<ShoppingCartActivityBean> activity;

    public List<ShoppingCarGiftBean> gifts;
    /**
     * Maps total_worth_val as a String, unlike worthValue in the recommendation and row beans,
     * which is numeric there.
     */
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
