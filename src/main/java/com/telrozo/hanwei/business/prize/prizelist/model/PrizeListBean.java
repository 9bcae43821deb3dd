/*
 * Holds one page of the prize list as parsed from JSON: the entries plus the page number, page
 * size and total count. `@JSONField` annotations map snake_case keys such as "page_size" onto
 * camelCase fields. Fields without an annotation, such as `page`, `total`, `time`, `spec` and
 * `num`, are matched by their own names. Each `ListBean` is one prize row. `PrizeListAdapter`
 * reads it to fill the row, and passes its apply and sku ids on when the accept button is tapped.
 */
package com.telrozo.hanwei.business.prize.prizelist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The fields are public and also have accessors, so direct field access and the getters and
 * setters reach the same values.
 */
public class PrizeListBean implements INoProguard {
    /**
     * Stays null if the JSON carries no "list" key, because fastjson leaves absent fields at their
     * default.
     */
    public List<ListBean> list;
    public int page;
    /**
     * Read from the JSON key "page_size", not "pageSize".
     */
    @JSONField(name = "page_size")
    public int pageSize;
    public int total;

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
     * One prize entry, bound to a single row by `PrizeListAdapter.convert`.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "activity_id")
        public int activityId;
        @JSONField(name = "is_self_support")
        public int isSelfSupport;
        /**
         * Shown through the prize_time format string in the adapter.
         */
        public String time;
        @JSONField(name = "img_url")
        public String imgUrl;
        public String spec;
        @JSONField(name = "goods_name")
        public String goodsName;
        /**
         * The JSON key "selling_price" lands in a field named `markingPrice`; the adapter shows it
         * unchanged as the row's price text.
         */
        @JSONField(name = "selling_price")
        public String markingPrice;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "award_id")
        public int awardId;
        /**
         * Held as a long and sent as a long "sku_id" extra when the accept button is tapped.
         */
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "shop_id")
        public int shopId;
        public int num;
        @JSONField(name = "shop_name")
        public String shopName;
        @JSONField(name = "tag_name")
        public String tagName;
        /**
         * Sent as the int "apply_id" extra together with `skuId` when the accept button is tapped.
         */
        @JSONField(name = "apply_id")
        public int applyId;
        /**
         * The accept button is visible only while this is false; once the prize is taken the
         * adapter hides it.
         */
        @JSONField(name = "is_get")
        public boolean isGet;

        public int getActivityId() {
            return activityId;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public String getTime() {
            return time;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSpec() {
            return spec;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public String getActivityType() {
            return activityType;
        }

        public int getAwardId() {
            return awardId;
        }

        public long getSkuId() {
            return skuId;
        }

        public int getShopId() {
            return shopId;
        }

        public int getNum() {
            return num;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTagName() {
            return tagName;
        }

        public int getApplyId() {
            return applyId;
        }

        /**
         * Returns the same field as `isGet()`, so either name reads one value.
         */
        public boolean isIsGet() {
            return isGet;
        }

        public boolean isGet() {
            return isGet;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setAwardId(int awardId) {
            this.awardId = awardId;
        }

        /**
         * Takes an int that is widened into the long field, so only values within int range can be
         * set through this setter.
         */
        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setIsGet(boolean isGet) {
            this.isGet = isGet;
        }

        /**
         * Writes the same field as `setIsGet`.
         */
        public void setGet(boolean get) {
            isGet = get;
        }
    }
}
