/*
 * Request form carrying only cart_type, serialized by fastjson under that key.
 */
package com.telrozo.hanwei.business.shoppingcart.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class ShoppingCartListForm implements INoProguard {
    /**
     * Defaults to "0", so a fresh form can be sent without setting it.
     */
    @JSONField(name = "cart_type")
    public String cartType = "0";

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }
}
