/*
 * fastjson model for a marketing activity block: activity id and type, a time range with a now
 * value, an icon and jump URL, title texts, a position, a countdown flag and a list of goods in
 * ListBean. Fields without @JSONField (icon, list, now, title, position, id) use their own names
 * as JSON keys. Each ListBean carries its own ids, time range, now value, image, price strings,
 * name, remark tags, and activity type and id.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeCommonMarketBean implements INoProguard {
    /**
     * Text here, while ListBean.activityId is an int, so the two cannot be compared directly
     * without conversion.
     */
    @JSONField(name = "activity_id")
    public String activityId;
    @JSONField(name = "activity_type")
    public String activityType;
    @JSONField(name = "start_time")
    public long startTime;
    @JSONField(name = "end_time")
    public long endTime;
    public String icon;
    @JSONField(name = "jump_url")
    public String jumpUrl;
    public List<ListBean> list;
    /**
     * Plain long read under the key now, delivered with start_time and end_time in the same block.
     */
    public long now;
    public String title;
    /**
     * int that defaults to 0 when absent.
     */
    public int position;
    /**
     * special_title and rk_icon are optional strings; missing keys leave them null.
     */
    @JSONField(name = "special_title")
    public String specialTitle;
    @JSONField(name = "rk_icon")
    public String rkIcon;
    /**
     * Numeric flag kept as an int; 0 when the key is missing.
     */
    @JSONField(name = "show_countdown")
    public int showCountdown;

    /**
     * Raw int; this class does not turn it into a boolean.
     */
    public int getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Reads id, which is declared further down; field order does not affect this.
     */
    public String getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Returns the list field itself, or null when the key was missing.
     */
    public List<ListBean> getList() {
        return list;
    }

    public long getNow() {
        return now;
    }

    public int getPosition() {
        return position;
    }

    public String getRkIcon() {
        return rkIcon;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRkIcon(String rkIcon) {
        this.rkIcon = rkIcon;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unannotated, so its JSON key is id. It is a String, unlike the long ids in ListBean.
     */
    public String id;

    /**
     * One goods entry of the block, with both spu and sku ids.
     */
    public static class ListBean implements INoProguard {
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "sku_id")
        public long skuId;
        /**
         * The item's own time range as raw longs, independent of the outer block's range.
         */
        @JSONField(name = "start_time")
        public long startTime;
        @JSONField(name = "end_time")
        public long endTime;
        public long now;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * Prices stay strings, so the JSON text is kept exactly and any arithmetic needs a parse
         * first.
         */
        @JSONField(name = "marking_price")
        public String markingPrice;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        /**
         * Text for the goods name; null when missing.
         */
        @JSONField(name = "goods_name")
        public String goodsName;
        /**
         * Null when absent; an empty JSON array gives an empty list.
         */
        @JSONField(name = "tag_remark")
        public List<String> tagRemark;
        @JSONField(name = "activity_type")
        public String activityType;
        /**
         * int here, but a String on the outer block.
         */
        @JSONField(name = "activity_id")
        public int activityId;

        public int getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        /**
         * The item's own now value, separate from the outer block's now.
         */
        public long getNow() {
            return now;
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

        /**
         * Returns the list field itself, so changes made through it affect this bean.
         */
        public List<String> getTagRemark() {
            return tagRemark;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public void setNow(long now) {
            this.now = now;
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

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTagRemark(List<String> tagRemark) {
            this.tagRemark = tagRemark;
        }
    }
}
