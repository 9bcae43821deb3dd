/*
 * Holds one order's detail as nested plain beans: the order header, the consignee address, the
 * delivery info, per-shop goods (plain items, grouped entries with their own items, and gifts) and
 * payment rows. Each JSON key in snake_case is bound to a camelCase field through fastjson's
 * @JSONField, and fields without the annotation bind under their own name. Data only flows into
 * and out of the fields: every getter returns its field, every setter assigns it without checks,
 * and no method computes a value. Keys missing from the JSON leave numbers at 0 and objects or
 * lists at null. The toString methods build brace-wrapped text by joining fields and calling the
 * nested beans' and lists' own toString.
 */
package com.telrozo.hanwei.business.order.orderdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Root of the tree that fastjson fills. Fields are public and also have getters and setters, so
 * callers can read either way and get the same value. Nested objects and lists are held by
 * reference: whoever holds this bean shares them with anyone who got them through a getter. Every
 * class in this tree, including this one, implements INoProguard.
 */
public class OrderDetailBean implements INoProguard {

    public ConsigneeBean consignee;
    /**
     * Kept as an int rather than a boolean, so whatever number the JSON carries is stored
     * unchanged. This class gives that number no meaning.
     */
    @JSONField(name = "is_creator")
    public int isCreator;
    /**
     * No annotation, so the JSON key must be exactly "ono". Held as text, so leading zeros or
     * letters in the value survive.
     */
    public String ono;
    /**
     * A String, like ono, so the sequence text is kept verbatim and not parsed as a number.
     */
    @JSONField(name = "osl_seq")
    public String oslSeq;
    /**
     * A long taken as is from the JSON. Nothing here fixes its unit or time zone, and 0 means the
     * key was absent or sent as zero.
     */
    @JSONField(name = "create_time")
    public long createTime;
    /**
     * Stored separately from countdown. This class never derives one from the other, so both can
     * be read without any clock being consulted here.
     */
    @JSONField(name = "pay_deadline")
    public long payDeadline;
    /**
     * Not annotated, so it binds to the key "countdown". The value is a snapshot from the JSON and
     * does not tick down inside this bean.
     */
    public long countdown;
    /**
     * An int code, not a boolean. This class does not say which values permit a refund.
     */
    @JSONField(name = "can_refund")
    public int canRefund;
    /**
     * The marketing and order type codes below are bare ints with no constants in this class. Any
     * mapping of numbers to behaviour lives outside it.
     */
    @JSONField(name = "marketing_type")
    public int marketingType;
    @JSONField(name = "order_type")
    public int orderType;
    /**
     * Kept apart from createTime. The two are filled from different keys ("order_time" and
     * "create_time") and may differ.
     */
    @JSONField(name = "order_time")
    public long orderTime;
    /**
     * Null when "order_tag" is absent and empty when it is sent as []. Callers must handle both
     * cases before iterating.
     */
    @JSONField(name = "order_tag")
    public List<OrderTagBean> orderTag;
    /**
     * Status code and display name come from separate keys and are not checked against each other.
     * A code with a null or stale name is possible.
     */
    @JSONField(name = "api_status_code")
    public int apiStatusCode;
    /**
     * Text meant for display. It is held as sent, with no lookup from apiStatusCode.
     */
    @JSONField(name = "api_status_name")
    public String apiStatusName;
    /**
     * Money is kept as a String, so the JSON's exact decimal text survives. Parse it, for example
     * with BigDecimal, before doing arithmetic; "12.50" would stay "12.50" and not become 12.5.
     */
    @JSONField(name = "total_pay")
    public String totalPay;
    /**
     * A second amount string, independent of totalPay. Nothing here checks whether the two agree.
     */
    @JSONField(name = "calculated_amount")
    public String calculatedAmount;
    /**
     * Numeric pay type paired with its display name below. The two are filled independently, like
     * the status pair.
     */
    @JSONField(name = "pay_type")
    public int payType;
    @JSONField(name = "pay_type_name")
    public String payTypeName;
    /**
     * Stays 0 when the order carries no "pay_time". Test for 0 before formatting it as a date.
     */
    @JSONField(name = "pay_time")
    public long payTime;
    /**
     * Raw long from "pre_delivery_time"; zero when absent.
     */
    @JSONField(name = "pre_delivery_time")
    public long preDeliveryTime;
    /**
     * Null when the JSON has no "express_info" object, so dereferencing it needs a null check
     * first.
     */
    @JSONField(name = "express_info")
    public ExpressInfoBean expressInfo;
    /**
     * A count held as an int, next to packageNo, which is text. The two are not tied together in
     * this class.
     */
    @JSONField(name = "delivery_package_number")
    public int deliveryPackageNumber;
    @JSONField(name = "package_no")
    public String packageNo;
    /**
     * The order-level return status. Each item and gift also carries its own returnStatus, and
     * neither overrides the other here.
     */
    @JSONField(name = "return_status")
    public int returnStatus;
    /**
     * One entry per shop, each with its own items, grouped entries and gifts. List order is the
     * JSON array order.
     */
    @JSONField(name = "shop_list")
    public List<ShopListBean> shopList;
    /**
     * Key/value rows kept in JSON order as a list, not a map, so duplicate keys are preserved
     * rather than merged.
     */
    @JSONField(name = "pay_detail")
    public List<PayDetailBean> payDetail;

    /**
     * Held as a long, unlike the String money fields above, so any fractional part would be lost.
     * Whatever unit the JSON uses is kept as is.
     */
    @JSONField(name = "worth_value")
    public long worthValue;
    /**
     * Long from "use_pay_points_amount". It is zero both when no points were used and when the key
     * is missing.
     */
    @JSONField(name = "use_pay_points_amount")
    public long usePayPointsAmount;
    /**
     * Int code from "sale_mode". It has no constants defined here.
     */
    @JSONField(name = "sale_mode")
    public int saleMode;

    /**
     * These two flags are ints from "is_resend" and "is_stride", with no boolean conversion.
     * Absent keys leave them at 0.
     */
    @JSONField(name = "is_resend")
    public int isResend;
    @JSONField(name = "is_stride")
    public int isStride;

    /**
     * Getters from here on return the field directly with no defaulting, so a null list or object
     * reaches the caller unchanged.
     */
    public int getApiStatusCode() {
        return apiStatusCode;
    }

    public String getApiStatusName() {
        return apiStatusName;
    }

    public String getCalculatedAmount() {
        return calculatedAmount;
    }

    public int getCanRefund() {
        return canRefund;
    }

    /**
     * Returns the shared ConsigneeBean instance, not a copy. Changing its fields changes what this
     * order holds.
     */
    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public long getCountdown() {
        return countdown;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeliveryPackageNumber() {
        return deliveryPackageNumber;
    }

    public ExpressInfoBean getExpressInfo() {
        return expressInfo;
    }

    public int getIsCreator() {
        return isCreator;
    }

    public int getIsResend() {
        return isResend;
    }

    public int getIsStride() {
        return isStride;
    }

    public int getMarketingType() {
        return marketingType;
    }

    public String getOno() {
        return ono;
    }

    /**
     * Returns the list object itself. Adding to or removing from it alters this bean's tags.
     */
    public List<OrderTagBean> getOrderTag() {
        return orderTag;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public long getPayDeadline() {
        return payDeadline;
    }

    public List<PayDetailBean> getPayDetail() {
        return payDetail;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public long getPreDeliveryTime() {
        return preDeliveryTime;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    /**
     * Returns the shop list by reference. It may be null when the JSON lacked "shop_list".
     */
    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public long getUsePayPointsAmount() {
        return usePayPointsAmount;
    }

    public long getWorthValue() {
        return worthValue;
    }


    /**
     * Reads the reminder field declared near the end of the class. Java allows a method to use a
     * field declared later, so the order of declarations does not matter here.
     */
    public String getReminder() {
        return reminder;
    }

    public int getSaleMode() {
        return saleMode;
    }

    /**
     * Setters from here on assign the argument as given. There are no null checks or range checks,
     * so a null or negative value is stored without complaint.
     */
    public void setApiStatusCode(int apiStatusCode) {
        this.apiStatusCode = apiStatusCode;
    }

    public void setApiStatusName(String apiStatusName) {
        this.apiStatusName = apiStatusName;
    }

    public void setCalculatedAmount(String calculatedAmount) {
        this.calculatedAmount = calculatedAmount;
    }

    public void setCanRefund(int canRefund) {
        this.canRefund = canRefund;
    }

    public void setConsignee(ConsigneeBean consignee) {
        this.consignee = consignee;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryPackageNumber(int deliveryPackageNumber) {
        this.deliveryPackageNumber = deliveryPackageNumber;
    }

    public void setExpressInfo(ExpressInfoBean expressInfo) {
        this.expressInfo = expressInfo;
    }

    public void setIsCreator(int isCreator) {
        this.isCreator = isCreator;
    }

    public void setIsResend(int isResend) {
        this.isResend = isResend;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public void setMarketingType(int marketingType) {
        this.marketingType = marketingType;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    /**
     * Stores the caller's list reference. Later changes to that list by the caller show through
     * this bean.
     */
    public void setOrderTag(List<OrderTagBean> orderTag) {
        this.orderTag = orderTag;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPayDeadline(long payDeadline) {
        this.payDeadline = payDeadline;
    }

    public void setPayDetail(List<PayDetailBean> payDetail) {
        this.payDetail = payDetail;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPreDeliveryTime(long preDeliveryTime) {
        this.preDeliveryTime = preDeliveryTime;
    }

    /**
     * Sets the field bound to the "reminder" key. The field is declared after the nested classes.
     */
    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setSaleMode(int saleMode) {
        this.saleMode = saleMode;
    }

    /**
     * Keeps the passed list itself. The shop beans inside it are shared with the caller.
     */
    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setUsePayPointsAmount(long usePayPointsAmount) {
        this.usePayPointsAmount = usePayPointsAmount;
    }

    public void setWorthValue(long worthValue) {
        this.worthValue = worthValue;
    }
    /**
     * Delivery address as separate region levels, each with a numeric id and a display name.
     * Fields are filled independently, so an id can be set while its name is null, or the reverse.
     */
    public static class ConsigneeBean implements INoProguard{

        public String name;
        public String mobile;
        public String address;
        /**
         * An int rather than a boolean. This class does not say what each value allows.
         */
        @JSONField(name = "is_modify_addr")
        public int isModifyAddr;
        /**
         * Province, city, district and street each come as an id/name pair. Ids are longs and
         * default to 0 when absent, which cannot be told apart from an id sent as 0.
         */
        @JSONField(name = "province_id")
        public long provinceId;
        @JSONField(name = "province_name")
        public String provinceName;
        @JSONField(name = "city_id")
        public long cityId;
        @JSONField(name = "city_name")
        public String cityName;
        @JSONField(name = "district_id")
        public long districtId;
        @JSONField(name = "district_name")
        public String districtName;
        @JSONField(name = "street_id")
        public long streetId;
        @JSONField(name = "street_name")
        public String streetName;

        /**
         * Getters and setters below simply read and write the address fields, with no formatting
         * or joining of the region parts.
         */
        public String getAddress() {
            return address;
        }

        public long getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public long getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public int getIsModifyAddr() {
            return isModifyAddr;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public long getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public long getStreetId() {
            return streetId;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setDistrictId(long districtId) {
            this.districtId = districtId;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setIsModifyAddr(int isModifyAddr) {
            this.isModifyAddr = isModifyAddr;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setStreetId(long streetId) {
            this.streetId = streetId;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        /**
         * Joins all twelve fields. Null strings print as 'null' inside the quotes, for example
         * name "Li" with a null mobile gives "{name='Li', mobile='null', ...". Ids print unquoted,
         * so cityId 12 gives ", cityId=12".
         */
        @Override
        public String toString() {
            return "{" +
                    "name='" + name + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", address='" + address + '\'' +
                    ", isModifyAddr=" + isModifyAddr +
                    ", provinceId=" + provinceId +
                    ", provinceName='" + provinceName + '\'' +
                    ", cityId=" + cityId +
                    ", cityName='" + cityName + '\'' +
                    ", districtId=" + districtId +
                    ", districtName='" + districtName + '\'' +
                    ", streetId=" + streetId +
                    ", streetName='" + streetName + '\'' +
                    '}';
        }
    }

    /**
     * Logistics summary: carrier name, description text and a timestamp. Null on the order when
     * the JSON lacks "express_info".
     */
    public static class ExpressInfoBean implements INoProguard{

        @JSONField(name = "express_company_name")
        public String expressCompanyName;
        @JSONField(name = "express_desc")
        public String expressDesc;
        /**
         * A raw long from "update_time". A missing key leaves it at 0.
         */
        @JSONField(name = "update_time")
        public long updateTime;

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public String getExpressDesc() {
            return expressDesc;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public void setExpressDesc(String expressDesc) {
            this.expressDesc = expressDesc;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * With companyName "X", a null desc and updateTime 5, this yields
         * "{expressCompanyName='X', expressDesc='null', updateTime=5}".
         */
        @Override
        public String toString() {
            return "{" +
                    "expressCompanyName='" + expressCompanyName + '\'' +
                    ", expressDesc='" + expressDesc + '\'' +
                    ", updateTime=" + updateTime +
                    '}';
        }
    }

    /**
     * Single-string tag wrapper used in the order's tag list. It binds to the key "tag" without
     * annotation.
     */
    public static class OrderTagBean implements INoProguard{

        public String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "{" +
                    "tag='" + tag + '\'' +
                    '}';
        }
    }

    /**
     * One payment line, label and value both as text. Amounts in value stay unparsed strings.
     */
    public static class PayDetailBean implements INoProguard{

        /**
         * Both fields bind by name to "key" and "value". Neither is checked for null or for
         * uniqueness across rows.
         */
        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * For key "Total" and value "9.90" this builds "{key='Total', value='9.90'}".
         */
        @Override
        public String toString() {
            return "{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * One shop's part of the order. Goods arrive in three parallel lists: itemList, newitemList
     * (grouped entries with their own item lists) and giftList. Each list may independently be
     * null or empty.
     */
    public static class ShopListBean implements INoProguard{

        /**
         * The shop id is a String here, while goods ids are longs. It is kept exactly as sent.
         */
        @JSONField(name = "shop_id")
        public String shopId;
        @JSONField(name = "shop_name")
        public String shopName;
        /**
         * Free text from "mem_msg". It is null when absent.
         */
        @JSONField(name = "mem_msg")
        public String memMsg;
        /**
         * Element type is the ItemListBean nested in this class, not the same-named class inside
         * NewItemListBean.
         */
        @JSONField(name = "item_list")
        public List<ItemListBean> itemList;
        /**
         * The field is spelled newitemList with a lower-case i, and the getter and setter follow
         * that spelling. The JSON key stays "new_item_list" through the annotation.
         */
        @JSONField(name = "new_item_list")
        public List<NewItemListBean> newitemList;
        /**
         * Gifts use their own GiftListBean type, which has extra kind and giftPrice fields.
         */
        @JSONField(name = "gift_list")
        public List<GiftListBean> giftList;

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public String getMemMsg() {
            return memMsg;
        }

        /**
         * The getter's name follows the field spelling, getNewitemList. A caller looking for
         * getNewItemList will not find it.
         */
        public List<NewItemListBean> getNewitemList() {
            return newitemList;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public void setMemMsg(String memMsg) {
            this.memMsg = memMsg;
        }

        public void setNewitemList(List<NewItemListBean> newitemList) {
            this.newitemList = newitemList;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Puts single quotes around the itemList and newitemList text but not around giftList.
         * With two items itemList shows as itemList='[{...}, {...}]', and a null list shows as
         * itemList='null'.
         */
        @Override
        public String toString() {
            return "{" +
                    "shopId='" + shopId + '\'' +
                    ", shopName='" + shopName + '\'' +
                    ", memMsg='" + memMsg + '\'' +
                    ", itemList='" + itemList + '\'' +
                    ", newitemList='" + newitemList + '\'' +
                    ", giftList=" + giftList +
                    '}';
        }

        /**
         * A plain goods line within a shop. SkuSpecBean and GoodsTagBean used inside it resolve to
         * the classes nested here, which shadow the same-named classes elsewhere in this file.
         */
        public static class ItemListBean implements INoProguard{

            /**
             * Line sequence text from "oi_seq", kept as a String.
             */
            @JSONField(name = "oi_seq")
            public String oiSeq;
            /**
             * SKU and SPU ids are longs. An absent key leaves 0, which cannot be told apart from a
             * real id of 0.
             */
            @JSONField(name = "sku_id")
            public long skuId;
            @JSONField(name = "spu_id")
            public long spuId;
            @JSONField(name = "pic_url")
            public String picUrl;
            @JSONField(name = "goods_name")
            public String goodsName;
            /**
             * Price stays text for exact decimals, and qty is an int count. This class never
             * multiplies them; a caller wanting a line total must parse price first, for example
             * "3.50" times 2 gives 7.00.
             */
            public String price;
            public int qty;
            /**
             * Spec rows for this SKU, in JSON order. Null when absent.
             */
            @JSONField(name = "sku_spec")
            public List<SkuSpecBean> skuSpec;
            /**
             * Per-item return status with its display text below. It is separate from the
             * order-level returnStatus.
             */
            @JSONField(name = "return_status")
            public int returnStatus;
            @JSONField(name = "return_status_name")
            public String returnStatusName;
            /**
             * Text from "ro_seq". It is null when the item has none.
             */
            @JSONField(name = "ro_seq")
            public String roSeq;
            @JSONField(name = "is_self_support")
            public int isSelfSupport;
            /**
             * activityId is a String while applyId is an int, so they cannot be compared directly.
             * activityType is also text.
             */
            @JSONField(name = "activity_id")
            public String activityId;
            @JSONField(name = "apply_id")
            public int applyId;
            @JSONField(name = "activity_type")
            public String activityType;
            /**
             * Tags for this item, using the GoodsTagBean nested in this class.
             */
            @JSONField(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;
            /**
             * The combine ids default to 0 when the item is not part of a combination key in the
             * JSON.
             */
            @JSONField(name = "combine_sku_id")
            public long combineSkuId;
            @JSONField(name = "combine_spu_id")
            public long combineSpuId;
            /**
             * Image link text from "corner_img". Null when absent.
             */
            @JSONField(name = "corner_img")
            public String cornerImg;


            public String getActivityId() {
                return activityId;
            }

            public String getActivityType() {
                return activityType;
            }

            public int getApplyId() {
                return applyId;
            }

            public long getCombineSkuId() {
                return combineSkuId;
            }

            public long getCombineSpuId() {
                return combineSpuId;
            }

            public String getCornerImg() {
                return cornerImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public List<GoodsTagBean> getGoodsTag() {
                return goodsTag;
            }

            public int getIsSelfSupport() {
                return isSelfSupport;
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

            public int getReturnStatus() {
                return returnStatus;
            }

            public String getReturnStatusName() {
                return returnStatusName;
            }

            public String getRoSeq() {
                return roSeq;
            }

            public long getSkuId() {
                return skuId;
            }

            public List<SkuSpecBean> getSkuSpec() {
                return skuSpec;
            }

            public long getSpuId() {
                return spuId;
            }

            /**
             * Setters below assign directly. A list passed in is kept by reference, not copied.
             */
            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setCombineSkuId(long combineSkuId) {
                this.combineSkuId = combineSkuId;
            }

            public void setCombineSpuId(long combineSpuId) {
                this.combineSpuId = combineSpuId;
            }

            public void setCornerImg(String cornerImg) {
                this.cornerImg = cornerImg;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                this.goodsTag = goodsTag;
            }

            public void setIsSelfSupport(int isSelfSupport) {
                this.isSelfSupport = isSelfSupport;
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

            public void setReturnStatus(int returnStatus) {
                this.returnStatus = returnStatus;
            }

            public void setReturnStatusName(String returnStatusName) {
                this.returnStatusName = returnStatusName;
            }

            public void setRoSeq(String roSeq) {
                this.roSeq = roSeq;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public void setSkuSpec(List<SkuSpecBean> skuSpec) {
                this.skuSpec = skuSpec;
            }

            public void setSpuId(long spuId) {
                this.spuId = spuId;
            }

            /**
             * One of several distinct classes named GoodsTagBean in this file. Code outside must
             * use the qualified name, for example ShopListBean.ItemListBean.GoodsTagBean, to pick
             * this one.
             */
            public static class GoodsTagBean implements INoProguard{

                public String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                /**
                 * For tag "New" this returns "{tag='New'}".
                 */
                @Override
                public String toString() {
                    return "{" +
                            "tag='" + tag + '\'' +
                            '}';
                }
            }

            /**
             * One spec choice as three id/name pairs: group, spec and value. The ints default to 0
             * when the JSON omits them.
             */
            public static class SkuSpecBean implements INoProguard{

                @JSONField(name = "spec_group_id")
                public int specGroupId;
                @JSONField(name = "spec_group_name")
                public String specGroupName;
                @JSONField(name = "spec_id")
                public int specId;
                @JSONField(name = "spec_name")
                public String specName;
                @JSONField(name = "spec_value_id")
                public int specValueId;
                @JSONField(name = "spec_value")
                public String specValue;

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

                /**
                 * Prints ids unquoted and names quoted. Group 2 "Color" with value 7 "Red" gives
                 * "{specGroupId=2, specGroupName='Color', specId=..., specName='...',
                 * specValueId=7, specValue='Red'}".
                 */
                @Override
                public String toString() {
                    return "{" +
                            "specGroupId=" + specGroupId +
                            ", specGroupName='" + specGroupName + '\'' +
                            ", specId=" + specId +
                            ", specName='" + specName + '\'' +
                            ", specValueId=" + specValueId +
                            ", specValue='" + specValue + '\'' +
                            '}';
                }
            }

            /**
             * Prints the fields from oiSeq through goodsTag. combineSkuId, combineSpuId and
             * cornerImg are not part of this text, so log output will not show them.
             */
            @Override
            public String toString() {
                return "{" +
                        "oiSeq='" + oiSeq + '\'' +
                        ", skuId=" + skuId +
                        ", spuId=" + spuId +
                        ", picUrl='" + picUrl + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", price='" + price + '\'' +
                        ", qty=" + qty +
                        ", skuSpec=" + skuSpec +
                        ", returnStatus=" + returnStatus +
                        ", returnStatusName='" + returnStatusName + '\'' +
                        ", roSeq='" + roSeq + '\'' +
                        ", isSelfSupport=" + isSelfSupport +
                        ", activityId='" + activityId + '\'' +
                        ", applyId=" + applyId +
                        ", activityType='" + activityType + '\'' +
                        ", goodsTag=" + goodsTag +
                        '}';
            }
        }

        /**
         * A grouped goods entry with its own name, price text, image list and nested item list.
         * ItemListBean and GoodsTagBean used inside it are its own nested classes, not the
         * shop-level ones.
         */
        public static class NewItemListBean implements INoProguard{

            /**
             * Int type code from "goods_type". This class gives the values no meaning.
             */
            @JSONField(name = "goods_type")
            public int goodsType;
            /**
             * An int from "combine_snapshot", stored as sent.
             */
            @JSONField(name = "combine_snapshot")
            public int combineSnapshot;
            /**
             * Price as text, separate from the prices on the nested items. It is not summed from
             * them here.
             */
            @JSONField(name = "goods_price")
            public String goodsPrice;
            @JSONField(name = "goods_name")
            public String goodsName;
            /**
             * A plain list of strings, one per image, kept in JSON order.
             */
            @JSONField(name = "goods_image")
            public List<String> goodsImage;
            /**
             * The element type resolves to NewItemListBean.ItemListBean, which shadows the sibling
             * ShopListBean.ItemListBean inside this class.
             */
            @JSONField(name = "item_list")
            public List<ItemListBean> itemList;

            public int getGoodsType() {
                return goodsType;
            }

            public int getCombineSnapshot() {
                return combineSnapshot;
            }

            public List<String> getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            /**
             * Returns the goodsTag field, which is declared further down among the methods.
             * Placement inside the class does not affect binding.
             */
            public List<GoodsTagBean> getGoodsTag() {
                return goodsTag;
            }

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setCombineSnapshot(int combineSnapshot) {
                this.combineSnapshot = combineSnapshot;
            }

            public void setGoodsImage(List<String> goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                this.goodsTag = goodsTag;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * Declared after the accessors but still bound to "goods_tag". Its element type is
             * this class's own GoodsTagBean.
             */
            @JSONField(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;

            /**
             * Another separate GoodsTagBean type, this one scoped to grouped entries. Its shape
             * matches the others, but the classes are not interchangeable.
             */
            public static class GoodsTagBean implements INoProguard {
                public String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "{" +
                            "tag='" + tag + '\'' +
                            '}';
                }
            }

            /**
             * A goods line inside a grouped entry. It has the shop-level item fields plus kind and
             * moq, and uses its own nested SkuSpecBean and GoodsTagBean.
             */
            public static class ItemListBean implements INoProguard{
                /**
                 * Annotated with its own name, so the mapping is the same as without the
                 * annotation; the kind and moq keys are "kind" and "moq".
                 */
                @JSONField(name = "kind")
                public int kind;
                @JSONField(name = "moq")
                public int moq;

                /**
                 * Price as text and quantity as int, as in the shop-level item.
                 */
                public String price;
                public int qty;
                @JSONField(name = "sku_id")
                public long skuId;
                @JSONField(name = "spu_id")
                public long spuId;
                @JSONField(name = "is_self_support")
                public int isSelfSupport;
                @JSONField(name = "oi_seq")
                public String oiSeq;
                @JSONField(name = "corner_img")
                public String cornerImg;
                @JSONField(name = "pic_url")
                public String picUrl;
                @JSONField(name = "goods_name")
                public String goodsName;
                @JSONField(name = "ro_seq")
                public String roSeq;
                @JSONField(name = "return_status")
                public int returnStatus;
                @JSONField(name = "return_status_name")
                public String returnStatusName;
                /**
                 * Resolves to NewItemListBean.ItemListBean.SkuSpecBean, the innermost class with
                 * that name.
                 */
                @JSONField(name = "sku_spec")
                public List<SkuSpecBean> skuSpec;
                /**
                 * Resolves to NewItemListBean.ItemListBean.GoodsTagBean, not to the GoodsTagBean
                 * of the enclosing NewItemListBean.
                 */
                @JSONField(name = "goods_tag")
                public List<GoodsTagBean> goodsTag;
                @JSONField(name = "activity_id")
                public String activityId;
                @JSONField(name = "apply_id")
                public int applyId;
                @JSONField(name = "activity_type")
                public String activityType;
                @JSONField(name = "combine_sku_id")
                public long combineSkuId;
                @JSONField(name = "combine_spu_id")
                public long combineSpuId;

                /**
                 * Accessors below read and write fields directly. List setters store the caller's
                 * reference.
                 */
                public String getActivityId() {
                    return activityId;
                }

                public String getActivityType() {
                    return activityType;
                }

                public int getApplyId() {
                    return applyId;
                }

                public long getCombineSkuId() {
                    return combineSkuId;
                }

                public long getCombineSpuId() {
                    return combineSpuId;
                }

                public String getCornerImg() {
                    return cornerImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public List<GoodsTagBean> getGoodsTag() {
                    return goodsTag;
                }

                public int getIsSelfSupport() {
                    return isSelfSupport;
                }

                public int getKind() {
                    return kind;
                }

                public int getMoq() {
                    return moq;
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

                public int getReturnStatus() {
                    return returnStatus;
                }

                public String getReturnStatusName() {
                    return returnStatusName;
                }

                public String getRoSeq() {
                    return roSeq;
                }

                public long getSkuId() {
                    return skuId;
                }

                public List<SkuSpecBean> getSkuSpec() {
                    return skuSpec;
                }

                public long getSpuId() {
                    return spuId;
                }

                public void setActivityId(String activityId) {
                    this.activityId = activityId;
                }

                public void setActivityType(String activityType) {
                    this.activityType = activityType;
                }

                public void setApplyId(int applyId) {
                    this.applyId = applyId;
                }

                public void setCombineSkuId(long combineSkuId) {
                    this.combineSkuId = combineSkuId;
                }

                public void setCombineSpuId(long combineSpuId) {
                    this.combineSpuId = combineSpuId;
                }

                public void setCornerImg(String cornerImg) {
                    this.cornerImg = cornerImg;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                    this.goodsTag = goodsTag;
                }

                public void setIsSelfSupport(int isSelfSupport) {
                    this.isSelfSupport = isSelfSupport;
                }

                public void setKind(int kind) {
                    this.kind = kind;
                }

                public void setMoq(int moq) {
                    this.moq = moq;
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

                public void setReturnStatus(int returnStatus) {
                    this.returnStatus = returnStatus;
                }

                public void setReturnStatusName(String returnStatusName) {
                    this.returnStatusName = returnStatusName;
                }

                public void setRoSeq(String roSeq) {
                    this.roSeq = roSeq;
                }

                public void setSkuId(long skuId) {
                    this.skuId = skuId;
                }

                public void setSkuSpec(List<SkuSpecBean> skuSpec) {
                    this.skuSpec = skuSpec;
                }

                public void setSpuId(long spuId) {
                    this.spuId = spuId;
                }

                /**
                 * Same shape and key mapping as the other SkuSpecBean classes, but a distinct
                 * type. Converting between them needs field-by-field copying.
                 */
                public static class SkuSpecBean implements INoProguard{

                    @JSONField(name = "spec_group_id")
                    public int specGroupId;
                    @JSONField(name = "spec_group_name")
                    public String specGroupName;
                    @JSONField(name = "spec_id")
                    public int specId;
                    @JSONField(name = "spec_name")
                    public String specName;
                    @JSONField(name = "spec_value_id")
                    public int specValueId;
                    @JSONField(name = "spec_value")
                    public String specValue;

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

                    /**
                     * Produces the same text layout as the other spec beans, ids unquoted and
                     * names quoted.
                     */
                    @Override
                    public String toString() {
                        return "{" +
                                "specGroupId=" + specGroupId +
                                ", specGroupName='" + specGroupName + '\'' +
                                ", specId=" + specId +
                                ", specName='" + specName + '\'' +
                                ", specValueId=" + specValueId +
                                ", specValue='" + specValue + '\'' +
                                '}';
                    }
                }

                /**
                 * A third GoodsTagBean, used only by this nested item class's goodsTag list.
                 */
                public static class GoodsTagBean implements INoProguard{

                    public String tag;

                    public String getTag() {
                        return tag;
                    }

                    public void setTag(String tag) {
                        this.tag = tag;
                    }

                    @Override
                    public String toString() {
                        return "{" +
                                "tag='" + tag + '\'' +
                                '}';
                    }
                }

                /**
                 * Lists the fields from oiSeq through goodsTag. kind, moq, cornerImg and the
                 * combine ids are not part of this text.
                 */
                @Override
                public String toString() {
                    return "{" +
                            "oiSeq='" + oiSeq + '\'' +
                            ", skuId=" + skuId +
                            ", spuId=" + spuId +
                            ", picUrl='" + picUrl + '\'' +
                            ", goodsName='" + goodsName + '\'' +
                            ", price='" + price + '\'' +
                            ", qty=" + qty +
                            ", skuSpec=" + skuSpec +
                            ", returnStatus=" + returnStatus +
                            ", returnStatusName='" + returnStatusName + '\'' +
                            ", roSeq='" + roSeq + '\'' +
                            ", isSelfSupport=" + isSelfSupport +
                            ", activityId='" + activityId + '\'' +
                            ", applyId=" + applyId +
                            ", activityType='" + activityType + '\'' +
                            ", goodsTag=" + goodsTag +
                            '}';
                }
            }

            /**
             * Numbers are printed inside quotes here, so goodsType 1 and combineSnapshot 0 give
             * "{goodsType='1', combineSnapshot='0', ...". itemList is expanded through each nested
             * item's toString, and goodsTag is not part of this text.
             */
            @Override
            public String toString() {
                return "{" +
                        "goodsType='" + goodsType + '\'' +
                        ", combineSnapshot='" + combineSnapshot + '\'' +
                        ", goodsPrice='" + goodsPrice + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", goodsImage=" + goodsImage  + '\'' +
                        ", itemList=" + itemList  +
                        '}';
            }
        }

        /**
         * A gift line within a shop. It has the item fields plus kind and a separate giftPrice,
         * and uses its own nested spec and tag classes.
         */
        public static class GiftListBean  implements INoProguard{

            /**
             * The regular price, kept apart from giftPrice. The two are not combined in this
             * class.
             */
            public String price;
            public int qty;
            @JSONField(name = "sku_id")
            public long skuId;
            @JSONField(name = "spu_id")
            public long spuId;
            @JSONField(name = "is_self_support")
            public int isSelfSupport;
            @JSONField(name = "oi_seq")
            public String oiSeq;
            @JSONField(name = "corner_img")
            public String cornerImg;
            @JSONField(name = "pic_url")
            public String picUrl;
            @JSONField(name = "goods_name")
            public String goodsName;
            @JSONField(name = "return_status")
            public int returnStatus;
            @JSONField(name = "return_status_name")
            public String returnStatusName;
            @JSONField(name = "ro_seq")
            public String roSeq;
            @JSONField(name = "activity_id")
            public String activityId;
            @JSONField(name = "apply_id")
            public int applyId;
            @JSONField(name = "activity_type")
            public String activityType;
            @JSONField(name = "combine_sku_id")
            public long combineSkuId;
            @JSONField(name = "combine_spu_id")
            public long combineSpuId;
            /**
             * kind and giftPrice are gift-only additions; a missing key leaves 0 and null
             * respectively.
             */
            @JSONField(name = "kind")
            public int kind;
            @JSONField(name = "gift_price")
            public String giftPrice;

            /**
             * Spec and tag lists resolve to the SkuSpecBean and GoodsTagBean nested in
             * GiftListBean.
             */
            @JSONField(name = "sku_spec")
            public List<SkuSpecBean> skuSpec;
            @JSONField(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;

            /**
             * Accessors below read and write fields directly, with no defaulting of null lists.
             */
            public String getActivityId() {
                return activityId;
            }

            public String getActivityType() {
                return activityType;
            }

            public int getApplyId() {
                return applyId;
            }

            public long getCombineSkuId() {
                return combineSkuId;
            }

            public long getCombineSpuId() {
                return combineSpuId;
            }

            public String getCornerImg() {
                return cornerImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getKind() {
                return kind;
            }

            public String getGiftPrice() {
                return giftPrice;
            }

            public List<GoodsTagBean> getGoodsTag() {
                return goodsTag;
            }

            public int getIsSelfSupport() {
                return isSelfSupport;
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

            public int getReturnStatus() {
                return returnStatus;
            }

            public String getReturnStatusName() {
                return returnStatusName;
            }

            public String getRoSeq() {
                return roSeq;
            }

            public long getSkuId() {
                return skuId;
            }

            public List<SkuSpecBean> getSkuSpec() {
                return skuSpec;
            }

            public long getSpuId() {
                return spuId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public void setCombineSkuId(long combineSkuId) {
                this.combineSkuId = combineSkuId;
            }

            public void setCombineSpuId(long combineSpuId) {
                this.combineSpuId = combineSpuId;
            }

            public void setCornerImg(String cornerImg) {
                this.cornerImg = cornerImg;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                this.goodsTag = goodsTag;
            }

            public void setIsSelfSupport(int isSelfSupport) {
                this.isSelfSupport = isSelfSupport;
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

            public void setGiftPrice(String giftPrice) {
                this.giftPrice = giftPrice;
            }

            public void setKind(int kind) {
                this.kind = kind;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setReturnStatus(int returnStatus) {
                this.returnStatus = returnStatus;
            }

            public void setReturnStatusName(String returnStatusName) {
                this.returnStatusName = returnStatusName;
            }

            public void setRoSeq(String roSeq) {
                this.roSeq = roSeq;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public void setSkuSpec(List<SkuSpecBean> skuSpec) {
                this.skuSpec = skuSpec;
            }

            public void setSpuId(long spuId) {
                this.spuId = spuId;
            }


            /**
             * A fourth GoodsTagBean, scoped to gifts and shaped like the rest.
             */
            public static class GoodsTagBean implements INoProguard{

                public String tag;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "{" +
                            "tag='" + tag + '\'' +
                            '}';
                }
            }

            /**
             * The gift-scoped spec class, with the same three id/name pairs and the same key
             * bindings as the others.
             */
            public static class SkuSpecBean implements INoProguard{

                @JSONField(name = "spec_group_id")
                public int specGroupId;
                @JSONField(name = "spec_group_name")
                public String specGroupName;
                @JSONField(name = "spec_id")
                public int specId;
                @JSONField(name = "spec_name")
                public String specName;
                @JSONField(name = "spec_value_id")
                public int specValueId;
                @JSONField(name = "spec_value")
                public String specValue;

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

                @Override
                public String toString() {
                    return "{" +
                            "specGroupId=" + specGroupId +
                            ", specGroupName='" + specGroupName + '\'' +
                            ", specId=" + specId +
                            ", specName='" + specName + '\'' +
                            ", specValueId=" + specValueId +
                            ", specValue='" + specValue + '\'' +
                            '}';
                }
            }

            /**
             * Prints the fields from oiSeq through goodsTag. kind, giftPrice, cornerImg and the
             * combine ids are not part of this text.
             */
            @Override
            public String toString() {
                return "{" +
                        "oiSeq='" + oiSeq + '\'' +
                        ", skuId=" + skuId +
                        ", spuId=" + spuId +
                        ", picUrl='" + picUrl + '\'' +
                        ", goodsName='" + goodsName + '\'' +
                        ", price='" + price + '\'' +
                        ", qty=" + qty +
                        ", skuSpec=" + skuSpec +
                        ", returnStatus=" + returnStatus +
                        ", returnStatusName='" + returnStatusName + '\'' +
                        ", roSeq='" + roSeq + '\'' +
                        ", isSelfSupport=" + isSelfSupport +
                        ", activityId='" + activityId + '\'' +
                        ", applyId=" + applyId +
                        ", activityType='" + activityType + '\'' +
                        ", goodsTag=" + goodsTag +
                        '}';
            }
        }
    }

    /**
     * Declared after all nested classes, but it is an ordinary field of OrderDetailBean bound to
     * the key "reminder". getReminder and setReminder above use it.
     */
    @JSONField(name = "reminder")
    public String reminder;

    /**
     * Joins the order fields from consignee through returnStatus, expanding nested beans and lists
     * through their own toString. calculatedAmount, worthValue, usePayPointsAmount, saleMode,
     * isResend, isStride and reminder are not part of this text.
     */
    @Override
    public String toString() {
        return "{" +
                "consignee=" + consignee +
                ", isCreator=" + isCreator +
                ", ono='" + ono + '\'' +
                ", oslSeq='" + oslSeq + '\'' +
                ", createTime=" + createTime +
                ", payDeadline=" + payDeadline +
                ", countdown=" + countdown +
                ", canRefund=" + canRefund +
                ", marketingType=" + marketingType +
                ", orderType=" + orderType +
                ", orderTag=" + orderTag +
                ", apiStatusCode=" + apiStatusCode +
                ", apiStatusName='" + apiStatusName + '\'' +
                ", shopList=" + shopList +
                ", payDetail=" + payDetail +
                ", totalPay='" + totalPay + '\'' +
                ", payType=" + payType +
                ", payTypeName='" + payTypeName + '\'' +
                ", payTime=" + payTime +
                ", preDeliveryTime=" + preDeliveryTime +
                ", expressInfo=" + expressInfo +
                ", deliveryPackageNumber=" + deliveryPackageNumber +
                ", packageNo='" + packageNo + '\'' +
                ", returnStatus=" + returnStatus +
                '}';
    }
}
