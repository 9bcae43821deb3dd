/*
 * Holds one page of recommended goods as fastjson parses it: a total and a list of ListBean rows.
 * The JSONField names map snake_case response keys such as spu_id onto the camelCase fields.
 * Fields are public and also have getter/setter pairs, and nothing in the class checks them.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Goods recommended on the detail page.
 */
public class GoodsDetailRecommendBean implements INoProguard {
    /**
     * Copied straight from the response; nothing here compares it with list.size().
     */
    public int total;
    /**
     * Left null when the response has no list key, so check it before iterating.
     */
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One recommended goods. spuId and skuId together name the variant it shows.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * Prices stay as the strings that were sent, so their text form is kept and no arithmetic
         * happens here. A missing price is null.
         */
        @JSONField(name = "selling_price")
        public String sellingPrice;
        @JSONField(name = "vip_price")
        public String vipPrice;
        @JSONField(name = "agent_price")
        public String agentPrice;
        @JSONField(name = "exchange_price")
        public String exchangePrice;
        /**
         * An int, so it reads 0 when the key is missing, unlike the prices, which read null.
         */
        @JSONField(name = "exchange_score")
        public int exchangeScore;

        public long getSpuId() {
            return spuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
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

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getAgentPrice() {
            return agentPrice;
        }

        public void setAgentPrice(String agentPrice) {
            this.agentPrice = agentPrice;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public int getExchangeScore() {
            return exchangeScore;
        }

        public void setExchangeScore(int exchangeScore) {
            this.exchangeScore = exchangeScore;
        }
    }
}
