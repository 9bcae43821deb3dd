/*
 * Maps one page of a goods listing to and from JSON with fastjson. Each @JSONField ties a
 * snake_case key to a public field, and the nested static beans give the shape of each item, its
 * status, tags, promotions and label. GoodsListBean holds the paging numbers and the item list.
 * ListBean holds one item's ids, int flags, string prices and nested lists, and several of those
 * lists reuse types declared in GoodsDetailBean. No method validates or computes anything: every
 * getter and setter reads or writes its field directly, and toString only concatenates fields.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Page wrapper: total, page and pageSize default to 0 when their keys are absent, and list stays
 * null, not empty, when the payload has no "list" key.
 */
public class GoodsListBean implements INoProguard {

    /**
     * Nothing here ties total to list.size(); both are taken from the payload as they come and are
     * never checked against each other.
     */
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "page")
    public int page;
    /**
     * The annotation alone decides the JSON key, so renaming the Java field does not change which
     * key fills it, but editing the annotation does.
     */
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * A JSON array becomes a List of ListBean. An absent or null "list" leaves this null, so
     * callers must null-check before iterating.
     */
    @JSONField(name = "list")
    public List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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

    /**
     * Returns the stored reference itself, so changes made to the returned list also show up in
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference as is, with no copy and no null check.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Plain concatenation, so a null list prints as the word null; for example total 3, page
        // 1, pageSize 20 and no list give GoodsListBean{total=3, page=1, pageSize=20, list=null}.
        return "GoodsListBean{" +
                "total=" + total +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", list=" + list +
                '}';
    }

    /**
     * One listed item. Its fields are filled independently from their own keys, so any subset may
     * be missing, leaving 0 for numbers (1 for isAddCart) and null for strings, objects and lists.
     */
    public static class ListBean implements INoProguard {

        /**
         * spuId and skuId are long, so ids beyond the int range fit, while brandId and shopId
         * below are int.
         */
        @JSONField(name = "spu_id")
        public long spuId;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "subhead")
        public String subhead;
        @JSONField(name = "brand_id")
        public int brandId;
        @JSONField(name = "brand_name")
        public String brandName;
        /**
         * A nested object with an int key and a String value, not a flat number; it is null when
         * "status" is absent.
         */
        @JSONField(name = "status")
        public StatusBean status;
        /**
         * The is_* flags are plain ints, not booleans. Nothing here limits them to particular
         * values, and each reads 0 when its key is missing.
         */
        @JSONField(name = "is_listing")
        public int isListing;
        @JSONField(name = "is_sell_out")
        public int isSellOut;
        @JSONField(name = "is_expire")
        public int isExpire;
        @JSONField(name = "is_self_support")
        public int isSelfSupport;
        @JSONField(name = "is_stride")
        public int isStride;
        @JSONField(name = "shop_id")
        public int shopId;
        @JSONField(name = "details")
        public String details;
        /**
         * Reuses GoodsDetailBean.CurrGoodsSkuBean, the same type as the elements of goodsSku
         * below, so a change to that class changes how both keys parse.
         */
        @JSONField(name = "curr_goods_sku")
        public GoodsDetailBean.CurrGoodsSkuBean currGoodsSku;
        @JSONField(name = "sku_id")
        public long skuId;
        @JSONField(name = "is_suit")
        public int isSuit;
        /**
         * Prices and fees are kept as the strings the payload sends. Nothing here parses, rounds
         * or checks that a min value is below its max, so any arithmetic or comparison must parse
         * them first.
         */
        @JSONField(name = "marking_price")
        public String markingPrice;
        @JSONField(name ="min_marking_price")
        public String minMarkingPrice;
        @JSONField(name ="max_marking_price")
        public String maxMarkingPrice;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        @JSONField(name ="min_selling_price")
        public String minSellingPrice;
        @JSONField(name ="max_selling_price")
        public String maxSellingPrice;
        @JSONField(name = "vip_price")
        public String vipPrice;
        @JSONField(name = "agent_price")
        public String agentPrice;
        @JSONField(name = "exchange_price")
        public String exchangePrice;
        /**
         * exchangeScore is an int even though exchangePrice beside it is a String.
         */
        @JSONField(name = "exchange_score")
        public int exchangeScore;
        @JSONField(name = "img_url")
        public String imgUrl;
        @JSONField(name = "member_level")
        public int memberLevel;
        @JSONField(name = "promotion_fee")
        public String promotionFee;
        @JSONField(name = "service_fee")
        public String serviceFee;
        /**
         * worthValue is an int, unlike the string price fields around it.
         */
        @JSONField(name = "worth_value")
        public int worthValue;
        @JSONField(name = "shop_price")
        public String shopPrice;
        @JSONField(name = "share_price")
        public String sharePrice;
        @JSONField(name = "left_corner_img")
        public String leftCornerImg;
        @JSONField(name = "is_new_goods")
        public int isNewGoods;
        @JSONField(name = "activity_type")
        public String activityType;
        /**
         * The only field with an initializer. A payload without "is_add_cart" leaves it at 1,
         * while "is_add_cart":0 sets it to 0, so an absent key and an explicit 0 give different
         * results.
         */
        @JSONField(name = "is_add_cart")
        public int isAddCart = 1;
        /**
         * Element type comes from GoodsDetailBean; a null list means the key was absent, an empty
         * list means an empty array was sent.
         */
        @JSONField(name = "goods_sku_package")
        public List<GoodsDetailBean.GoodsSkuPackageBean> goodsSkuPackage;
        @JSONField(name = "goods_sku")
        public List<GoodsDetailBean.CurrGoodsSkuBean> goodsSku;

        /**
         * Elements use GoodsGalleryBean, nested two levels inside GoodsDetailBean.
         */
        @JSONField(name = "goods_gallery")
        public List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> goodsGallery;

        @JSONField(name = "tags")
        public List<TagsBean> tags;

        /**
         * Null when "promotions" is absent; each element follows PromotionsBean declared below.
         */
        @JSONField(name = "promotions")
        public List<PromotionsBean> promotions;
        /**
         * A single object, not a list; when "goods_label" is absent this is null, and
         * getGoodsLabel().getIconUrl() would throw a NullPointerException.
         */
        @JSONField(name = "goods_label")
        public GoodsLabelBean goodsLabel;

        public long getSpuId() {
            return spuId;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public int getIsListing() {
            return isListing;
        }

        public void setIsListing(int isListing) {
            this.isListing = isListing;
        }

        public int getIsSellOut() {
            return isSellOut;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public int getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(int isExpire) {
            this.isExpire = isExpire;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public int getIsStride() {
            return isStride;
        }

        public void setIsStride(int isStride) {
            this.isStride = isStride;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        /**
         * Returns the shared object, so edits through it change this item's current SKU data.
         */
        public GoodsDetailBean.CurrGoodsSkuBean getCurrGoodsSku() {
            return currGoodsSku;
        }

        public void setCurrGoodsSku(GoodsDetailBean.CurrGoodsSkuBean currGoodsSku) {
            this.currGoodsSku = currGoodsSku;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public int getIsSuit() {
            return isSuit;
        }

        public void setIsSuit(int isSuit) {
            this.isSuit = isSuit;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public String getMinMarkingPrice() {
            return minMarkingPrice;
        }

        public void setMinMarkingPrice(String minMarkingPrice) {
            this.minMarkingPrice = minMarkingPrice;
        }

        public String getMaxMarkingPrice() {
            return maxMarkingPrice;
        }

        public void setMaxMarkingPrice(String maxMarkingPrice) {
            this.maxMarkingPrice = maxMarkingPrice;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public String getMinSellingPrice() {
            return minSellingPrice;
        }

        public void setMinSellingPrice(String minSellingPrice) {
            this.minSellingPrice = minSellingPrice;
        }

        public String getMaxSellingPrice() {
            return maxSellingPrice;
        }

        public void setMaxSellingPrice(String maxSellingPrice) {
            this.maxSellingPrice = maxSellingPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getAgentPrice() {
            return agentPrice;
        }

        public void setAgentPrice(String agentPrice) {
            this.agentPrice = agentPrice;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public int getExchangeScore() {
            return exchangeScore;
        }

        public void setExchangeScore(int exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getPromotionFee() {
            return promotionFee;
        }

        public void setPromotionFee(String promotionFee) {
            this.promotionFee = promotionFee;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getWorthValue() {
            return worthValue;
        }

        public void setWorthValue(int worthValue) {
            this.worthValue = worthValue;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getSharePrice() {
            return sharePrice;
        }

        public void setSharePrice(String sharePrice) {
            this.sharePrice = sharePrice;
        }

        /**
         * Like every list getter here, this hands out the live list rather than a copy.
         */
        public List<GoodsDetailBean.GoodsSkuPackageBean> getGoodsSkuPackage() {
            return goodsSkuPackage;
        }

        public void setGoodsSkuPackage(List<GoodsDetailBean.GoodsSkuPackageBean> goodsSkuPackage) {
            this.goodsSkuPackage = goodsSkuPackage;
        }

        public List<GoodsDetailBean.CurrGoodsSkuBean> getGoodsSku() {
            return goodsSku;
        }

        public void setGoodsSku(List<GoodsDetailBean.CurrGoodsSkuBean> goodsSku) {
            this.goodsSku = goodsSku;
        }

        public List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> getGoodsGallery() {
            return goodsGallery;
        }

        public void setGoodsGallery(List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> goodsGallery) {
            this.goodsGallery = goodsGallery;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public List<PromotionsBean> getPromotions() {
            return promotions;
        }

        public void setPromotions(List<PromotionsBean> promotions) {
            this.promotions = promotions;
        }

        public String getLeftCornerImg() {
            return leftCornerImg;
        }

        public void setLeftCornerImg(String leftCornerImg) {
            this.leftCornerImg = leftCornerImg;
        }

        public int getIsNewGoods() {
            return isNewGoods;
        }

        public void setIsNewGoods(int isNewGoods) {
            this.isNewGoods = isNewGoods;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        /**
         * Returns 1 unless the payload or setIsAddCart supplied another value.
         */
        public int getIsAddCart() {
            return isAddCart;
        }

        public void setIsAddCart(int isAddCart) {
            this.isAddCart = isAddCart;
        }

        public GoodsLabelBean getGoodsLabel() {
            return goodsLabel;
        }

        public void setGoodsLabel(GoodsLabelBean goodsLabel) {
            this.goodsLabel = goodsLabel;
        }

        /**
         * Holds only the "icon_url" string; it has no toString, so it prints in the default Object
         * form.
         */
        public static class GoodsLabelBean implements INoProguard{
            @JSONField(name = "icon_url")
            public String iconUrl;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }

        /**
         * An int key with a String value. TagsBean has the same shape but is a separate type, so
         * one cannot be passed where the other is expected.
         */
        public static class StatusBean implements INoProguard {

            @JSONField(name = "key")
            public int key;
            @JSONField(name = "value")
            public String value;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                // Quotes value but not key; key 2 and value "a" print as StatusBean{key=2,
                // value='a'}, and a null value prints as value='null'.
                return "StatusBean{" +
                        "key=" + key +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * One tag as a key/value pair; its toString uses the same format as StatusBean's, with a
         * different prefix.
         */
        public static class TagsBean implements INoProguard {

            @JSONField(name = "key")
            public int key;
            @JSONField(name = "value")
            public String value;

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "TagsBean{" +
                        "key=" + key +
                        ", value='" + value + '\'' +
                        '}';
            }
        }

        /**
         * promotionsId is a long and promotionsType a String; the class has no toString, so it
         * prints in the default Object form.
         */
        public static class PromotionsBean implements INoProguard {
            @JSONField(name = "promotions_id")
            public long promotionsId;
            @JSONField(name = "promotions_type")
            public String promotionsType;
            @JSONField(name = "name")
            public String name;
            /**
             * Taken from a JSON array of strings, so one promotion can carry several description
             * lines; null when the key is absent.
             */
            @JSONField(name = "description")
            public List<String> description;

            public long getPromotionsId() {
                return promotionsId;
            }

            public void setPromotionsId(long promotionsId) {
                this.promotionsId = promotionsId;
            }

            public String getPromotionsType() {
                return promotionsType;
            }

            public void setPromotionsType(String promotionsType) {
                this.promotionsType = promotionsType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getDescription() {
                return description;
            }

            public void setDescription(List<String> description) {
                this.description = description;
            }
        }

        @Override
        public String toString() {
            // Prints fields from spuId through tags in order. leftCornerImg, isNewGoods,
            // activityType, isAddCart, promotions and goodsLabel are not included, and nested
            // objects and lists print through their own toString.
            return "ListBean{" +
                    "spuId=" + spuId +
                    ", goodsName='" + goodsName + '\'' +
                    ", subhead='" + subhead + '\'' +
                    ", brandId=" + brandId +
                    ", brandName='" + brandName + '\'' +
                    ", status=" + status +
                    ", isListing=" + isListing +
                    ", isSellOut=" + isSellOut +
                    ", isExpire=" + isExpire +
                    ", isSelfSupport=" + isSelfSupport +
                    ", isStride=" + isStride +
                    ", shopId=" + shopId +
                    ", details='" + details + '\'' +
                    ", currGoodsSku=" + currGoodsSku +
                    ", skuId=" + skuId +
                    ", isSuit=" + isSuit +
                    ", markingPrice='" + markingPrice + '\'' +
                    ", minMarkingPrice='" + minMarkingPrice + '\'' +
                    ", maxMarkingPrice='" + maxMarkingPrice + '\'' +
                    ", sellingPrice='" + sellingPrice + '\'' +
                    ", minSellingPrice='" + minSellingPrice + '\'' +
                    ", maxSellingPrice='" + maxSellingPrice + '\'' +
                    ", vipPrice='" + vipPrice + '\'' +
                    ", agentPrice='" + agentPrice + '\'' +
                    ", exchangePrice='" + exchangePrice + '\'' +
                    ", exchangeScore=" + exchangeScore +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", memberLevel=" + memberLevel +
                    ", promotionFee='" + promotionFee + '\'' +
                    ", serviceFee='" + serviceFee + '\'' +
                    ", worthValue=" + worthValue +
                    ", shopPrice='" + shopPrice + '\'' +
                    ", sharePrice='" + sharePrice + '\'' +
                    ", goodsSkuPackage=" + goodsSkuPackage +
                    ", goodsSku=" + goodsSku +
                    ", goodsGallery=" + goodsGallery +
                    ", tags=" + tags +
                    '}';
        }
    }
}
