/*
 * Carries one goods row for the pre-sale list: spu id, name, image, several price strings,
 * exchange price and score, activity type and id, first sku id, status and stock. fastjson fills
 * it from snake_case keys. Only getExchangePrice adds logic, returning "0.00" in place of a null
 * or empty exchange price. Every other getter returns the raw field, so other empty prices still
 * reach callers as null or "".
 */
package com.telrozo.hanwei.business.presale.model;

import android.text.TextUtils;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class PreSaleListGoodsBean implements INoProguard {

    @JSONField(name = "spu_id")
    public int spuId;

    @JSONField(name = "goods_name")
    public String goodsName;

    @JSONField(name = "img_url")
    public String imgUrl;

    /**
     * Prices stay Strings as received, so the server's decimal formatting is kept.
     */
    @JSONField(name = "agent_price")
    public String agentPrice;   //代理价格

    @JSONField(name = "vip_price")
    public String vipPrice;   //VIP价格

    @JSONField(name = "selling_price")
    public String sellingPrice; //售价(原价)

    /**
     * 折后价
     */
    @JSONField(name = "marking_price")
    public String markingPrice; //营销价格


    @JSONField(name = "exchange_price")
    public String exchangePrice;  //换购价格

    @JSONField(name = "exchange_score")
    public long exchangeScore;  //积分数量

    /**
     * 营销类型
     */
    @JSONField(name = "activity_type")
    public String activityType;

    /**
     * 营销活动标识
     */
    @JSONField(name = "activity_id")
    public int activityId;

    /**
     * sku的id
     */
    @JSONField(name = "spu_first_sku_id")
    public int spuFirstSkuId;

    /**
     * 预售状态
     */
    @JSONField(name = "status")
    public int status;

    // 预售中的库存
    @JSONField(name = "stock")
    public int stock;

    /**
     * Stock is an int that defaults to 0 when the key is missing.
     */
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(String markingPrice) {
        this.markingPrice = markingPrice;
    }

    /**
     * A null or "" exchange price returns "0.00", while "15.00" is returned unchanged. A value of
     * only spaces is not empty for TextUtils.isEmpty, so it is returned as is.
     */
    public String getExchangePrice() {
        return TextUtils.isEmpty(exchangePrice) ? "0.00" : exchangePrice;
    }

    /**
     * Stores the raw value. The "0.00" default is applied only on read, so the field itself can
     * stay null.
     */
    public void setExchangePrice(String exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public long getExchangeScore() {
        return exchangeScore;
    }

    public void setExchangeScore(long exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getSpuFirstSkuId() {
        return spuFirstSkuId;
    }

    public void setSpuFirstSkuId(int spuFirstSkuId) {
        this.spuFirstSkuId = spuFirstSkuId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
