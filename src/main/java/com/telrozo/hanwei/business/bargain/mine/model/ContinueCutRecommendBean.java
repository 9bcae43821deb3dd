/*
 * Parsed list of recommended bargain goods. Each entry carries the activity, spu and sku ids that
 * identify the goods, plus a name, an image and prices kept as strings.
 */
package com.telrozo.hanwei.business.bargain.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Bargain goods recommended under a bargain's detail.
 */
public class ContinueCutRecommendBean implements INoProguard {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements INoProguard {
        /**
         * activityType is a String, not a numeric code; pass it on unchanged together with the
         * ids.
         */
        @JSONField(name = "activity_id")
        public long activityId;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * min_price is the lowest price a bargain can reach, and original_price is the price
         * before any cut; both are strings with two decimals.
         */
        @JSONField(name = "min_price")
        public String minPrice;
        @JSONField(name = "original_price")
        public String originalPrice;
        /**
         * stock defaults to 0 when the JSON has no stock, so a missing value cannot be told apart
         * from an empty stock.
         */
        public int stock;

        public long getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public long getSpuId() {
            return spuId;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getStock() {
            return stock;
        }
    }
}
