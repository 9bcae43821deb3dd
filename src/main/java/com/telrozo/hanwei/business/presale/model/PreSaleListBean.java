/*
 * Maps a paged pre-sale list response: a list of ListBean activities, the page number, the page
 * size as a String from page_size, and total. Each ListBean is one pre-sale activity with an id,
 * name, status code and label, a countdown flag, three timestamps and its SpuBean goods. fastjson
 * builds the whole tree, using the JSONField names for snake_case keys and plain field names
 * elsewhere. Nothing here validates or computes values, so a missing key leaves null or 0.
 */
package com.telrozo.hanwei.business.presale.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PreSaleListBean implements INoProguard {

    /**
     * Left null when the JSON has no list key, and empty for an empty array.
     */
    public List<ListBean> list;

    public int page;

    /**
     * A String, so a value such as "20" must be parsed before any arithmetic with page or total.
     */
    @JSONField(name = "page_size")
    public String pageSize;

    /**
     * A plain int, 0 when the key is absent.
     */
    public int total;


    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One pre-sale activity in the list, with its own timing, status and goods.
     */
    public static class ListBean implements INoProguard {
        /**
         * The three time fields are longs, so values above 2,147,483,647, such as epoch
         * milliseconds, fit without overflow.
         */
        @JSONField(name = "current_time")
        public long currentTime;

        @JSONField(name = "end_time")
        public long endTime;

        public int id;

        public String name;

        /**
         * An int rather than a boolean, so fastjson expects a number here.
         */
        @JSONField(name = "show_countdown")
        public int showCountdown;

        @JSONField(name = "start_time")
        public long startTime;

        /**
         * Numeric status code. statusName carries the matching text from status_name.
         */
        @JSONField(name = "status")
        public int status;

        @JSONField(name = "status_name")
        public String statusName;

        /**
         * The goods of this activity. There is no JSONField here, so fastjson matches the key spu
         * by field name.
         */
        public List<SpuBean> spu;

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShowCountdown() {
            return showCountdown;
        }

        public void setShowCountdown(int showCountdown) {
            this.showCountdown = showCountdown;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public List<SpuBean> getSpu() {
            return spu;
        }

        public void setSpu(List<SpuBean> spu) {
            this.spu = spu;
        }

        /**
         * One goods entry in an activity, identified by spuId and skuId. activityId and
         * marketingId link it to the related activity and marketing records.
         */
        public static class SpuBean implements INoProguard {

            @JSONField(name = "activity_id")
            public int activityId;

            @JSONField(name = "activity_type")
            public String activityType;

            /**
             * Every price in this class is a String as received, so decimal text such as "12.50"
             * keeps its exact digits, and arithmetic needs parsing first.
             */
            @JSONField(name = "agent_price")
            public String agentPrice;

            @JSONField(name = "discount")
            public String discount;

            @JSONField(name = "exchange_price")
            public String exchangePrice;

            /**
             * exchangeScore and marketingCredit are longs, unlike the int stock fields, so large
             * values do not overflow.
             */
            @JSONField(name = "exchange_score")
            public long exchangeScore;

            @JSONField(name = "goods_name")
            public String goodsName;

            @JSONField(name = "img_url")
            public String imgUrl;

            @JSONField(name = "marketing_credit")
            public long marketingCredit;

            @JSONField(name = "marketing_id")
            public int marketingId;

            /**
             * marketingOrgStock and marketingStock are read from separate keys, and nothing here
             * relates one to the other.
             */
            @JSONField(name = "marketing_org_stock")
            public int marketingOrgStock;

            @JSONField(name = "marketing_stock")
            public int marketingStock;

            /**
             * marketingType is an int code while activityType is a String, so the two cannot be
             * compared directly.
             */
            @JSONField(name = "marketing_type")
            public int marketingType;

            @JSONField(name = "marking_price")
            public String markingPrice;

            @JSONField(name = "net_worth")
            public String netWorth;

            @JSONField(name = "promotion_fee")
            public String promotionFee;

            /**
             * A plain int, 0 when the key is absent.
             */
            @JSONField(name = "restriction")
            public int restriction;

            @JSONField(name = "selling_price")
            public String sellingPrice;

            @JSONField(name = "service_fee")
            public String serviceFee;

            /**
             * skuId names the concrete variant and spuId the product, and both are 0 when missing.
             */
            @JSONField(name = "sku_id")
            public int skuId;

            @JSONField(name = "spu_id")
            public int spuId;

            @JSONField(name = "vip_price")
            public String vipPrice;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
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

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getExchangePrice() {
                return exchangePrice;
            }

            public void setExchangePrice(String exchangePrice) {
                this.exchangePrice = exchangePrice;
            }

            public long getExchangeScore() {
                return exchangeScore;
            }

            public void setExchangeScore(long exchangeScore) {
                this.exchangeScore = exchangeScore;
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

            public long getMarketingCredit() {
                return marketingCredit;
            }

            public void setMarketingCredit(long marketingCredit) {
                this.marketingCredit = marketingCredit;
            }

            public int getMarketingId() {
                return marketingId;
            }

            public void setMarketingId(int marketingId) {
                this.marketingId = marketingId;
            }

            public int getMarketingOrgStock() {
                return marketingOrgStock;
            }

            public void setMarketingOrgStock(int marketingOrgStock) {
                this.marketingOrgStock = marketingOrgStock;
            }

            public int getMarketingStock() {
                return marketingStock;
            }

            public void setMarketingStock(int marketingStock) {
                this.marketingStock = marketingStock;
            }

            public int getMarketingType() {
                return marketingType;
            }

            public void setMarketingType(int marketingType) {
                this.marketingType = marketingType;
            }

            public String getMarkingPrice() {
                return markingPrice;
            }

            public void setMarkingPrice(String markingPrice) {
                this.markingPrice = markingPrice;
            }

            public String getNetWorth() {
                return netWorth;
            }

            public void setNetWorth(String netWorth) {
                this.netWorth = netWorth;
            }

            public String getPromotionFee() {
                return promotionFee;
            }

            public void setPromotionFee(String promotionFee) {
                this.promotionFee = promotionFee;
            }

            public int getRestriction() {
                return restriction;
            }

            public void setRestriction(int restriction) {
                this.restriction = restriction;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public String getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(String serviceFee) {
                this.serviceFee = serviceFee;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getSpuId() {
                return spuId;
            }

            public void setSpuId(int spuId) {
                this.spuId = spuId;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }

}
