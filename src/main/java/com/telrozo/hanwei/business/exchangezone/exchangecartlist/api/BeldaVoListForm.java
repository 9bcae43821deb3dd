/*
 * Request body for the exchange list, holding only the cart type.
 */
package com.telrozo.hanwei.business.exchangezone.exchangecartlist.api;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for the exchange list (/v1_cart_search/listExchange); cart_type 1 is the exchange cart.
 */
public class BeldaVoListForm implements INoProguard {
    /**
     * Sent as cart_type; a form left unset sends the int default 0, not the exchange cart value 1.
     */
    @JSONField(name = "cart_type")
    public int cartType;

    public int getCartType() {
        return cartType;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }
}
