/*
 * Request body with the single cart_type key.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks how many goods the cart holds (/v1_cart_search/cartGoodsNum); cart_type 0 normal, 2 probation
 * agent, 3 cross-border.
 */
public class ReqShopCartCountForm implements INoProguard {
    /**
     * Sent as text, not a number. The values are listed in the class comment, and an unset value
     * stays null.
     */
    @JSONField(name = "cart_type")
    public String cartType;

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }
}
