/*
 * Models a paged order list. The outer bean holds paging values and a list of ListBean orders.
 * Each order nests gift lines, item lines and tag entries, and each item line nests spec entries,
 * set info and goods tags. No method computes or validates anything. Most fields carry snake_case
 * JSONField names that differ from their Java names, so a rename keeps the JSON key, while an
 * unannotated field's key follows its property name. Times and counters are longs or ints that
 * read 0 when unset. Prices, totals and line quantities are strings.
 */
package com.telrozo.hanwei.business.order.orderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderListBean implements INoProguard {

    /**
     * apiTotal is text while total below is an int. They are separate fields under the keys
     * api_total and total, and nothing keeps them in step.
     */
    @JSONField(name = "api_total")
    public String apiTotal;
    public int total;
    /**
     * pageSize and page are ints that read 0 when unset. Only pageSize has a JSONField name, so
     * page keeps the key page.
     */
    @JSONField(name = "page_size")
    public int pageSize;
    public int page;
    /**
     * currentTime is keyed current_time and stored as a long, so values past the int limit of
     * 2,147,483,647 fit without overflow.
     */
    @JSONField(name = "current_time")
    public long currentTime;

    public String getApiTotal() {
        return apiTotal;
    }

    public void setApiTotal(String apiTotal) {
        this.apiTotal = apiTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * getList and setList are declared above the list field they use. Java allows this, and
     * behaviour does not depend on declaration order.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * list has no JSONField name, so its key is list. It stays null until set, which differs from
     * an empty page.
     */
    public List<ListBean> list;

    /**
     * As a static nested class, ListBean can be created without any OrderListBean instance and
     * holds no reference to one.
     */
    public static class ListBean implements INoProguard {

        /**
         * Every field here except ono and countDownTime carries a JSONField name.
         */
        @JSONField(name = "osl_seq")
        public String oslSeq;
        /**
         * ono, unlike oslSeq above it, has no JSONField name, so its key is the property name ono.
         */
        public String ono;
        /**
         * apiStatusCode and apiStatusName are stored apart, so changing the code never updates the
         * name.
         */
        @JSONField(name = "api_status_code")
        public int apiStatusCode;
        @JSONField(name = "api_status_name")
        public String apiStatusName;
        /**
         * marketingType here is an int keyed marketing_type, whereas ShopListItemBean's
         * marketingType has no JSONField name.
         */
        @JSONField(name = "marketing_type")
        public int marketingType;
        /**
         * deliveryPackageNumber is an int count, while packageNo below is a separate String.
         * Neither is derived from the other.
         */
        @JSONField(name = "delivery_package_number")
        public int deliveryPackageNumber;
        /**
         * As a long, this reads 0 when absent, so a deadline of 0 cannot be told apart from an
         * unset one.
         */
        @JSONField(name = "pay_deadline")
        public long payDeadline;//支付截止时间戳
        /**
         * preDeliveryTime, createTime and payTime are independent longs, and no ordering between
         * them is checked.
         */
        @JSONField(name = "pre_delivery_time")
        public long preDeliveryTime;
        @JSONField(name = "create_time")
        public long createTime;
        /**
         * totalQty is an int, whereas qty on each gift and item line is a String. Summing the
         * lines therefore needs parsing, and nothing here checks that the sum matches totalQty.
         */
        @JSONField(name = "total_qty")
        public int totalQty;//商品总数
        /**
         * totalPay keeps the amount as text, so its exact digits are preserved and no
         * floating-point rounding happens inside this bean.
         */
        @JSONField(name = "total_pay")
        public String totalPay;//应付总额
        /**
         * invoiceStatus is an int code. invoiceAmount and invoiceMessage are separate strings that
         * are not set from it.
         */
        @JSONField(name = "invoice_status")
        public int invoiceStatus;
        @JSONField(name = "invoice_amount")
        public String invoiceAmount;
        /**
         * payType is a String code and payTypeName its display text. Each is set on its own.
         */
        @JSONField(name = "pay_type")
        public String payType;
        @JSONField(name = "pay_type_name")
        public String payTypeName;//支付方式名称
        @JSONField(name = "shop_name")
        public String shopName;
        /**
         * usePayPointsAmount is a long, unlike the String totalPay, so it holds whole numbers
         * only.
         */
        @JSONField(name = "use_pay_points_amount")
        public long usePayPointsAmount;
        /**
         * isStride, geneOrderType and canRefund are int codes. Any int is kept as given, and an
         * unset one reads 0.
         */
        @JSONField(name = "is_stride")
        public int isStride;
        @JSONField(name = "gene_order_type")
        public int geneOrderType;
        @JSONField(name = "pay_time")
        public long payTime;
        @JSONField(name = "can_refund")
        public int canRefund;
        /**
         * giftList, itemList and orderTag start as null, so check each before iterating. An empty
         * list is a different state.
         */
        @JSONField(name = "gift_list")
        public List<ListBean.GiftListBean> giftList;//赠品列表
        /**
         * Each entry is an ItemListBean, whose own nested lists and suitInfo may also be null.
         */
        @JSONField(name = "item_list")
        public List<ListBean.ItemListBean> itemList;
        /**
         * orderTag uses OrderTagBean, a type separate from ItemListBean.GoodsTagBean even though
         * both hold one tag string.
         */
        @JSONField(name = "order_tag")
        public List<ListBean.OrderTagBean> orderTag;

        /**
         * countDownTime has no JSONField name and is a separate field from countdown. Their names differ
         * only in the case of "Down", and writing one never changes the other.
         */
        public long countDownTime;

        /**
         * groupId is text keyed group_id and stays null until set.
         */
        @JSONField(name = "group_id")
        public String groupId;

        /**
         * Accessor pair for countdown, declared before the field it reads. Declaration order has
         * no effect at run time.
         */
        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        /**
         * The explicit key countdown is the same as the field name, so a rename of the field
         * leaves the JSON key unchanged.
         */
        @JSONField(name = "countdown")
        public long countdown;

        /**
         * packageNo is text keyed package_no, separate from the int deliveryPackageNumber.
         */
        @JSONField(name = "package_no")
        public String packageNo;

        /**
         * invoiceMessage is declared last but its accessors sit with the other invoice ones.
         * Position does not affect its key invoice_message.
         */
        @JSONField(name = "invoice_message")
        public String invoiceMessage;


        public String getOslSeq() {
            return oslSeq;
        }

        public void setOslSeq(String oslSeq) {
            this.oslSeq = oslSeq;
        }

        public String getOno() {
            return ono;
        }

        public void setOno(String ono) {
            this.ono = ono;
        }

        public int getApiStatusCode() {
            return apiStatusCode;
        }

        public void setApiStatusCode(int apiStatusCode) {
            this.apiStatusCode = apiStatusCode;
        }

        public String getApiStatusName() {
            return apiStatusName;
        }

        public void setApiStatusName(String apiStatusName) {
            this.apiStatusName = apiStatusName;
        }

        public int getMarketingType() {
            return marketingType;
        }

        public void setMarketingType(int marketingType) {
            this.marketingType = marketingType;
        }

        public int getDeliveryPackageNumber() {
            return deliveryPackageNumber;
        }

        public void setDeliveryPackageNumber(int deliveryPackageNumber) {
            this.deliveryPackageNumber = deliveryPackageNumber;
        }

        public long getPayDeadline() {
            return payDeadline;
        }

        public void setPayDeadline(long payDeadline) {
            this.payDeadline = payDeadline;
        }

        public long getPreDeliveryTime() {
            return preDeliveryTime;
        }

        public void setPreDeliveryTime(long preDeliveryTime) {
            this.preDeliveryTime = preDeliveryTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(int invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getInvoiceMessage() {
            return invoiceMessage;
        }

        public void setInvoiceMessage(String invoiceMessage) {
            this.invoiceMessage = invoiceMessage;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public long getUsePayPointsAmount() {
            return usePayPointsAmount;
        }

        public void setUsePayPointsAmount(long usePayPointsAmount) {
            this.usePayPointsAmount = usePayPointsAmount;
        }

        public int getIsStride() {
            return isStride;
        }

        public void setIsStride(int isStride) {
            this.isStride = isStride;
        }

        public int getGeneOrderType() {
            return geneOrderType;
        }

        public void setGeneOrderType(int geneOrderType) {
            this.geneOrderType = geneOrderType;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public int getCanRefund() {
            return canRefund;
        }

        public void setCanRefund(int canRefund) {
            this.canRefund = canRefund;
        }

        /**
         * Returns the list reference itself, so a caller that modifies it changes this order's
         * gifts.
         */
        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        /**
         * Stores the given list without copying, so later edits to that list show through
         * getGiftList.
         */
        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public List<OrderTagBean> getOrderTag() {
            return orderTag;
        }

        public void setOrderTag(List<OrderTagBean> orderTag) {
            this.orderTag = orderTag;
        }

        /**
         * Reads countDownTime only, so a value set through setCountdown is not returned here.
         */
        public long getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(long countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        /**
         * One gift line. skuId and spuId are longs that read 0 when unset, and goodsName is text
         * keyed goods_name.
         */
        public static class GiftListBean implements INoProguard {

            @JSONField(name = "sku_id")
            public long skuId;
            @JSONField(name = "spu_id")
            public long spuId;
            @JSONField(name = "goods_name")
            public String goodsName;
            /**
             * qty here is a String with no JSONField name, so its key is qty. Any numeric use
             * needs parsing, which can fail on non-numeric text.
             */
            public String qty;

            public long getSkuId() {
                return skuId;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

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

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }
        }

        /**
         * price and qty have no JSONField name, unlike the other fields in this class.
         */
        public static class ItemListBean implements INoProguard {

            /**
             * skuId is a long keyed sku_id that reads 0 when unset.
             */
            @JSONField(name = "sku_id")
            public long skuId;
            @JSONField(name = "goods_name")
            public String goodsName;
            /**
             * realPrice and price are both text and independent. Nothing checks which is larger or
             * that either parses as a number.
             */
            @JSONField(name = "real_price")
            public String realPrice;
            public String price;
            public String qty;
            @JSONField(name = "pic_url")
            public String picUrl;
            /**
             * skuSpec here is a list of SkuSpecBean entries, unlike the single String skuSpec in
             * ShopListItemBean, and it is null until set.
             */
            @JSONField(name = "sku_spec")
            public List<SkuSpecBean> skuSpec;
            /**
             * suitInfo is a single nested SuitInfoBean that is null when unset, so read its fields
             * only after a null check.
             */
            @JSONField(name = "suit_info")
            public SuitInfoBean suitInfo;
            /**
             * The JSONField name matches the field name kind.
             */
            @JSONField(name = "kind")
            public int kind;
            /**
             * isSelfSupport is an int keyed is_self_support, and any int is kept as given.
             */
            @JSONField(name = "is_self_support")
            public int isSelfSupport;
            /**
             * goodsTag is a list of GoodsTagBean objects keyed goods_tag, whereas
             * ShopListItemBean.goodsTag is a single String.
             */
            @JSONField(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;
            /**
             * cornerImg is text keyed corner_img and stays null until set.
             */
            @JSONField(name = "corner_img")
            public String cornerImg;



            public long getSkuId() {
                return skuId;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getKind() {
                return kind;
            }

            public void setKind(int kind) {
                this.kind = kind;
            }

            public int getIsSelfSupport() {
                return isSelfSupport;
            }

            public void setIsSelfSupport(int isSelfSupport) {
                this.isSelfSupport = isSelfSupport;
            }

            public String getCornerImg() {
                return cornerImg;
            }

            public void setCornerImg(String cornerImg) {
                this.cornerImg = cornerImg;
            }

            /**
             * Returns the list reference itself, so edits made through the result change this
             * line's specs.
             */
            public List<SkuSpecBean> getSkuSpec() {
                return skuSpec;
            }

            public void setSkuSpec(List<SkuSpecBean> skuSpec) {
                this.skuSpec = skuSpec;
            }

            public SuitInfoBean getSuitInfo() {
                return suitInfo;
            }

            public void setSuitInfo(SuitInfoBean suitInfo) {
                this.suitInfo = suitInfo;
            }

            public List<GoodsTagBean> getGoodsTag() {
                return goodsTag;
            }

            public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                this.goodsTag = goodsTag;
            }



            /**
             * Holds three strings keyed goods_attr, goods_img and goods_name, each null until set.
             */
            public static class SuitInfoBean implements INoProguard {

                @JSONField(name = "goods_attr")
                public String goodsAttr;
                @JSONField(name = "goods_img")
                public String goodsImg;
                @JSONField(name = "goods_name")
                public String goodsName;

                public String getGoodsAttr() {
                    return goodsAttr;
                }

                public void setGoodsAttr(String goodsAttr) {
                    this.goodsAttr = goodsAttr;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }

            /**
             * Each spec entry stores ids and names as strings, so ids such as specId compare as
             * text, not numbers. Every field here has a snake_case key.
             */
            public static class SkuSpecBean implements INoProguard {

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

                public void setSpecGroupId(String specGroupId) {
                    this.specGroupId = specGroupId;
                }

                public String getSpecGroupName() {
                    return specGroupName;
                }

                public void setSpecGroupName(String specGroupName) {
                    this.specGroupName = specGroupName;
                }

                public String getSpecId() {
                    return specId;
                }

                public void setSpecId(String specId) {
                    this.specId = specId;
                }

                public String getSpecName() {
                    return specName;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public String getSpecValue() {
                    return specValue;
                }

                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }

                public String getSpecValueId() {
                    return specValueId;
                }

                public void setSpecValueId(String specValueId) {
                    this.specValueId = specValueId;
                }
            }


            /**
             * tag has no JSONField name, so its key is tag.
             */
            public static class GoodsTagBean implements INoProguard {
                public String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }
        }

        /**
         * Same shape as GoodsTagBean but a distinct type, so a list of one cannot be assigned to a
         * field typed for the other.
         */
        public static class OrderTagBean implements INoProguard {
            public String tag;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

    }
}
