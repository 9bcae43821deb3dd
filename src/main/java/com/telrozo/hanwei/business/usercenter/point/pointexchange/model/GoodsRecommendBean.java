/*
 * Holds one page of the recommended goods list as parsed by fastjson: a total count plus a list of
 * item records. Each item's @JSONField names map the response's snake_case keys onto camelCase
 * fields, so renaming a Java field keeps parsing intact but changing a name attribute does not.
 * The activity reads total and appends list to its adapter data, and every getter and setter is a
 * plain pass-through.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 功能描述：商品推荐列表
 */

public class GoodsRecommendBean implements INoProguard {

    /**
     * Count of matching goods reported with the page; the activity copies it only when a page
     * comes back non-empty, so an empty page leaves the earlier value in place.
     */
    public int total;
    /**
     * Items of the requested page only; the activity treats a null or empty list as no more data,
     * or as an empty screen when it was page one.
     */
    public List<ListBean> list;

    /**
     * One product in the grid; prices and marketing type arrive as strings, while the sell-out,
     * hot and stride markers arrive as ints, so callers compare them as numbers rather than
     * booleans.
     */
    public static class ListBean implements INoProguard {

        @JSONField(name = "exchange_score")
        public int exchangeScore;
        @JSONField(name = "exchange_price")
        public String exchangePrice;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "is_sell_out")
        public int isSellOut;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "is_hots")
        public int isHots;
        /**
         * The field is spelled markingrice while the JSON key is marking_price; the annotation is
         * what ties them together, and the getter and setter follow the field spelling.
         */
        @JSONField(name = "marking_price")
        public String markingrice;
        @JSONField(name = "marketing_type")
        public String marketingType;
        @JSONField(name = "is_stride")
        public int isStride;

        public int getExchangeScore() {
            return exchangeScore;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsSellOut() {
            return isSellOut;
        }

        public long getSkuId() {
            return skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        public int getIsHots() {
            return isHots;
        }

        public String getMarkingrice() {
            return markingrice;
        }

        public String getMarketingType() {
            return marketingType;
        }

        public int getIsStride() {
            return isStride;
        }

        public void setExchangeScore(int exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public void setIsHots(int isHots) {
            this.isHots = isHots;
        }

        public void setMarkingrice(String markingrice) {
            this.markingrice = markingrice;
        }

        public void setMarketingType(String marketingType) {
            this.marketingType = marketingType;
        }

        public void setIsStride(int isStride) {
            this.isStride = isStride;
        }
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
