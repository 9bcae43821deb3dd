/*
 * Holds one page of the group-buy list response as parsed by fastjson: page number, page size,
 * total count and the item list. Each ListBean carries one product's ids, name, image, two price
 * strings, minimum group size, start and end times, a sold-out flag and the server's current time.
 * WeldeLixListAdapter reads ListBean values to choose each row's labels and countdown. It also
 * uses the first item's current time to correct the device clock.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

public class WeldeLixListBean implements INoProguard {

    /**
     * Page, page size and total are copied from the response as they are; the JSONField
     * annotations map the snake_case JSON keys to these camelCase fields.
     */
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    public int total;
    /**
     * Stays null when the response has no list key, since fastjson leaves absent fields at their
     * default.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the list. The adapter compares startTime, endTime and currentTime with each other
     * and multiplies their differences by 1000 for the countdown, so all three must be in the same
     * unit.
     */
    public static class ListBean implements INoProguard{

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
         * Both prices stay strings and are shown as they are, with a currency suffix appended by
         * the adapter; nothing here parses them as numbers.
         */
        @JSONField(name = "selling_price")
        public String sellingPrice;
        @JSONField(name = "marking_price")
        public String markingPrice;
        /**
         * Shown followed by a people-count suffix string.
         */
        @JSONField(name = "group_size_min")
        public int groupSizeMin;
        @JSONField(name = "start_time")
        public long startTime;
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "activity_id")
        public int activityId;
        /**
         * The adapter treats 1 as sold out and any other value as not sold out, and reads this
         * only on the first page.
         */
        @JSONField(name = "is_sold_out")
        public int isSoldOut;
        /**
         * Server clock at response time. Only the first item's value is read, and only when above
         * zero, to set the adapter's time offset.
         */
        @JSONField(name = "current_time")
        public long currentTime;

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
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

        public String getMarkingPrice() {
            return markingPrice;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public int getGroupSizeMin() {
            return groupSizeMin;
        }

        public void setGroupSizeMin(int groupSizeMin) {
            this.groupSizeMin = groupSizeMin;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getIsSoldOut() {
            return isSoldOut;
        }

        public void setIsSoldOut(int isSoldOut) {
            this.isSoldOut = isSoldOut;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }
    }
}
