/*
 * One exchangeable line of the exchange cart, read by fastjson into public fields that have
 * getters only.
 */
package com.telrozo.hanwei.business.exchangezone.exchangecartlist.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * A line of the exchange list that can be exchanged; selected is 1 while it is chosen.
 */
public class ExChangeGoodsWorkBean implements INoProguard {
    /**
     * The line's key in the cart, kept as a string.
     */
    @JSONField(name = "cart_seq")
    public String cartSeq;
    @JSONField(name = "spu_id")
    public long spuId;
    /**
     * spu_id, sku_id and activity_id are held as long, so large ids are not cut down.
     */
    @JSONField(name = "sku_id")
    public long skuId;
    @JSONField(name = "activity_id")
    public long activityId;
    @JSONField(name = "activity_type")
    public String activityType;
    @JSONField(name = "goods_name")
    public String goodsName;
    @JSONField(name = "img_url")
    public String imgUrl;
    /**
     * The price is kept as text; nothing here parses it.
     */
    @JSONField(name = "selling_price")
    public String sellingPrice;
    /**
     * qty and stock are separate ints; nothing here keeps qty within stock.
     */
    public int qty;
    public int stock;
    /**
     * An int, not a boolean; the class comment uses 1 for a chosen line, so compare it with 1.
     */
    public int selected;

    public String getCartSeq() {
        return cartSeq;
    }

    public long getSpuId() {
        return spuId;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public int getQty() {
        return qty;
    }

    public int getStock() {
        return stock;
    }

    public int getSelected() {
        return selected;
    }
}
