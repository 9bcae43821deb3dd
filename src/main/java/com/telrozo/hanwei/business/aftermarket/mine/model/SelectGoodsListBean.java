/*
 * Holds a list of order goods plus a toast message, filled by fastjson from JSON. Each ListBean
 * element binds the server's item fields through @JSONField names and adds two unannotated ints,
 * isSelected and itemType, which stay 0 when a reply lacks them. Spec details nest one level
 * deeper as SkuSpecBean lists. Each getter and setter touches one field only, so state lives in
 * the public fields and callers may change returned lists directly.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 订单商品列表
 */
public class SelectGoodsListBean implements INoProguard {
    /**
     * Binds to the key list; null when the reply omits it, so code that iterates it must check
     * first.
     */
    public List<ListBean> list;
    /**
     * Unannotated and camelCase, so this binds to the key toastMsg as written, unlike the
     * snake_case keys in the nested items.
     */
    public String toastMsg;

    /**
     * Returns the stored list itself, so edits by the caller change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    /**
     * A separate type from ConfirmReturnBean.ListBean: it keeps qty as a String and adds
     * isSelected and itemType, so items cannot be passed between the two without mapping.
     */
    public static class ListBean implements INoProguard {
        /**
         * co_return:String 订单类型
         * real_price":申请退款金额，
         * oi_seq":商品订单号,
         * price":订单商品标准价,
         * goods_name":商品名称,
         * sku_spec":规格,
         * qty":购买数量
         * pic_url":商品图片
         */
        @JSONField(name = "co_return")
        public String coReturn;
        @JSONField(name = "goods_name")
        public String goodsName;
        /**
         * An int with no JSON name; a reply without an isSelected key leaves 0, which is the same
         * value a setter would store for an explicit zero.
         */
        public int isSelected;
        /**
         * Also an int bound under its own name, 0 when absent.
         */
        public int itemType;
        @JSONField(name = "oi_seq")
        public String oiSeq;
        @JSONField(name = "pic_url")
        public String picUrl;
        /**
         * Price and realPrice are both Strings; this class does no arithmetic or formatting on
         * them.
         */
        public String price;
        /**
         * A String here, though the same key is an int in ConfirmReturnBean.ListBean.
         */
        public String qty;
        @JSONField(name = "real_price")
        public String realPrice;
        @JSONField(name = "sku_code")
        public String skuCode;
        /**
         * skuId and spuId are ints, while skuCode and spuCode are strings.
         */
        @JSONField(name = "sku_id")
        public int skuId;
        @JSONField(name = "sku_spec")
        public List<SkuSpecBean> skuSpec;
        @JSONField(name = "spu_code")
        public String spuCode;
        @JSONField(name = "spu_id")
        public int spuId;

        public String getCoReturn() {
            return coReturn;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public int getItemType() {
            return itemType;
        }

        public String getOiSeq() {
            return oiSeq;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public int getSkuId() {
            return skuId;
        }

        public List<SkuSpecBean> getSkuSpec() {
            return skuSpec;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setCoReturn(String coReturn) {
            this.coReturn = coReturn;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Overwrites whatever value was parsed; nothing here checks the range of the int.
         */
        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setOiSeq(String oiSeq) {
            this.oiSeq = oiSeq;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        /**
         * Keeps the given list reference, not a copy.
         */
        public void setSkuSpec(List<SkuSpecBean> skuSpec) {
            this.skuSpec = skuSpec;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        /**
         * A separate class from the SkuSpecBean nested in ConfirmReturnBean, with the same six
         * fields and key names.
         */
        public static class SkuSpecBean implements INoProguard {
            /**
             * sku_spec":规格规格,[{
             * spec_name":规格
             * }]
             */
            @JSONField(name = "spec_group_id")
            public int specGroupId;
            @JSONField(name = "spec_group_name")
            public String specGroupName;
            @JSONField(name = "spec_id")
            public int specId;
            @JSONField(name = "spec_name")
            public String specName;
            @JSONField(name = "spec_value")
            public String specValue;
            /**
             * The numeric id matching specValue; an absent key reads as 0.
             */
            @JSONField(name = "spec_value_id")
            public int specValueId;

            public int getSpecGroupId() {
                return specGroupId;
            }

            public String getSpecGroupName() {
                return specGroupName;
            }

            public int getSpecId() {
                return specId;
            }

            public String getSpecName() {
                return specName;
            }

            public String getSpecValue() {
                return specValue;
            }

            public int getSpecValueId() {
                return specValueId;
            }

            public void setSpecGroupId(int specGroupId) {
                this.specGroupId = specGroupId;
            }

            public void setSpecGroupName(String specGroupName) {
                this.specGroupName = specGroupName;
            }

            public void setSpecId(int specId) {
                this.specId = specId;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public void setSpecValueId(int specValueId) {
                this.specValueId = specValueId;
            }
        }
    }
}
