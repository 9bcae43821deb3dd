/*
 * Request body naming one promotion by id and type, written by fastjson as promotions_id and
 * promotions_type.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for one promotion (/v1_activity_index/getPromotionsInfo).
 */
public class ReqPromotionInfoFrom implements INoProguard {
    /**
     * A long, so an id beyond the int range still fits; it goes out as 0 when never set.
     */
    @JSONField(name = "promotions_id")
    public long promotionsId;
    @JSONField(name = "promotions_type")
    public String promotionsType;

    public long getPromotionsId() {
        return promotionsId;
    }

    public void setPromotionsId(long promotionsId) {
        this.promotionsId = promotionsId;
    }

    public String getPromotionsType() {
        return promotionsType;
    }

    public void setPromotionsType(String promotionsType) {
        this.promotionsType = promotionsType;
    }
}
