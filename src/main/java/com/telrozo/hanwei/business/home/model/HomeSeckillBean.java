package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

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
     * The top-level now, startTime and endTime are ints, while ListBean's startTime and endTime
     * are longs. An int holds at most 2,147,483,647, so a value such as 1,700,000,000,000 fits the
     * item fields but not these.
     */
    public int now;
    @b_2(name = "start_time")
    public int startTime;
    @b_2(name = "end_time")
    public int endTime;
    public int page;
    @b_2(name = "page_size")
    public int pageSize;
    public List<ListBean> list;

    @Override
    public String toString() {
        return "HomeSeckillBean{" +
                "now=" + now +
                ", startTime=" + startTime +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", list=" + list +
                '}';
    }

    /**
     * One item. Prices are Strings, null until set, and must be parsed before arithmetic.
     */
    public static class ListBean implements INoProguard{
        @b_2(name = "start_time") public long startTime;
        @b_2(name = "end_time") public long endTime;
        @b_2(name = "sku_id") public long skuId;
        @b_2(name = "spu_id") public long spuId;
        @b_2(name = "goods_name") public String name;
        @b_2(name = "img_url") public String imgUrl;
        /**
         * actPrice carries the annotation name marking_price, and payPoints carries
         * exchange_score. HomeGoodListBean.ListBean names the same keys markingPrice and
         * exchangeScore.
         */
        @b_2(name = "marking_price") public String actPrice;
        @b_2(name = "selling_price") public String sellingPrice;
        @b_2(name = "jump_url") public String jumpUrl;
        @b_2(name = "active_type") public String activeType;
        @b_2(name = "exchange_score") public int payPoints;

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
         * setSpuSeq and setSpuId both write spuId with the same effect. There is no setSkuSeq
         * here.
         */
        public void setSpuSeq(long spuId) {
            this.spuId = spuId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
