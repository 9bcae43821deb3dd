/*
 * Data model for a VIP product suit response, parsed by fastjson: the user's level plus a list of
 * products. @JSONField maps the snake_case JSON names onto the Java fields. Both classes expose
 * public fields along with plain getters and setters.
 */
package com.telrozo.hanwei.common.welritor.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * VIP商品套装
 */
public class WelriTorBean implements INoProguard
{
    /**
     * 用户等级
     */
    @JSONField(name = "user_level")
    public int userLevel;



    /**
     * Products in the suit, each shown as one grid cell by WelriTorFragment; the field stays null
     * if the JSON carries no list.
     */
    public List<ListBean> list;

    /**
     * One product in the suit. The prices are Strings, and WelriTorFragment shows sellingPrice as
     * text with a yuan suffix without parsing it.
     */
    public static class ListBean implements INoProguard
    {
        /**
         * 商品图
         */
        @JSONField(name = "img_url")
        public String imgUrl;

        /**
         * 商品名称
         */
        @JSONField(name = "goods_name")
        public String goodsName;

        /**
         * 售价
         */
        @JSONField(name = "selling_price")
        public String sellingPrice;


        /**
         * 分享价
         */
        @JSONField(name = "share_price")
        public String sharePrice;

        /**
         * 商品活动类型
         */
        @JSONField(name = "activity_type")
        public String activityType;

        /**
         * 商品SPU ID
         */
        @JSONField(name = "spu_id")
        public int spuId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Returned as received; a null price would appear as the text null in the grid's price
         * label, since it is concatenated with the yuan word.
         */
        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getSharePrice() {
            return sharePrice;
        }

        public String getActivityType() {
            return activityType;
        }

        /**
         * spuId is the only numeric product field, so the JSON value must fit an int.
         */
        public int getSpuId() {
            return spuId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setSharePrice(String sharePrice) {
            this.sharePrice = sharePrice;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }
    }


    /**
     * userLevel stays 0 when the JSON omits user_level.
     */
    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
