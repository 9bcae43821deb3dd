package com.telrozo.hanwei.business.order.orderlist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

import java.util.List;

/**
 * Fields are public and also have accessors, so both paths change the same value. page and
 * pageSize are ints and read as 0 when unset.
 */
public class OrderListBean implements INoProguard {

    /**
     * apiTotal is text, while total is an int. The two are stored separately, and nothing here
     * keeps them in step.
     */
    @b_2(name = "api_total")
    public String apiTotal;
    public int total;
    @b_2(name = "page_size")
    public int pageSize;
    public int page;
    /**
     * currentTime is a long, like payDeadline, preDeliveryTime, createTime and payTime below.
     */
    @b_2(name = "current_time")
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * list is declared after its accessors but behaves like any other field. It is null until set,
     * and getList returns that same list.
     */
    public List<ListBean> list;

    public static class ListBean implements INoProguard {

        /**
         * Every field here except ono and countDownTime carries a b_2 name.
         */
        @b_2(name = "osl_seq")
        public String oslSeq;
        public String ono;
        @b_2(name = "api_status_code")
        public int apiStatusCode;
        @b_2(name = "api_status_name")
        public String apiStatusName;
        @b_2(name = "marketing_type")
        public int marketingType;
        @b_2(name = "delivery_package_number")
        public int deliveryPackageNumber;
        @b_2(name = "pay_deadline")
        public long payDeadline;//支付截止时间戳
        @b_2(name = "pre_delivery_time")
        public long preDeliveryTime;
        @b_2(name = "create_time")
        public long createTime;
        /**
         * totalQty is an int, while ItemListBean.qty and GiftListBean.qty are strings. Comparing
         * this total with item quantities needs parsing.
         */
        @b_2(name = "total_qty")
        public int totalQty;//商品总数
        /**
         * Kept as text like invoiceAmount, so parse it before doing any arithmetic.
         */
        @b_2(name = "total_pay")
        public String totalPay;//应付总额
        @b_2(name = "invoice_status")
        public int invoiceStatus;
        @b_2(name = "invoice_amount")
        public String invoiceAmount;
        @b_2(name = "pay_type")
        public String payType;
        @b_2(name = "pay_type_name")
        public String payTypeName;//支付方式名称
        @b_2(name = "shop_name")
        public String shopName;
        /**
         * usePayPointsAmount is a long, unlike the money amounts in this class, which are strings.
         */
        @b_2(name = "use_pay_points_amount")
        public long usePayPointsAmount;
        /**
         * isStride and canRefund are ints, not booleans, and they read as 0 when absent.
         */
        @b_2(name = "is_stride")
        public int isStride;
        @b_2(name = "gene_order_type")
        public int geneOrderType;
        @b_2(name = "pay_time")
        public long payTime;
        @b_2(name = "can_refund")
        public int canRefund;
        /**
         * giftList, itemList and orderTag are null when unset. Their getters return the stored
         * list itself.
         */
        @b_2(name = "gift_list")
        public List<ListBean.GiftListBean> giftList;//赠品列表
        @b_2(name = "item_list")
        public List<ListBean.ItemListBean> itemList;
        @b_2(name = "order_tag")
        public List<ListBean.OrderTagBean> orderTag;

        /**
         * countDownTime has no b_2 name and is a separate field from countdown. Their names differ
         * only in the case of "Down", and writing one never changes the other.
         */
        public long countDownTime;

        @b_2(name = "group_id")
        public String groupId;

        /**
         * Reads countdown, not countDownTime. getCountDownTime is the accessor for the other
         * field.
         */
        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        @b_2(name = "countdown")
        public long countdown;

        @b_2(name = "package_no")
        public String packageNo;

        @b_2(name = "invoice_message")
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

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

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
         * qty is a String here, while skuId and spuId are longs.
         */
        public static class GiftListBean implements INoProguard {

            @b_2(name = "sku_id")
            public long skuId;
            @b_2(name = "spu_id")
            public long spuId;
            @b_2(name = "goods_name")
            public String goodsName;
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
         * price and qty have no b_2 name, unlike the other fields in this class.
         */
        public static class ItemListBean implements INoProguard {

            @b_2(name = "sku_id")
            public long skuId;
            @b_2(name = "goods_name")
            public String goodsName;
            /**
             * realPrice and price are two independent strings, and nothing here derives one from
             * the other.
             */
            @b_2(name = "real_price")
            public String realPrice;
            public String price;
            public String qty;
            @b_2(name = "pic_url")
            public String picUrl;
            /**
             * Holds a list of spec entries here, while ShopListItemBean.skuSpec is a single
             * string.
             */
            @b_2(name = "sku_spec")
            public List<SkuSpecBean> skuSpec;
            @b_2(name = "suit_info")
            public SuitInfoBean suitInfo;
            /**
             * The b_2 name matches the field name kind.
             */
            @b_2(name = "kind")
            public int kind;
            @b_2(name = "is_self_support")
            public int isSelfSupport;
            /**
             * Holds a list of GoodsTagBean, while ShopListItemBean.goodsTag is a single string.
             */
            @b_2(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;
            @b_2(name = "corner_img")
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
             * goodsImg is one string, while ShopListItemBean keeps goodsImage as a list.
             */
            public static class SuitInfoBean implements INoProguard {

                @b_2(name = "goods_attr")
                public String goodsAttr;
                @b_2(name = "goods_img")
                public String goodsImg;
                @b_2(name = "goods_name")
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
             * Every id in this class is a String, not a number, so comparisons are text
             * comparisons.
             */
            public static class SkuSpecBean implements INoProguard {

                @b_2(name = "spec_group_id")
                public String specGroupId;
                @b_2(name = "spec_group_name")
                public String specGroupName;
                @b_2(name = "spec_id")
                public String specId;
                @b_2(name = "spec_name")
                public String specName;
                @b_2(name = "spec_value")
                public String specValue;
                @b_2(name = "spec_value_id")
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
             * This class has the same single tag field as OrderTagBean, but the two are distinct
             * types. A list of one cannot be assigned to a field typed as the other.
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
         * This class is separate from ItemListBean.GoodsTagBean even though its shape is
         * identical.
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
