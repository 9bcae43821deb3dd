/*
 * Holds one page of goods parsed by fastjson. The outer bean carries paging counters and a list of
 * ListBean entries, each one goods item whose prices and scores are kept as text. Each @JSONField
 * binds a snake_case JSON key to its public field, and each getter/setter pair reads or assigns
 * that same field, so both routes change one value. VipEquitiesActivity reads only getList() and
 * copies it wholesale into its adapter, replacing whatever was shown before.
 */
package com.telrozo.hanwei.business.usercenter.equities.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class VipEquitiesGoodsListBean implements INoProguard {

    /**
     * Paging numbers as returned in the response; an absent key leaves the int at 0. The activity
     * requests page 1 with 20 items and does not read any of these three values back.
     */
    @JSONField(name = "page")
    public int page;

    @JSONField(name = "page_size")
    public int pageSize;

    @JSONField(name = "total")
    public int total;

    /**
     * Items of this page; a response without a "list" key leaves this null.
     */
    @JSONField(name = "list")
    public List<ListBean> list;


    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One goods entry. Every price, fee, value and score is a String, so no rounding or parsing
     * happens here, and an absent key stays null rather than 0. Callers that need arithmetic must
     * parse the text themselves.
     */
    public static class ListBean implements INoProguard{

        @JSONField(name = "worth_value")
        public String worthValue;

        @JSONField(name = "goods_name")
        public String goodsName;

        @JSONField(name = "img_url")
        public String imgUrl;

        @JSONField(name = "selling_price")
        public String sellingPrice;

        @JSONField(name = "original_selling_price")
        public String originalSellingPrice;

        @JSONField(name = "marking_price")
        public String markingPrice;

        @JSONField(name = "activity_type")
        public String activityType;

        @JSONField(name = "agent_price")
        public String agentPrice;

        @JSONField(name = "service_fee")
        public String serviceFee;

        @JSONField(name = "subhead")
        public String subhead;

        /**
         * Product and variant ids are long; a missing key leaves 0, which this bean cannot tell
         * apart from a real id of 0.
         */
        @JSONField(name = "spu_id")
        public long spuId;

        @JSONField(name = "sku_id")
        public long skuId;

        @JSONField(name = "vip_price")
        public String vipPrice;

        /**
         * Exchange price and exchange score arrive as separate text fields; nothing here links
         * them or checks one against the other.
         */
        @JSONField(name = "exchange_price")
        public String exchangePrice;

        @JSONField(name = "exchange_score")
        public String exchangeScore;

        @JSONField(name = "earn")
        public String earn;

        /**
         * These accessors read or assign the public field of the same name with no checks or
         * conversion, so null or empty text passes straight through.
         */
        public String getWorthValue() {
            return worthValue;
        }

        public void setWorthValue(String worthValue) {
            this.worthValue = worthValue;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public String getExchangeScore() {
            return exchangeScore;
        }

        public void setExchangeScore(String exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public String getEarn() {
            return earn;
        }

        public void setEarn(String earn) {
            this.earn = earn;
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

        public String getOriginalSellingPrice() {
            return originalSellingPrice;
        }

        public void setOriginalSellingPrice(String originalSellingPrice) {
            this.originalSellingPrice = originalSellingPrice;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getAgentPrice() {
            return agentPrice;
        }

        public void setAgentPrice(String agentPrice) {
            this.agentPrice = agentPrice;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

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
    }
}
