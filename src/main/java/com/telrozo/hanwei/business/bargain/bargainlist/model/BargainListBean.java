/*
 * Holds one page of the bargain list as fastjson decodes it: the paging numbers plus a list of
 * ListBean rows, each describing one goods item in a bargain activity and the user's state in it.
 * Fields marked with @JSONField take their JSON key from the annotation. Unmarked public fields
 * such as status and ono use their own names as keys. The getters and setters only read and write
 * the public fields, so the parser and callers may use either.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * 描述：砍价列表
 */
public class BargainListBean implements INoProguard {

    /**
     * Paging values are stored exactly as received; nothing here relates them to the size of list.
     */
    public int total;
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * Stays null when the response has no list key, so callers must handle null as well as an
     * empty list.
     */
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the list. BargainListAdapter binds each row and uses status and stock to choose
     * the button label, the colors and the click target.
     */
    public static class ListBean implements INoProguard {

        @JSONField(name = "activity_id")
        public int activityId;
        @JSONField(name = "spu_id")
        public int spuId;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * Prices are kept as strings, so any formatting is left to the views; the adapter splits
         * minPrice on its decimal point for display.
         */
        @JSONField(name = "marking_price")
        public String markingPrice;
        @JSONField(name = "marketing_price")
        public String marketingPrice;
        @JSONField(name = "min_price")
        public String minPrice;
        @JSONField(name = "original_price")
        public String originalPrice;
        @JSONField(name = "bargain_num")
        public int bargainNum;
        @JSONField(name = "cheat_num")
        public int cheatNum;
        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "apply_id")
        public int applyId;
        /**
         * A long rather than an int; it is sent as sku_id when status 6 opens order confirmation.
         */
        @JSONField(name = "pay_sku_id")
        public long paySkuId;
        public int status;
        /**
         * A stock above zero keeps the row active; at zero or below, only status 2 does.
         */
        @JSONField(name = "stock")
        public int stock;
        /**
         * Shown in the row's status banner only when it is non-empty and status is not 0.
         */
        @JSONField(name = "status_name")
        public String statusName;

        public int getActivityId() {
            return activityId;
        }

        public int getSpuId() {
            return spuId;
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

        public String getMarketingPrice() {
            return marketingPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public int getBargainNum() {
            return bargainNum;
        }

        public int getCheatNum() {
            return cheatNum;
        }

        public String getActivityType() {
            return activityType;
        }

        public int getApplyId() {
            return applyId;
        }

        public long getPaySkuId() {
            return paySkuId;
        }

        public int getStatus() {
            return status;
        }

        public int getStock() {
            return stock;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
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

        public void setMarketingPrice(String marketingPrice) {
            this.marketingPrice = marketingPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setBargainNum(int bargainNum) {
            this.bargainNum = bargainNum;
        }

        public void setCheatNum(int cheatNum) {
            this.cheatNum = cheatNum;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setPaySkuId(long paySkuId) {
            this.paySkuId = paySkuId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getOno() {
            return ono;
        }

        public void setOno(String ono) {
            this.ono = ono;
        }

        /**
         * Used by the status 2 and 3 button path as the "ono" extra for order detail. It is
         * declared after its accessors but decoded like the other fields, from the key "ono".
         */
        public String ono;
    }
}
