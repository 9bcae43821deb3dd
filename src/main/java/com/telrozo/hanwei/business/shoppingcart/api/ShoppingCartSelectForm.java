/*
 * Request form holding a cart sequence, a cart type and a show-total flag. fastjson serializes it
 * under the snake_case keys in its @JSONField annotations, and the getters and setters mirror the
 * public fields.
 */
package com.telrozo.hanwei.business.shoppingcart.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ShoppingCartSelectForm implements INoProguard {
    /**
     * 购物车id
     */
    @JSONField(name = "cart_seq")
    public String cartSeq;
    /**
     * cart_type defaults to "0"; the other two fields stay null until they are set.
     */
    @JSONField(name = "cart_type")
    public String cartType = "0";
    /**
     * 是否展示合计金额
     */
    @JSONField(name = "is_show_total")
    public String isShowTotal;

    public String getCartSeq() {
        return cartSeq;
    }

    public String getCartType() {
        return cartType;
    }

    public String getIsShowTotal() {
        return isShowTotal;
    }

    public void setCartSeq(String cartSeq) {
        this.cartSeq = cartSeq;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public void setIsShowTotal(String isShowTotal) {
        this.isShowTotal = isShowTotal;
    }
}
