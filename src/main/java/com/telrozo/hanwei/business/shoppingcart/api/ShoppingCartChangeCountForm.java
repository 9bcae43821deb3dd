/*
 * Request form carrying a cart type and a list of per-entry quantity changes, each entry a
 * cart_seq with a qty. fastjson serializes it under the @JSONField keys.
 */
package com.telrozo.hanwei.business.shoppingcart.api;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShoppingCartChangeCountForm implements INoProguard {
    /**
     * Defaults to "0", the same as the other cart forms.
     */
    @JSONField(name = "cart_type")
    public String cartType = "0";

    /**
     * Null until setCartInfo is called; the entries are written as a JSON array in list order.
     */
    @JSONField(name = "cart_info")
    public List<CartInfoBean> cartInfo;

    /**
     * One entry: a cart sequence plus a quantity, both held as strings.
     */
    public static class CartInfoBean implements INoProguard{
        @JSONField(name = "cart_seq")
        public String cartSeq;
        public String qty;

        public String getCartSeq() {
            return cartSeq;
        }

        public String getQty() {
            return qty;
        }

        public void setCartSeq(String cartSeq) {
            this.cartSeq = cartSeq;
        }

        public void setQty(String qty) {
            this.qty = qty;

        }
    }

    public List<CartInfoBean> getCartInfo() {
        return cartInfo;
    }

    public String getCartType() {
        return cartType;
    }


    public void setCartInfo(List<CartInfoBean> cartInfo) {
        this.cartInfo = cartInfo;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }
}
