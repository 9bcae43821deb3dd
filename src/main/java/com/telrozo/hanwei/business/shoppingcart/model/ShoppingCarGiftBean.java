/*
 * Holds one gift activity entry parsed from JSON by fastjson: the activity's id and type, a
 * doorsill value, an id, and a nested list of SKU rows. Snake_case JSON keys reach camelCase
 * fields through @JSONField, while doorsill and id have no annotation, so their keys are the field
 * names themselves. Fields are public and also exposed through plain getters and setters. A key
 * missing from the JSON leaves the Java default, 0 for numbers and null for strings and the list.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShoppingCarGiftBean implements INoProguard {
    @JSONField(name = "activity_id")
    public long activityId;
    @JSONField(name = "activity_type")
    public String activityType;
    public int doorsill;
    public int id;
    @JSONField(name = "sku_list")
    public List<SkuListBean> skuList;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public int getDoorsill() {
        return doorsill;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setDoorsill(int doorsill) {
        this.doorsill = doorsill;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    /**
     * Despite the shared simple name, this is a separate class from
     * ShoppingCartGoodsBean.GoodListBean.SkuListBean, with different fields, so code that imports
     * both must qualify one of them.
     */
    public static class SkuListBean implements INoProguard {
        @JSONField(name = "is_not_stock")
        public int isNotStock;
        @JSONField(name = "pic_url")
        public String picUrl;
        /**
         * qty has no annotation, so its key is qty; it is an int here, while the goods SKU entry
         * keeps qty as a String.
         */
        public int qty;
        @JSONField(name = "sku_code")
        public String skuCode;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "sku_name")
        public String skuName;
        /**
         * The price stays text, so any total built from these entries needs parsing first.
         */
        @JSONField(name = "sku_price")
        public String skuPrice;
        @JSONField(name = "spu_id")
        public long spuId;

        public int getIsNotStock() {
            return isNotStock;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getQty() {
            return qty;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public long getSpuId() {
            return spuId;
        }

        public void setIsNotStock(int isNotStock) {
            this.isNotStock = isNotStock;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }
    }
}
