/*
 * Models a page of timed goods entries: a top-level now, start and end times, paging numbers and a
 * list of ListBean items. Each item has its own start and end time. The top-level times are int
 * but the item times are long, so arithmetic that mixes them widens the int side to long. Several
 * of the item keys are read into fields with different Java names. The getters and setters only
 * read and write the public fields.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 秒杀专区数据Bean
 */
public class HomeSeckillBean implements INoProguard {

    public int getEndTime() {
        return endTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNow() {
        return now;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNow(int now) {
        this.now = now;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    /**
     * now has no annotation, so it matches the key now. Like startTime and endTime it is an int,
     * unlike the long times on each item.
     */
    public int now;
    @JSONField(name = "start_time")
    public int startTime;
    @JSONField(name = "end_time")
    public int endTime;
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    public List<ListBean> list;

    @Override
    public String toString() {
        // list prints through List.toString. ListBean has no toString of its own, so each entry
        // appears as its class name and hash code.
        return "HomeSeckillBean{" +
                "now=" + now +
                ", startTime=" + startTime +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", list=" + list +
                '}';
    }

    /**
     * One timed goods entry. Its ids and times are long, its prices are Strings and its points
     * value is an int.
     */
    public static class ListBean implements INoProguard{
        @JSONField(name = "start_time") public long startTime;
        @JSONField(name = "end_time") public long endTime;
        @JSONField(name = "sku_id") public long skuId;
        @JSONField(name = "spu_id") public long spuId;
        @JSONField(name = "goods_name") public String name;
        @JSONField(name = "img_url") public String imgUrl;
        /**
         * marking_price is read into actPrice, and getActPrice and setActPrice are its accessors.
         */
        @JSONField(name = "marking_price") public String actPrice;
        @JSONField(name = "selling_price") public String sellingPrice;
        @JSONField(name = "jump_url") public String jumpUrl;
        @JSONField(name = "active_type") public String activeType;
        /**
         * exchange_score is read into the int payPoints.
         */
        @JSONField(name = "exchange_score") public int payPoints;

        public String getActPrice() {
            return actPrice;
        }

        public String getActiveType() {
            return activeType;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getName() {
            return name;
        }

        public int getPayPoints() {
            return payPoints;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public long getSkuId() {
            return skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setActPrice(String actPrice) {
            this.actPrice = actPrice;
        }

        public void setActiveType(String activeType) {
            this.activeType = activeType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayPoints(int payPoints) {
            this.payPoints = payPoints;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        /**
         * This writes the same spuId field as setSpuId, so either setter works and whichever is
         * called last sets the value.
         */
        public void setSpuSeq(long spuId) {
            this.spuId = spuId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
