/*
 * Models the detail response of one bargain, parsed by fastjson into three nested beans. All
 * prices stay as the server's strings, so any arithmetic on them needs parsing first. The ids in
 * bargain_info identify the activity and goods, and end_time together with now gives the remaining
 * time.
 */
package com.telrozo.hanwei.business.bargain.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One bargain: its state (bargain_info), the goods (goods_info) and the friends' cuts
 * (bargain_list). Prices are strings with two decimals; times are in seconds.
 */
public class ContinueCutPriceBean implements INoProguard {
    @JSONField(name = "bargain_info")
    public BargainInfoBean bargainInfo;
    @JSONField(name = "goods_info")
    public GoodsInfoBean goodsInfo;
    @JSONField(name = "bargain_list")
    public BargainListBean bargainList;

    public BargainInfoBean getBargainInfo() {
        return bargainInfo;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public BargainListBean getBargainList() {
        return bargainList;
    }

    /**
     * original_price is the price before any cut, market_price the price now, min_price the
     * lowest it can be cut to, cif_price the amount cut so far, price the amount the viewing user
     * cut, bargain_price the price to pay now.
     */
    public static class BargainInfoBean implements INoProguard {
        /**
         * applyId is a long here but an int in ContinueCutPriceForm and MyCutPriceBean.ListBean,
         * so passing it back to the form needs a narrowing cast.
         */
        @JSONField(name = "apply_id")
        public long applyId;
        @JSONField(name = "activity_id")
        public long activityId;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "sku_id")
        public long skuId;
        /**
         * By the meanings above, an item first priced 100.00 with 30.00 cut so far stands at
         * 70.00, and it cannot be cut further once that reaches min_price.
         */
        @JSONField(name = "original_price")
        public String originalPrice;
        @JSONField(name = "market_price")
        public String marketPrice;
        @JSONField(name = "min_price")
        public String minPrice;
        @JSONField(name = "cif_price")
        public String cifPrice;
        public String price;
        @JSONField(name = "bargain_price")
        public String bargainPrice;
        /** Two lines of the tips dialog, split at "|". */
        public String welcome;
        /**
         * endTime minus now is the time left in seconds, so 3600 means one hour. Taking both
         * values from the same response keeps the countdown independent of the device clock.
         */
        @JSONField(name = "end_time")
        public long endTime;
        public long now;

        public long getApplyId() {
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

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getCifPrice() {
            return cifPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }

        public String getWelcome() {
            return welcome;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getNow() {
            return now;
        }
    }

    public static class GoodsInfoBean implements INoProguard {
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * marking_price is a field separate from BargainInfoBean's market_price, despite the
         * similar name.
         */
        @JSONField(name = "marking_price")
        public String markingPrice;
        @JSONField(name = "is_stride")
        public int isStride;
        @JSONField(name = "is_self_support")
        public int isSelfSupport;

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public int getIsStride() {
            return isStride;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }
    }

    /**
     * The cuts so far, newest first; bargain_num is how many friends have helped.
     */
    public static class BargainListBean implements INoProguard {
        /**
         * bargainNum is a separate count from list.size(), so use it wherever the number of
         * helpers is shown.
         */
        @JSONField(name = "bargain_num")
        public int bargainNum;
        public List<ListBean> list;

        public int getBargainNum() {
            return bargainNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements INoProguard {
            public String nickname;
            @JSONField(name = "img_url")
            public String imgUrl;
            public String remark;
            /**
             * Per the class comment on the cuts, this is the amount one friend cut, kept as a
             * two-decimal string.
             */
            public String price;

            public String getNickname() {
                return nickname;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRemark() {
                return remark;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
