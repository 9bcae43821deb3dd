/*
 * Models a JSON reply as plain data that fastjson fills: each @JSONField annotation binds a
 * snake_case key to a camelCase field, and fields without one bind under their own name. The
 * top-level bean carries int amounts, a toast string, an address object and three lists whose
 * element types are the nested static classes below. ListBean nests a further list of SkuSpecBean.
 * Every method only reads or writes one field, so all state lives in the public fields and no call
 * order is required.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConfirmReturnBean implements INoProguard {
    /**
     * A reply without this key leaves the string null, so display code has to check it before
     * showing it.
     */
    @JSONField(name = "combine_sku_toast")
    public String combineSkuToast;
    /**
     * The amount fields are ints, so a missing key leaves 0 rather than null, and an absent amount
     * cannot be told apart from a real zero; no unit conversion happens here.
     */
    @JSONField(name = "credit_amount")
    public int creditAmount;
    @JSONField(name = "goods_amount")
    public int goodsAmount;
    /**
     * The JSON key carries an is_ prefix that the Java name drops; binding depends only on the
     * annotation text, so the field can be renamed freely but the annotation string must stay as
     * the server sends it.
     */
    @JSONField(name = "is_goods_return_list")
    public List<GoodsReturnListBean> goodsReturnList;
    @JSONField(name = "part_discount")
    public int partDiscount;
    @JSONField(name = "pay_points_amount")
    public int payPointsAmount;
    /**
     * Each detail's amount is a String while the totals above are ints, so comparing or summing
     * details against those totals needs an explicit parse.
     */
    @JSONField(name = "return_detail")
    public List<ReturnDetailBean> returnDetail;
    /**
     * A nested object parsed into its own bean type; it is null when the reply has no such key.
     */
    @JSONField(name = "user_oc_seq_info")
    public AfterMarketAddressBean userOcSeqInfo;
    /**
     * With no annotation this binds to the key list. Its elements are this class's own ListBean, a
     * separate type from SelectGoodsListBean.ListBean despite their near-identical fields.
     */
    public List<ListBean> list;

    public String getCombineSkuToast() {
        return combineSkuToast;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    /**
     * The stored list is returned itself, not a copy, so a caller that adds or removes elements
     * changes this bean.
     */
    public List<GoodsReturnListBean> getGoodsReturnList() {
        return goodsReturnList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getPartDiscount() {
        return partDiscount;
    }

    public int getPayPointsAmount() {
        return payPointsAmount;
    }

    public List<ReturnDetailBean> getReturnDetail() {
        return returnDetail;
    }

    public AfterMarketAddressBean getUserOcSeqInfo() {
        return userOcSeqInfo;
    }

    public void setCombineSkuToast(String combineSkuToast) {
        this.combineSkuToast = combineSkuToast;
    }

    public void setCreditAmount(int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * Stores the given reference directly; later changes to the caller's list show up here too.
     */
    public void setGoodsReturnList(List<GoodsReturnListBean> goodsReturnList) {
        this.goodsReturnList = goodsReturnList;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPartDiscount(int partDiscount) {
        this.partDiscount = partDiscount;
    }

    public void setPayPointsAmount(int payPointsAmount) {
        this.payPointsAmount = payPointsAmount;
    }

    public void setReturnDetail(List<ReturnDetailBean> returnDetail) {
        this.returnDetail = returnDetail;
    }

    public void setUserOcSeqInfo(AfterMarketAddressBean userOcSeqInfo) {
        this.userOcSeqInfo = userOcSeqInfo;
    }

    /**
     * A code and name pair for one entry of goodsReturnList, bound under the plain keys code and
     * name.
     */
    public static class GoodsReturnListBean implements INoProguard {
        public int code;
        public String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A name and amount pair; amount stays the raw string from the reply, so its formatting and
     * precision are kept exactly as sent.
     */
    public static class ReturnDetailBean implements INoProguard {
        public String amount;
        public String name;

        public String getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One goods line. Unlike SelectGoodsListBean.ListBean it has no isSelected or itemType and
     * holds qty as an int, so moving items between the two types needs field-by-field mapping.
     */
    public static class ListBean implements INoProguard{

        /**
         * co_return:String 订单类型
         * real_price":申请退款金额，
         * oi_seq":商品订单号,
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
         * An int, so an absent key reads as 0.
         */
        @JSONField(name = "is_stride")
        public int isStride;
        @JSONField(name = "oi_seq")
        public String oiSeq;
        @JSONField(name = "pic_url")
        public String picUrl;
        /**
         * No annotation, so this binds to the key price; like realPrice it stays a string and no
         * arithmetic is done on it here.
         */
        public String price;
        /**
         * Held as an int here but as a String in SelectGoodsListBean.ListBean, so logic shared
         * between the two must convert.
         */
        public int qty;
        @JSONField(name = "real_price")
        public String realPrice;
        @JSONField(name = "sku_code")
        public String skuCode;
        /**
         * The ids are ints while skuCode and spuCode are strings; both forms are kept side by side
         * and nothing here checks that they agree.
         */
        @JSONField(name = "sku_id")
        public int skuId;
        /**
         * Each element describes one spec of this item; the list is null when the key is missing.
         */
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

        public int getIsStride() {
            return isStride;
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

        public int getQty() {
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

        public void setIsStride(int isStride) {
            this.isStride = isStride;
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

        public void setQty(int qty) {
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
         * One spec entry: group, spec and value each come as an int id plus a name or value
         * string. It is a separate class from the SkuSpecBean nested in SelectGoodsListBean.
         */
        public static class SkuSpecBean implements INoProguard{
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
            /**
             * The display text of the value, with spec_value_id as its numeric counterpart; an
             * absent id reads as 0.
             */
            @JSONField(name = "spec_value")
            public String specValue;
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
