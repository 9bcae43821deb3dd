/*
 * Holds a page of recommended goods: a list of entries and a separate total count. Each entry maps
 * snake_case JSON keys through @JSONField onto camelCase fields for ids, name, image, stock,
 * several price tiers and exchange values. The classes only store and return values; they compute
 * nothing and enforce no relation between total and the list.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShoppingCartRecommendBean implements INoProguard {

    public List<ListBean> list;
    /**
     * total is stored apart from list, so it is never derived from list.size() and may differ from
     * it; it defaults to 0 when absent.
     */
    public int total;

    /**
     * Returns the same list object held in the field, which is null when the response has no list
     * key.
     */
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

    public static class ListBean implements INoProguard {

        /**
         * Ids are longs here, as in ShoppingCartListNewBean, so they can be copied across without
         * conversion.
         */
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "goods_name")
        public String goodsName;
        /**
         * exchangeScore and worthValue are ints here but longs in ShoppingCartListNewBean, so
         * moving values into this class needs a narrowing cast.
         */
        @JSONField(name = "exchange_score")
        public int exchangeScore;
        @JSONField(name = "worth_value")
        public int worthValue;
        /**
         * isNotStock and isSales are int flags, not booleans, and no values for them are defined
         * in this class.
         */
        @JSONField(name = "is_not_stock")
        public int isNotStock;
        @JSONField(name = "stock_number")
        public int stockNumber;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "vip_price")
        public String vipPrice;
        @JSONField(name = "agent_price")
        public String agencyPrice;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        @JSONField(name = "is_sales")
        public int isSales;
        /**
         * The three exchange prices sit beside the plain selling, vip and agency prices; all are
         * strings as received, and null when absent.
         */
        @JSONField(name = "exchange_price")
        public String exchangePrice;
        @JSONField(name = "vip_exchange_price")
        public String vipExchangePrice;
        @JSONField(name = "agency_exchange_price")
        public String agencyExchangePrice;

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

        public int getIsSales() {
            return isSales;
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

        public void setIsSales(int isSales) {
            this.isSales = isSales;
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
