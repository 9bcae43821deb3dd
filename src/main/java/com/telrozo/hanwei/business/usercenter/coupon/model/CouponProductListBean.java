/*
 * Models one page of products tied to a coupon or promotion, each with an image, SKU and SPU ids,
 * and its promotions. Items nest three levels: the page holds CouponProductBean entries, each
 * holds PromotionsBean entries, and each promotion's description is a list of strings.
 * CouponListBean.CouponBean reuses CouponProductBean for its own product list.
 */
package com.telrozo.hanwei.business.usercenter.coupon.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CouponProductListBean implements INoProguard {

    /**
     * 优惠商品列表
     */
    public List<CouponProductBean> list;
    /**
     * 页码
     */
    public int page;
    /**
     * 每页展示条数
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * 本次查询总结果数
     */
    public int total;

    /**
     * Null when the JSON has no list key; an empty JSON array gives an empty list instead.
     */
    public List<CouponProductBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Count of all matching products, not of this page.
     */
    public int getTotal() {
        return total;
    }

    public void setList(List<CouponProductBean> list) {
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
     * Shared with CouponListBean.CouponBean, so adding or renaming a field here changes how both
     * responses are parsed.
     */
    public static class CouponProductBean implements INoProguard {

        /**
         * 商品图片
         */
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * 促销活动集合
         */
        public List<PromotionsBean> promotions;
        /**
         * 商品SKU ID
         */
        @JSONField(name = "sku_id")
        public long skuId;
        /**
         * 商品SPU ID
         */
        @JSONField(name = "spu_id")
        public long spuId;

        public String getImgUrl() {
            return imgUrl;
        }

        public List<PromotionsBean> getPromotions() {
            return promotions;
        }

        /**
         * skuId and spuId are longs, so ids beyond the int range parse without overflow.
         */
        public long getSkuId() {
            return skuId;
        }

        public long getSpuId() {
            return spuId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPromotions(List<PromotionsBean> promotions) {
            this.promotions = promotions;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        /**
         * A product can carry several promotions, each with its own id and type; these match the
         * promotionsId and promotionsType fields of CouponProductListRequestForm.
         */
        public static class PromotionsBean implements INoProguard {
            /**
             * 促销描述
             */
            @JSONField(name = "description")
            public List<String> description;
            /**
             * 促销名Code
             */
            public String name;
            /**
             * 促销ID
             */
            @JSONField(name = "promotions_id")
            public long promotionsId;
            /**
             * 促销名
             */
            @JSONField(name = "promotions_name")
            public String promotionsName;
            /**
             * 促销类型
             */
            @JSONField(name = "promotions_type")
            public String promotionsType;

            /**
             * Returns the description strings as one list, or null when the key is absent.
             */
            public List<String> getDescription() {
                return description;
            }

            /**
             * name and promotionsName are separate values: name maps to the JSON key name, and
             * promotionsName maps to promotions_name.
             */
            public String getName() {
                return name;
            }

            public long getPromotionsId() {
                return promotionsId;
            }

            public String getPromotionsName() {
                return promotionsName;
            }

            public String getPromotionsType() {
                return promotionsType;
            }

            public void setDescription(List<String> description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPromotionsId(long promotionsId) {
                this.promotionsId = promotionsId;
            }

            public void setPromotionsName(String promotionsName) {
                this.promotionsName = promotionsName;
            }

            public void setPromotionsType(String promotionsType) {
                this.promotionsType = promotionsType;
            }

        }

    }

}
