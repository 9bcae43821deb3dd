/*
 * Models one page of goods as JSON-mapped fields: paging numbers, a top image and a list of
 * ListBean items. Each item may carry one GoodsLabelBean and a list of PromotionsBean. fastjson's
 * @JSONField maps each snake_case JSON key onto its camelCase field, and fields without an
 * annotation match a key of their own name. The getters and setters only read and write those
 * public fields, so nothing is checked or converted. Every price is kept as a String and must be
 * parsed before any arithmetic.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeGoodListBean implements INoProguard {
    /**
     * total, page and pageSize are kept as received; nothing here derives one from another or
     * checks them against the size of list.
     */
    public int total;
    @JSONField(name = "page_size") public int pageSize;
    public int page;
    @JSONField(name = "top_img") public String topImg;
    /**
     * Has no annotation, so it matches the key list by name; it stays null when that key is
     * absent, so check it before iterating.
     */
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

    public String getTopImg() {
        return topImg;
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

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One goods entry. Its ids differ in type: spuId and skuId are long, but brandId is int. The
     * is* flags are plain int values rather than boolean, so read them by value.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "agent_price") public String agentPrice;
        @JSONField(name = "brand_id") public int brandId;
        @JSONField(name = "brand_name") public String brandName;
        @JSONField(name = "exchange_score") public int exchangeScore;
        /**
         * exchangeScore is an int, but exchangePrice is a String like the other prices, so only
         * the score can be used in arithmetic directly.
         */
        @JSONField(name = "exchange_price") public String exchangePrice;
        /**
         * Holds a single nested object, not a list; it is null when the item has no goods_label
         * key.
         */
        @JSONField(name = "goods_label") public GoodsLabelBean goodsLabel;
        @JSONField(name = "is_new_goods") public int isNewGoods;
        @JSONField(name = "is_sell_out") public int isSellOut;
        @JSONField(name = "is_self_support") public int isSelfSupport;
        @JSONField(name = "is_stride") public int isStride;
        @JSONField(name = "img_url") public String imgUrl;
        @JSONField(name = "spu_id") public long spuId;
        @JSONField(name = "sku_id") public long skuId;
        /**
         * The key goods_name is read into a field simply called name, and getName and setName are
         * its accessors.
         */
        @JSONField(name = "goods_name") public String name;
        @JSONField(name = "marking_price") public String markingPrice;
        @JSONField(name = "selling_price") public String sellingPrice;
        /**
         * The key vip_price is read into memberPrice, and getMemberPrice and setMemberPrice are
         * its accessors.
         */
        @JSONField(name = "vip_price") public String memberPrice;
        /**
         * tagRemark is a single String here, while HomeMarketBean's goods entries keep tag_remark
         * as a List<String>.
         */
        @JSONField(name = "tag_remark") public String tagRemark;
        /**
         * The field keeps the snake_case name activity_id, and so do its accessors getActivity_id
         * and setActivity_id.
         */
        @JSONField(name = "activity_id") public long activity_id;
        /**
         * This key is camelCase, unlike the snake_case keys around it, so the JSON must spell it
         * activityType exactly.
         */
        @JSONField(name = "activityType") public String activityType;
        /**
         * Its element type PromotionsBean is nested in HomeGoodListBean itself, not in ListBean;
         * the list stays null when the key is absent.
         */
        @JSONField(name = "promotions") public List<PromotionsBean> promotions;
        /**
         * Has no annotation, so it is filled from a key named subhead.
         */
        public String subhead;
        @JSONField(name = "left_corner_img") public String leftCornerImg;

        public String getActivityType() {
            return activityType;
        }

        public long getActivity_id() {
            return activity_id;
        }

        public String getAgentPrice() {
            return agentPrice;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public int getExchangeScore() {
            return exchangeScore;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public GoodsLabelBean getGoodsLabel() {
            return goodsLabel;
        }

        public int getIsNewGoods() {
            return isNewGoods;
        }

        public int getIsSellOut() {
            return isSellOut;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public int getIsStride() {
            return isStride;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getSpuId() {
            return spuId;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getName() {
            return name;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getTagRemark() {
            return tagRemark;
        }

        public List<PromotionsBean> getPromotions() {
            return promotions;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getLeftCornerImg() {
            return leftCornerImg;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setActivity_id(long activity_id) {
            this.activity_id = activity_id;
        }

        public void setAgentPrice(String agentPrice) {
            this.agentPrice = agentPrice;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setExchangeScore(int exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public void setGoodsLabel(GoodsLabelBean goodsLabel) {
            this.goodsLabel = goodsLabel;
        }

        public void setIsNewGoods(int isNewGoods) {
            this.isNewGoods = isNewGoods;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public void setIsStride(int isStride) {
            this.isStride = isStride;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setTagRemark(String tagRemark) {
            this.tagRemark = tagRemark;
        }

        public void setPromotions(List<PromotionsBean> promotions) {
            this.promotions = promotions;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public void setLeftCornerImg(String leftCornerImg) {
            this.leftCornerImg = leftCornerImg;
        }

        /**
         * Wraps the single icon URL of a goods_label object. Because goodsLabel is null when the
         * label is missing, check it before calling getIconUrl.
         */
        public static class GoodsLabelBean implements INoProguard {
            @JSONField(name = "icon_url") public String iconUrl;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }
    }

    /*促销*/
    public static class PromotionsBean implements INoProguard{

        /**
         * promotionsType is an open String and promotionsId a long; nothing in this class limits
         * their values.
         */
        @JSONField(name = "promotions_type") public String promotionsType;
        @JSONField(name = "promotions_id") public long promotionsId;
        /**
         * The key holds a JSON array, kept as a List<String> rather than joined into one string,
         * so callers decide how to show the entries.
         */
        @JSONField(name = "description") public List<String> description;
        /**
         * This annotation, like the one on description, repeats the field's own name, so it
         * matches the same key the default naming would.
         */
        @JSONField(name = "name") public String name;

        public List<String> getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public long getPromotionsId() {
            return promotionsId;
        }

        public String getPromotionsType() {
            return promotionsType;
        }

        public void setDescription(List<String> description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPromotionsId(long promotionsId) {
            this.promotionsId = promotionsId;
        }

        public void setPromotionsType(String promotionsType) {
            this.promotionsType = promotionsType;
        }
    }
}
