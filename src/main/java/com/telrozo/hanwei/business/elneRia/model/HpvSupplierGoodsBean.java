/*
 * Maps five fastjson keys onto public fields. Only skuId and spuId have setters, so imgUrl,
 * goodsName and sellingPrice can be filled only through their public fields, which fastjson can
 * also write directly.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class HpvSupplierGoodsBean implements INoProguard {

    /**
     * skuId and spuId are long, so ids above 2147483647 still fit without overflow.
     */
    @JSONField(name = "sku_id")
    public long skuId;
    @JSONField(name = "spu_id")
    public long spuId;
    @JSONField(name = "img_url")
    public String imgUrl;
    @JSONField(name = "goods_name")
    public String goodsName;
    /**
     * The price stays a String, so no numeric parsing or rounding happens here.
     */
    @JSONField(name = "selling_price")
    public String sellingPrice;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }
}
