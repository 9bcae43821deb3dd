/*
 * Holds one decoded shopping-cart response. At the top are the order-level sums and counts, plus
 * the activity and gift lists for the whole cart. Below them is a list of groups; each group has
 * its own id, name, logo and text, and a nested holder that splits its goods into invalid, valid
 * and notbuy lists. Fields are public and also have plain getters and setters, and no method
 * computes, checks or copies anything. Keys named in @JSONField come from snake_case JSON; the
 * other fields bind under their own Java names.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * @title 购物车 数据实体
 */
public class ShoppingCartListBean implements INoProguard {

    /**
     * Money values such as this one are kept as strings exactly as received, so any arithmetic or
     * formatting must parse them first, and a missing key leaves null.
     */
    @JSONField(name = "current_price")
    public String currentPrice;
    @JSONField(name = "coupon_price")
    public String couponPrice;
    /**
     * The only numeric total at this level; an absent key leaves it at 0 rather than null.
     */
    @JSONField(name = "exchange_score")
    public long exchangeScore;

    public String num;
    @JSONField(name = "reduced_price")
    public String reducedPrice;
    @JSONField(name = "total_price")
    public String totalPrice;
    public List<ShoppingCartActivityBean> activity;
    /**
     * Groups of goods; each entry's cartList holds that group's three item lists.
     */
    public List<ListBean> list;

    public List<ShoppingCarGiftBean> gifts;
    @JSONField(name = "total_worth_val")
    public String totalWorthVal;

    public List<ShoppingCartActivityBean> getActivity() {
        return activity;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public long getExchangeScore() {
        return exchangeScore;
    }

    public List<ShoppingCarGiftBean> getGifts() {
        return gifts;
    }

    /**
     * Returns the list object held in the field, not a copy, so edits made through it change this
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getNum() {
        return num;
    }

    public String getReducedPrice() {
        return reducedPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalWorthVal() {
        return totalWorthVal;
    }

    public void setActivity(List<ShoppingCartActivityBean> activity) {
        this.activity = activity;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setExchangeScore(long exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public void setGifts(List<ShoppingCarGiftBean> gifts) {
        this.gifts = gifts;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setReducedPrice(String reducedPrice) {
        this.reducedPrice = reducedPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalWorthVal(String totalWorthVal) {
        this.totalWorthVal = totalWorthVal;
    }

    public static class ListBean implements INoProguard {

        public int id;
        public String name;
        public String logo;
        public String desc;
        /**
         * Maps the nested cart_list object; it is null when the key is absent, so check it before
         * reading its lists.
         */
        @JSONField(name = "cart_list")
        public CartListBean cartList;

        public CartListBean getCartList() {
            return cartList;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setCartList(CartListBean cartList) {
            this.cartList = cartList;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class CartListBean implements INoProguard {
            /**
             * Goods are split into three separate lists rather than flagged one by one, so an
             * item's state follows from which list holds it; any of the three may be null.
             */
            public List<ShoppingCartGoodsBean> invalid;
            public List<ShoppingCartGoodsBean> valid;
            public List<ShoppingCartGoodsBean> notbuy;

            public List<ShoppingCartGoodsBean> getInvalid() {
                return invalid;
            }

            public List<ShoppingCartGoodsBean> getNotbuy() {
                return notbuy;
            }

            public List<ShoppingCartGoodsBean> getValid() {
                return valid;
            }

            public void setInvalid(List<ShoppingCartGoodsBean> invalid) {
                this.invalid = invalid;
            }

            public void setNotbuy(List<ShoppingCartGoodsBean> notbuy) {
                this.notbuy = notbuy;
            }

            public void setValid(List<ShoppingCartGoodsBean> valid) {
                this.valid = valid;
            }


        }
    }
}
