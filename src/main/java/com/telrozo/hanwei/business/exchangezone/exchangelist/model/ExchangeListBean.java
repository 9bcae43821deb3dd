/*
 * Reply to the exchange-zone page request, parsed by fastjson into public fields. It holds the
 * goods of one page in list and the exchange-list totals that ExchangeListActivity shows beside
 * them. Keys missing from the reply leave the numbers 0 and the strings and the list null.
 */
package com.telrozo.hanwei.business.exchangezone.exchangelist.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of exchange goods, with how many goods the exchange list has chosen and their price.
 */
public class ExchangeListBean implements INoProguard {
    /**
     * The goods of this one page, which ExchangeListAdapter binds row by row.
     */
    public List<ListBean> list;
    @JSONField(name = "total_exchange_num")
    public int totalExchangeNum;
    @JSONField(name = "total_exchange_price")
    public String totalExchangePrice;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalExchangeNum() {
        return totalExchangeNum;
    }

    public String getTotalExchangePrice() {
        return totalExchangePrice;
    }

    /**
     * One goods row. Its ids and activity fields are passed on unchanged to the goods detail
     * request and to the detail route.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "activity_id")
        public long activityId;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        @JSONField(name = "marking_price")
        public String markingPrice;
        /**
         * The value 1 marks the goods as sold out and disables its exchange button; any other
         * value leaves the button enabled.
         */
        @JSONField(name = "is_sell_out")
        public int isSellOut;

        public long getSpuId() {
            return spuId;
        }

        public long getSkuId() {
            return skuId;
        }

        public long getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public int getIsSellOut() {
            return isSellOut;
        }
    }
}
