/*
 * Response model for one page of collected goods, parsed by fastjson from snake_case keys. Items
 * come back split into validList and invalidList, both made of CollectProductBean, alongside the
 * page, pageSize and total numbers. CollectProductBean carries identity, pricing, flag and display
 * fields for one product, plus an isChoosed flag that no JSON key is mapped to.
 */
package com.telrozo.hanwei.business.usercenter.collect.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * 商品收藏-商品列表
 */
public class CollectListBean implements INoProguard {

    /**
     * Filled from invalid_list, separately from validList. Either list may be null when its key is
     * absent, so each must be null-checked on its own.
     */
    @JSONField(name = "invalid_list")
    public List<CollectProductBean> invalidList;
    /**
     * page, pageSize and total are copied as sent and never checked against each other here. A
     * caller that divides total by pageSize must guard against a pageSize of zero. For example,
     * total 45 with pageSize 20 needs three pages.
     */
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    public int total;
    @JSONField(name = "valid_list")
    public List<CollectProductBean> validList;

    public List<CollectProductBean> getInvalidList() {
        return invalidList;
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

    public List<CollectProductBean> getValidList() {
        return validList;
    }

    public void setInvalidList(List<CollectProductBean> invalidList) {
        this.invalidList = invalidList;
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

    public void setValidList(List<CollectProductBean> validList) {
        this.validList = validList;
    }

    /**
     * One collected product. Ids are numeric, prices are strings, and most flags are ints, with
     * isSuit as the one string flag.
     */
    public static class CollectProductBean implements INoProguard{

        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * Unlike the other is_ flags, which are ints, is_suit is read as a String, so it must be
         * compared as text.
         */
        @JSONField(name = "is_suit")
        public String isSuit;
        @JSONField(name = "shop_id")
        public String shopId;
        /**
         * skuId and spuId are longs here, while CollectListRequestForm sends sku_id as a String,
         * so moving an id between them needs an explicit conversion.
         */
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "activity_type")
        public String activityType;
        /**
         * All price and score fields stay as strings, keeping the server's formatting. Any
         * arithmetic or comparison needs parsing, with handling for null or non-numeric text.
         */
        @JSONField(name = "agent_price")
        public String agentPrice;
        public String details;
        @JSONField(name = "exchange_price")
        public String exchangePrice;
        @JSONField(name = "exchange_score")
        public String exchangeScore;
        /**
         * These int flags are copied as sent, and this class gives no meaning to particular
         * values.
         */
        @JSONField(name = "is_expire")
        public int isExpire;
        @JSONField(name = "is_listing")
        public int isListing;
        @JSONField(name = "is_self_support")
        public int isSelfSupport;
        @JSONField(name = "is_sell_out")
        public int isSellOut;
        @JSONField(name = "is_stride")
        public int isStride;
        @JSONField(name = "marking_price")
        public String markingPrice;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        @JSONField(name = "vip_price")
        public String vipPrice;
        @JSONField(name = "worth_value")
        public String worthValue;
        @JSONField(name = "brand_name")
        public String brandName;
        /**
         * The field goodsttr holds the goods_attr key. Its accessor spelling matches the field, so
         * they must be renamed together.
         */
        @JSONField(name = "goods_attr")
        public String goodsttr;
        @JSONField(name = "brand_id")
        public String brandId;
        /**
         * Parsed from the status key into CollectKVBean. It stays null when the key is absent.
         */
        public CollectKVBean status;
        public String subhead;
        /**
         * No JSON key is mapped to this field by annotation. Its accessors, isChoosed() and
         * setChoosed(), follow the boolean bean naming, so the property name they expose differs
         * from the field name.
         */
        public boolean isChoosed;

        public String getActivityType() {
            return activityType;
        }

        public String getAgentPrice() {
            return agentPrice;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getDetails() {
            return details;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public String getExchangeScore() {
            return exchangeScore;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsttr() {
            return goodsttr;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsExpire() {
            return isExpire;
        }

        public int getIsListing() {
            return isListing;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public int getIsSellOut() {
            return isSellOut;
        }

        public int getIsStride() {
            return isStride;
        }

        public String getIsSuit() {
            return isSuit;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getShopId() {
            return shopId;
        }

        public long getSkuId() {
            return skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        public CollectKVBean getStatus() {
            return status;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getWorthValue() {
            return worthValue;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setAgentPrice(String agentPrice) {
            this.agentPrice = agentPrice;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        /**
         * The parameter is named choosed, so assigning to isChoosed needs no this qualifier.
         */
        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public void setExchangeScore(String exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsttr(String goodsttr) {
            this.goodsttr = goodsttr;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsExpire(int isExpire) {
            this.isExpire = isExpire;
        }

        public void setIsListing(int isListing) {
            this.isListing = isListing;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public void setIsStride(int isStride) {
            this.isStride = isStride;
        }

        public void setIsSuit(String isSuit) {
            this.isSuit = isSuit;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public void setStatus(CollectKVBean status) {
            this.status = status;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setWorthValue(String worthValue) {
            this.worthValue = worthValue;
        }
    }
}
