/*
 * Holds the body of a cart request that fastjson serializes: the JSONField annotations give
 * cartType, goodsInfo and skuId the keys cart_type, goods_info and sku_id, while token and qty
 * keep their field names. Each GoodsInfoBean pairs one SKU id with a quantity, and the list of
 * them goes under goods_info.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqGoodsDetailAddCartForm implements INoProguard {

    @JSONField(name = "cart_type")
    public int cartType;
    @JSONField(name = "goods_info")
    public List<GoodsInfoBean> goodsInfo;
    public String token;

    public int getCartType() {
        return cartType;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public String getToken() {
        return token;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class GoodsInfoBean implements INoProguard {

        /**
         * qty has no JSONField name, so it is written under the key qty; long allows quantities
         * past the int range.
         */
        public long qty;
        @JSONField(name = "sku_id")
        public long skuId;

        public long getQty() {
            return qty;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setQty(long qty) {
            this.qty = qty;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }
    }
}
