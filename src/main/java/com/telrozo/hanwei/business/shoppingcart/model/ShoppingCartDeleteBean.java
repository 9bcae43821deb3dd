/*
 * Carries a count and three price strings parsed from JSON by fastjson, with @JSONField mapping
 * the snake_case keys.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ShoppingCartDeleteBean implements INoProguard {

    /**
     * num has no annotation, so its key is num. It is an int that defaults to 0 when absent,
     * unlike the String num in ShoppingCartCancelBean.
     */
    public int num;
    @JSONField(name = "reduced_price")
    public String reducedPrice;
    @JSONField(name = "total_price")
    public String totalPrice;
    @JSONField(name = "vip_price")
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
