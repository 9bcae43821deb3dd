/*
 * Models a list of marketing sections, each with a code, a type, an icon, a jump URL, a title and
 * its own nested list of goods. The outer list holds ListBeanX sections, and each section's list
 * holds ListBean goods entries, so both levels read their children from a key named list. A goods
 * entry carries start and end times as long, a remaining count and an array of tag strings. The
 * getters and setters only read and write the public fields filled through @JSONField or by
 * matching names.
 */
package com.telrozo.hanwei.business.home.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeMarketBean implements INoProguard {
    public List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * Its first five fields are the same as those in HomeNewCustomerBean.ListBean; the nested
     * goods list is added on top.
     */
    public static class ListBeanX implements INoProguard {
        @JSONField(name = "active_code")
        public String activeCode;
        @JSONField(name = "active_type")
        public String activeType;
        /**
         * icon and title have no annotation, so each is filled from a key of the same name.
         */
        public String icon;
        @JSONField(name = "jump_url")
        public String jumpUrl;
        public String title;
        /**
         * This uses the same key name, list, as the outer bean, but here it holds goods entries,
         * not sections; it stays null when a section has no list key.
         */
        public List<ListBean> list;

        public String getActiveCode() {
            return activeCode;
        }

        public void setActiveCode(String activeCode) {
            this.activeCode = activeCode;
        }

        public String getActiveType() {
            return activeType;
        }

        public void setActiveType(String activeType) {
            this.activeType = activeType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements INoProguard {
            /**
             * start_time and end_time are kept as raw longs; nothing in this class converts them
             * to dates or compares them.
             */
            @JSONField(name = "start_time")
            public long startTime;
            @JSONField(name = "end_time")
            public long endTime;
            @JSONField(name = "sku_id")
            public long skuId;
            @JSONField(name = "spu_id")
            public long spuId;
            @JSONField(name = "goods_name")
            public String goodsName;
            @JSONField(name = "img_url")
            public String imgUrl;
            @JSONField(name = "marking_price")
            public String markingPrice;
            @JSONField(name = "selling_price")
            public String sellingPrice;
            /**
             * The JSON key is remaining_count, but the field and its accessors use the name
             * remainCount.
             */
            @JSONField(name = "remaining_count")
            public int remainCount;
            /**
             * Here tag_remark is a JSON array kept as List<String>, unlike the single String in
             * HomeGoodListBean's items.
             */
            @JSONField(name = "tag_remark")
            public List<String> tagRemark;

            /**
             * now is the only field in this class without a JSONField annotation. It is a long, 0 until
             * set.
             */
            public long now;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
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

            public String getMarkingPrice() {
                return markingPrice;
            }

            public void setMarkingPrice(String markingPrice) {
                this.markingPrice = markingPrice;
            }

            /**
             * getNow and setNow are the only members of this class that touch now.
             */
            public long getNow() {
                return now;
            }

            public void setNow(long now) {
                this.now = now;
            }

            public int getRemainCount() {
                return remainCount;
            }

            public void setRemainCount(int remainCount) {
                this.remainCount = remainCount;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public long getSkuId() {
                return skuId;
            }

            /**
             * The class has no setSkuId; setSkuSeq is the setter that writes skuId, and setSpuSeq
             * below writes spuId in the same way.
             */
            public void setSkuSeq(long skuId) {
                this.skuId = skuId;
            }

            public long getSpuId() {
                return spuId;
            }

            public void setSpuSeq(long spuId) {
                this.spuId = spuId;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public List<String> getTagRemark() {
                return tagRemark;
            }

            public void setTagRemark(List<String> tagRemark) {
                this.tagRemark = tagRemark;
            }
        }
    }
}
