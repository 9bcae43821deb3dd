/*
 * One page of the user's bargains as parsed by fastjson. total counts all matching bargains across
 * every page, and list holds only this page. Comparing total with the number of items shown tells
 * whether more pages remain, which is how BaseListActivity.onDataLoaded uses a total.
 */
package com.telrozo.hanwei.business.bargain.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the user's bargains. status: 1 cutting, 2 paid, 3 to pay, 4 and 7 expired or closed,
 * 6 cut to the lowest price, waiting to be bought.
 */
public class MyCutPriceBean implements INoProguard {
    public int total;
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements INoProguard {
        /**
         * An int here, the same type ContinueCutPriceForm.setApplyId takes, so it can be passed
         * there unchanged.
         */
        @JSONField(name = "apply_id")
        public int applyId;
        @JSONField(name = "activity_id")
        public long activityId;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "shop_name")
        public String shopName;
        /**
         * Codes 4 and 7 both mean expired or closed, so a test for that state must check both;
         * statusName is the matching display text.
         */
        public int status;
        @JSONField(name = "status_name")
        public String statusName;
        @JSONField(name = "goods_name")
        public String goodsName;
        /**
         * spec is one string here, unlike the SkuSpecBean list of the after-sale goods.
         */
        public String spec;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "is_stride")
        public int isStride;
        @JSONField(name = "is_self_support")
        public int isSelfSupport;
        @JSONField(name = "original_price")
        public String originalPrice;
        @JSONField(name = "min_price")
        public String minPrice;
        /**
         * marketing_price is a different JSON name from the market_price in ContinueCutPriceBean.
         */
        @JSONField(name = "marketing_price")
        public String marketingPrice;
        /**
         * The number of friends who have helped, as in ContinueCutPriceBean's bargain_num.
         */
        @JSONField(name = "bargain_num")
        public int bargainNum;
        public String ono;

        public int getApplyId() {
            return applyId;
        }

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

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpec() {
            return spec;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsStride() {
            return isStride;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMarketingPrice() {
            return marketingPrice;
        }

        public int getBargainNum() {
            return bargainNum;
        }

        public String getOno() {
            return ono;
        }
    }
}
