/*
 * Models one group of cart goods parsed from JSON by fastjson: an ActivityBean for the group's
 * promotion and a list of GoodListBean rows. Each row carries prices as strings, int flags, ids,
 * stock and quantity, plus two nested lists. One holds SkuListBean entries, each with its own
 * SkuSpecCopy list; the other holds SkuSpecCopyBean spec entries. Snake_case keys map through
 * @JSONField, unannotated fields use their own names as keys, and any absent key leaves 0 or null.
 * Nothing here validates or derives a value; every method reads or writes a single field.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShoppingCartGoodsBean implements INoProguard {

    /**
     * Null when the activity key is absent, so callers check it before reading promotion fields.
     */
    public ActivityBean activity;
    /**
     * The key is good_list; the field stays null, not empty, when the key is missing.
     */
    @JSONField(name = "good_list")
    public List<GoodListBean> goodList;

    public ActivityBean getActivity() {
        return activity;
    }

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    /**
     * Stores the given reference as is, and null is accepted; no other member of this class
     * depends on it.
     */
    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setGoodList(List<GoodListBean> goodList) {
        this.goodList = goodList;
    }

    /**
     * Mirrors ShoppingCartActivityBean field for field, except that it adds moq and has no
     * couponPrice or fullCutPrice. The two classes share no type, so moving data between them
     * means copying each field.
     */
    public static class ActivityBean implements INoProguard{

        @JSONField(name = "activity_id")
        public long activityId;
        @JSONField(name = "activity_type")
        public String activityType;
        /**
         * copywriting has no annotation, so fastjson matches a key named copywriting.
         */
        public String copywriting;
        @JSONField(name = "corner_img")
        public String cornerImg;
        /**
         * current_time, start_time and end_time are stored as sent in longs; no comparison between
         * them happens here.
         */
        @JSONField(name = "current_time")
        public long currentTime;
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "is_buy_full")
        public int isBuyFull;
        @JSONField(name = "label_name")
        public String labelName;

        /**
         * moq, privilege and restriction are unannotated too, so their JSON keys are exactly those
         * names.
         */
        public int moq;
        public String privilege;
        public int restriction;
        @JSONField(name = "show_countdown")
        public int showCountdown;
        @JSONField(name = "start_time")
        public long startTime;
        /**
         * The annotation repeats the field name as the key; status is a String while the flags
         * around it are ints.
         */
        @JSONField(name = "status")
        public String status;

        public long getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public String getCornerImg() {
            return cornerImg;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getIsBuyFull() {
            return isBuyFull;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getMoq() {
            return moq;
        }

        public String getPrivilege() {
            return privilege;
        }

        public int getRestriction() {
            return restriction;
        }

        public int getShowCountdown() {
            return showCountdown;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public void setCornerImg(String cornerImg) {
            this.cornerImg = cornerImg;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIsBuyFull(int isBuyFull) {
            this.isBuyFull = isBuyFull;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setMoq(int moq) {
            this.moq = moq;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public void setRestriction(int restriction) {
            this.restriction = restriction;
        }

        public void setShowCountdown(int showCountdown) {
            this.showCountdown = showCountdown;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * One cart row. Its sku_list holds SkuListBean entries that keep most numbers as strings,
     * while the row uses longs and ints for the same names. Comparing a row with its own SKU
     * entries therefore needs conversion first.
     */
    public static class GoodListBean implements INoProguard{

        @JSONField(name = "agency_price")
        public String agencyPrice;
        /**
         * cart_seq is held as text and stored as sent.
         */
        @JSONField(name = "cart_seq")
        public String cartSeq;
        /**
         * A long on the row; the same key on SkuListBean is read into a String.
         */
        @JSONField(name = "exchange_score")
        public long exchangeScore;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "image_url")
        public String imageUrl;
        /**
         * The is_* keys land in ints, except is_sales, which is a String; the class interprets
         * none of them.
         */
        @JSONField(name = "is_has_activity")
        public int isHasActivity;
        @JSONField(name = "is_listing")
        public int isListing;
        @JSONField(name = "is_not_stock")
        public int isNotStock;
        @JSONField(name = "is_sales")
        public String isSales;
        @JSONField(name = "is_see")
        public int isSee;
        @JSONField(name = "is_self_support")
        public int isSelfSupport;
        @JSONField(name = "is_stride")
        public int isStride;
        /**
         * kind and selected are Strings with no annotation, so their keys are their own names.
         * qty, also unannotated, is an int here but a String on SkuListBean.
         */
        public String kind;
        @JSONField(name = "marketing_price")
        public String marketingPrice;
        public int qty;
        public String selected;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        /**
         * sku_id and spu_id are longs on the row but ints on SkuListBean, so assigning the row's
         * value there needs a narrowing cast.
         */
        @JSONField(name = "sku_id")
        public long skuId;
        /**
         * The row holds two spec lists at different depths: this row's skuSpecCopy uses
         * SkuSpecCopyBean, while each SkuListBean carries its own list of SkuSpecCopy.
         */
        @JSONField(name = "sku_list")
        public List<SkuListBean> skuList;
        @JSONField(name = "sku_spec_copy")
        public List<SkuSpecCopyBean> skuSpecCopy;
        @JSONField(name = "spu_id")
        public long spuId;
        /**
         * stock_number is an int here and a String on SkuListBean.
         */
        @JSONField(name = "stock_number")
        public int stockNumber;
        /**
         * vip_price, like the agency, marketing and selling prices, stays a String. Nothing here
         * multiplies a price by qty, so a row total must be parsed and computed by the caller.
         */
        @JSONField(name = "vip_price")
        public String vipPrice;
        /**
         * worth_value is a long on the row and a String on the SKU entry.
         */
        @JSONField(name = "worth_value")
        public long worthValue;

        public String getAgencyPrice() {
            return agencyPrice;
        }

        public String getCartSeq() {
            return cartSeq;
        }

        public long getExchangeScore() {
            return exchangeScore;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsHasActivity() {
            return isHasActivity;
        }

        public int getIsListing() {
            return isListing;
        }

        public int getIsNotStock() {
            return isNotStock;
        }

        public String getIsSales() {
            return isSales;
        }

        public int getIsSee() {
            return isSee;
        }

        public int getIsSelfSupport() {
            return isSelfSupport;
        }

        public int getIsStride() {
            return isStride;
        }

        public String getKind() {
            return kind;
        }

        public String getMarketingPrice() {
            return marketingPrice;
        }

        public int getQty() {
            return qty;
        }

        public String getSelected() {
            return selected;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public long getSkuId() {
            return skuId;
        }

        /**
         * Returns the stored list itself, or null when sku_list was absent.
         */
        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public List<SkuSpecCopyBean> getSkuSpecCopy() {
            return skuSpecCopy;
        }

        public long getSpuId() {
            return spuId;
        }

        public int getStockNumber() {
            return stockNumber;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public long getWorthValue() {
            return worthValue;
        }

        /**
         * Setters replace the field directly with no validation, so an empty or malformed price
         * string is kept as given.
         */
        public void setAgencyPrice(String agencyPrice) {
            this.agencyPrice = agencyPrice;
        }

        public void setCartSeq(String cartSeq) {
            this.cartSeq = cartSeq;
        }

        public void setExchangeScore(long exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsHasActivity(int isHasActivity) {
            this.isHasActivity = isHasActivity;
        }

        public void setIsListing(int isListing) {
            this.isListing = isListing;
        }

        public void setIsNotStock(int isNotStock) {
            this.isNotStock = isNotStock;
        }

        public void setIsSales(String isSales) {
            this.isSales = isSales;
        }

        public void setIsSee(int isSee) {
            this.isSee = isSee;
        }

        public void setIsSelfSupport(int isSelfSupport) {
            this.isSelfSupport = isSelfSupport;
        }

        public void setIsStride(int isStride) {
            this.isStride = isStride;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setMarketingPrice(String marketingPrice) {
            this.marketingPrice = marketingPrice;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setSelected(String selected) {
            this.selected = selected;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public void setSkuSpecCopy(List<SkuSpecCopyBean> skuSpecCopy) {
            this.skuSpecCopy = skuSpecCopy;
        }

        public void setSpuId(long spuId) {
            this.spuId = spuId;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setWorthValue(long worthValue) {
            this.worthValue = worthValue;
        }

        /**
         * Every field except skuId, spuId and skuSpecCopy is a String, including the quantities,
         * score, stock and worth value, so parse them before any arithmetic.
         */
        public static class SkuListBean implements INoProguard {
            @JSONField(name = "agency_price")
            public String agencyPrice;
            /**
             * exchange_price and exchange_score are both text on the SKU entry, whereas the row
             * reads exchange_score into a long.
             */
            @JSONField(name = "exchange_price")
            public String exchangePrice;
            @JSONField(name = "exchange_score")
            public String exchangeScore;
            @JSONField(name = "goods_name")
            public String goodsName;
            @JSONField(name = "image_url")
            public String imageUrl;
            @JSONField(name = "is_sales")
            public String isSales;

            /**
             * num and qty have no annotation, so fastjson reads keys named num and qty, both as
             * text.
             */
            public String num;
            public String qty;
            @JSONField(name = "selling_price")
            public String sellingPrice;
            /**
             * An int here, while GoodListBean.skuId is a long; comparing the two widens this side.
             */
            @JSONField(name = "sku_id")
            public int skuId;
            /**
             * Each SKU entry owns its own spec list; it is null when sku_spec_copy is absent.
             */
            @JSONField(name = "sku_spec_copy")
            public List<SkuSpecCopy> skuSpecCopy;
            @JSONField(name = "spu_id")
            public int spuId;
            /**
             * stock_number is read as text here, unlike the int on the row.
             */
            @JSONField(name = "stock_number")
            public String stockNumber;
            @JSONField(name = "vip_price")
            public String vipPrice;
            @JSONField(name = "worth_value")
            public String worthValue;

            public String getAgencyPrice() {
                return agencyPrice;
            }

            public String getExchangePrice() {
                return exchangePrice;
            }

            public String getExchangeScore() {
                return exchangeScore;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getIsSales() {
                return isSales;
            }

            public String getNum() {
                return num;
            }

            public String getQty() {
                return qty;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public int getSkuId() {
                return skuId;
            }

            public List<SkuSpecCopy> getSkuSpecCopy() {
                return skuSpecCopy;
            }

            public int getSpuId() {
                return spuId;
            }

            public String getStockNumber() {
                return stockNumber;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public String getWorthValue() {
                return worthValue;
            }

            public void setAgencyPrice(String agencyPrice) {
                this.agencyPrice = agencyPrice;
            }

            public void setExchangePrice(String exchangePrice) {
                this.exchangePrice = exchangePrice;
            }

            public void setExchangeScore(String exchangeScore) {
                this.exchangeScore = exchangeScore;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIsSales(String isSales) {
                this.isSales = isSales;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setSkuSpecCopy(List<SkuSpecCopy> skuSpecCopy) {
                this.skuSpecCopy = skuSpecCopy;
            }

            public void setSpuId(int spuId) {
                this.spuId = spuId;
            }

            public void setStockNumber(String stockNumber) {
                this.stockNumber = stockNumber;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            public void setWorthValue(String worthValue) {
                this.worthValue = worthValue;
            }

            /**
             * Holds the same six keys as SkuSpecCopyBean, but the two classes are unrelated, so a
             * List<SkuSpecCopy> cannot be passed where a List<SkuSpecCopyBean> is expected.
             */
            public static class SkuSpecCopy implements INoProguard {

                /**
                 * The spec ids are Strings, not numbers, so compare them with equals.
                 */
                @JSONField(name = "spec_group_id")
                public String specGroupId;
                @JSONField(name = "spec_group_name")
                public String specGroupName;
                @JSONField(name = "spec_id")
                public String specId;
                @JSONField(name = "spec_name")
                public String specName;
                @JSONField(name = "spec_value")
                public String specValue;
                @JSONField(name = "spec_value_id")
                public String specValueId;

                public String getSpecGroupId() {
                    return specGroupId;
                }

                public String getSpecGroupName() {
                    return specGroupName;
                }

                public String getSpecId() {
                    return specId;
                }

                public String getSpecName() {
                    return specName;
                }

                public String getSpecValue() {
                    return specValue;
                }

                public String getSpecValueId() {
                    return specValueId;
                }

                public void setSpecGroupId(String specGroupId) {
                    this.specGroupId = specGroupId;
                }

                public void setSpecGroupName(String specGroupName) {
                    this.specGroupName = specGroupName;
                }

                public void setSpecId(String specId) {
                    this.specId = specId;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }

                public void setSpecValueId(String specValueId) {
                    this.specValueId = specValueId;
                }

            }
        }

        /**
         * The spec entry for the row's own sku_spec_copy list. It matches SkuSpecCopy field for
         * field yet is a separate class, so converting between them means copying each of the six
         * fields.
         */
        public static class SkuSpecCopyBean implements INoProguard {

            @JSONField(name = "spec_group_id")
            public String specGroupId;
            @JSONField(name = "spec_group_name")
            public String specGroupName;
            @JSONField(name = "spec_id")
            public String specId;
            @JSONField(name = "spec_name")
            public String specName;
            @JSONField(name = "spec_value")
            public String specValue;
            @JSONField(name = "spec_value_id")
            public String specValueId;

            public String getSpecGroupId() {
                return specGroupId;
            }

            public String getSpecGroupName() {
                return specGroupName;
            }

            public String getSpecId() {
                return specId;
            }

            public String getSpecName() {
                return specName;
            }

            public String getSpecValue() {
                return specValue;
            }

            public String getSpecValueId() {
                return specValueId;
            }

            /**
             * Setters store the given reference as is; null is accepted and no check runs.
             */
            public void setSpecGroupId(String specGroupId) {
                this.specGroupId = specGroupId;
            }

            public void setSpecGroupName(String specGroupName) {
                this.specGroupName = specGroupName;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public void setSpecValueId(String specValueId) {
                this.specValueId = specValueId;
            }
        }
    }
}
