package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import json.codec.parser.annotation.JsonFieldName;

/**
 * num is an int here, unlike the text num in ShoppingCartCancelBean.
 */
public class ShoppingCartDeleteBean implements INoProguard {

    public int num;
    /**
     * The price fields are text, so parse them before arithmetic.
     */
    @JsonFieldName(name = "reduced_price")
    public String reducedPrice;
    @JsonFieldName(name = "total_price")
    public String totalPrice;
    @JsonFieldName(name = "vip_price")
    public String vipPrice;

    public int getNum() {
        return num;
    }

    public String getReducedPrice() {
        return reducedPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReducedPrice(String reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }
}
