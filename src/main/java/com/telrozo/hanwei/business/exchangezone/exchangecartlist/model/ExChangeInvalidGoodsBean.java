/*
 * One line of the exchange cart that can no longer be exchanged. It has only its key, a name and a
 * picture, which is enough to show and remove it.
 */
package com.telrozo.hanwei.business.exchangezone.exchangecartlist.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * A line of the exchange list that can no longer be exchanged (off sale or out of stock).
 */
public class ExChangeInvalidGoodsBean implements INoProguard {
    /**
     * The key that the clear-invalid action uses for this line.
     */
    @JSONField(name = "cart_seq")
    public String cartSeq;
    @JSONField(name = "goods_name")
    public String goodsName;
    @JSONField(name = "img_url")
    public String imgUrl;

    public String getCartSeq() {
        return cartSeq;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
