/*
 * Holds one page of recommended goods parsed from JSON: the items of that page in list and an
 * overall count in total. Each ListBean is one goods entry, and fastjson's JSONField maps each
 * snake_case key to a camel-case field. The recommend fragment appends each page's list to a
 * running list. It then compares that list's size with total to decide whether another page
 * exists, so total is treated as an item count across all pages, not a page count.
 */
package com.telrozo.hanwei.common.recommend.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RecommendBean implements INoProguard {

    /**
     * Items of the current page only. It may be null or empty when the response has none, and the
     * fragment checks both cases before appending.
     */
    public List<ListBean> list;
    /**
     * Compared against the number of items gathered so far. For example, 20 collected with total
     * 25 means one more page can be requested.
     */
    public int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One recommended goods entry. Prices stay as strings exactly as received, while scores, stock
     * and ids are numeric. Nothing here converts or validates them.
     */
    public static class ListBean implements INoProguard {

        @JSONField(name = "agency_exchange_price")
        public String agencyExchangePrice;
        /**
         * Read from the key agent_price rather than agency_price, so the field name alone would
         * not match the JSON.
         */
        @JSONField(name = "agent_price")
        public String agencyPrice;
        @JSONField(name = "exchange_price")
        public String exchangePrice;
        @JSONField(name = "exchange_score")
        public int exchangeScore;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * Integer flag kept as received, separate from stockNumber. Nothing in this class keeps
         * the two consistent.
         */
        @JSONField(name = "is_not_stock")
        public int isNotStock;
        @JSONField(name = "marking_price")
        public String markingPrice;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        /**
         * skuId and spuId are long, so ids beyond int range parse without overflow.
         */
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "stock_number")
        public int stockNumber;
        @JSONField(name = "vip_exchange_price")
        public String vipExchangePrice;
        @JSONField(name = "vip_price")
        public String vipPrice;
        @JSONField(name = "worth_value")
        public int worthValue;

        public String getAgencyExchangePrice() {
            return agencyExchangePrice;
        }

        public String getAgencyPrice() {
            return agencyPrice;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public int getExchangeScore() {
            return exchangeScore;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsNotStock() {
            return isNotStock;
        }

        public String getMarkingPrice() {
            return markingPrice;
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

        public int getStockNumber() {
            return stockNumber;
        }

        public String getVipExchangePrice() {
            return vipExchangePrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getWorthValue() {
            return worthValue;
        }

        /**
         * Getters and setters are plain accessors over the public fields and do no checks; the
         * fragment reads this class through getters such as getList and getTotal.
         */
        public void setAgencyExchangePrice(String agencyExchangePrice) {
            this.agencyExchangePrice = agencyExchangePrice;
        }

        public void setAgencyPrice(String agencyPrice) {
            this.agencyPrice = agencyPrice;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public void setExchangeScore(int exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsNotStock(int isNotStock) {
            this.isNotStock = isNotStock;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        public void setVipExchangePrice(String vipExchangePrice) {
            this.vipExchangePrice = vipExchangePrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setWorthValue(int worthValue) {
            this.worthValue = worthValue;
        }

    }
}
