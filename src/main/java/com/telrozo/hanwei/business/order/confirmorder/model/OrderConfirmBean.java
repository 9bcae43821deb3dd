/*
 * Models a nested JSON payload for confirming an order as plain objects that fastjson fills by
 * field name or by the key in each JSONField annotation. The root holds order-wide totals,
 * discounts, point and credit figures, identity fields, a consignee address, payment channels and
 * key/value cost lines, plus a list of shops. Each ShopListBean carries its own items, gifts,
 * coupons, selected coupons, marketing entries and one activity, and items and gifts in turn carry
 * spec lists and tag lists. There is no logic: every field is public and also has a plain getter
 * and setter, so writes through either path change the same value.
 */
package com.telrozo.hanwei.business.order.confirmorder.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Root of the tree; nested static classes hold the inner objects, and every amount-like value is a
 * String, so any arithmetic on prices, discounts or totals needs explicit parsing, for example new
 * BigDecimal(totalPay), and a null check first because an absent key leaves the field null.
 */
public class OrderConfirmBean implements INoProguard {


    /**
     * Read from the key activity_type at the top level; ShopListBean.ActivityBean and
     * ItemListBean.ActivityBean also read a key named activity_type, but at their own nesting
     * level, so the three values are independent.
     */
    @JSONField(name = "activity_type")
    public String activityType;
    /**
     * Kept as text like the other amounts; nothing in this class relates it to totalPay,
     * totalPrice or the discount fields, so any consistency between them comes only from the
     * payload.
     */
    @JSONField(name = "calculated_amount")
    public String calculatedAmount;
    /**
     * No annotation, so fastjson maps this by its Java name and reads the key consignee; renaming
     * the field would silently stop it from being filled, leaving it null.
     */
    public AddressBean consignee;
    /**
     * Order-wide coupon discount as text; the coupons it may come from sit per shop in
     * ShopListBean.couponList and selectCouponList, and no code here sums them into this value.
     */
    @JSONField(name = "coupon_discount")
    public String couponDiscount;
    /**
     * A long, while the related maxCredit is a String, so comparing the two needs a conversion
     * such as Long.parseLong(maxCredit); a missing key leaves this at 0.
     */
    public long credit;
    /**
     * No annotation, so the JSON key is literally credit2money, unlike the snake_case keys around
     * it; keep the Java name unchanged or add an annotation before renaming.
     */
    public String credit2money;
    /**
     * Order-level int read from the key enable; GiftListBean and ItemListBean each have their own
     * enable field read from their own objects, and an absent key yields 0 here.
     */
    public int enable;
    /**
     * Order-wide freight as text, read from the key freight; the per-shop figure is
     * ShopListBean.shopFreight and nothing here adds the shop values up to this one.
     */
    public String freight;
    @JSONField(name = "freight_discount")
    public String freightDiscount;
    /**
     * This and the following is_ fields are ints rather than booleans, so callers compare numbers;
     * an absent key leaves 0, which cannot be told apart from an explicit 0 in the payload.
     */
    @JSONField(name = "is_all_new_product")
    public int isAllNewProduct;
    @JSONField(name = "is_has_coupon")
    public int isHasCoupon;
    @JSONField(name = "is_stride")
    public int isStride;
    /**
     * Stands beside credit and maxCredit by name only; no code in this class ties the flag to
     * those amounts or clears them when it changes.
     */
    @JSONField(name = "is_use_credit")
    public int isUseCredit;
    /**
     * Counterpart flag for payPoints and maxPayPoints; like isUseCredit it is an int and is linked
     * to those fields only by name.
     */
    @JSONField(name = "is_use_pay_point")
    public int isUsePayPoint;
    @JSONField(name = "marketing_discount")
    public String marketingDiscount;
    /**
     * Text, whereas credit is a long; a caller limiting credit to this maximum must parse it, and
     * a null value means the key was absent.
     */
    @JSONField(name = "max_credit")
    public String maxCredit;
    /**
     * Text, whereas payPoints is an int; for example payPoints 300 against maxPayPoints "200"
     * requires Integer.parseInt("200") before the two can be compared.
     */
    @JSONField(name = "max_pay_points")
    public String maxPayPoints;
    /**
     * An int, so a payload number beyond the int range cannot be held here even though credit, the
     * similar figure, is a long.
     */
    @JSONField(name = "pay_points")
    public int payPoints;
    /**
     * No annotation, so the key is paypoints2money exactly, with a lowercase p in points unlike
     * the payPoints field; search for that exact spelling when tracing it.
     */
    public String paypoints2money;
    /**
     * A long read from pre_delivery_time; this class sets no unit or epoch for it and leaves it at
     * 0 when the key is missing.
     */
    @JSONField(name = "pre_delivery_time")
    public long preDeliveryTime;

    /**
     * Two name fields come from separate keys, public_real_name and real_name; nothing here
     * derives one from the other, and AddressBean has a third realName of its own.
     */
    @JSONField(name = "public_real_name")
    public String publicRealName;
    @JSONField(name = "real_name")
    public String realName;
    /**
     * Identity-card values pair with the name fields in the same way: two independent keys, with
     * no masking or derivation done in this class.
     */
    @JSONField(name = "real_identity_card")
    public String realIdentityCard;
    @JSONField(name = "public_real_identity_card")
    public String publicRealIdentityCard;

    /**
     * Four order totals, all text; none is computed from the shop or item lists, so changing item
     * quantities or prices locally does not update them.
     */
    @JSONField(name = "total_pay")
    public String totalPay;
    @JSONField(name = "total_price")
    public String totalPrice;
    /**
     * Text, while each item and gift qty is an int; checking that item quantities add up to this
     * needs parsing, such as Integer.parseInt(totalQty).
     */
    @JSONField(name = "total_qty")
    public String totalQty;
    @JSONField(name = "total_real_price")
    public String totalRealPrice;
    /**
     * Two separate keys, tip holding a String and tips holding an object; a payload may fill
     * either one, both or neither, and each stays null when its key is absent.
     */
    public String tip;
    public TipsBean tips;

    /**
     * Read from textual_description; like the other free text fields it is passed through as
     * given.
     */
    @JSONField(name = "textual_description")
    public String textualDescription;
    /**
     * Text from worth_value; no code here formats or validates it.
     */
    @JSONField(name = "worth_value")
    public String worthValue;

    /**
     * A plain String from restrict_tips, unlike tips which is parsed into a TipsBean with a
     * message and a type.
     */
    @JSONField(name = "restrict_tips")
    public String restrictTips;


    /**
     * No annotation, so it is read from the key validator; its type is not declared in this file
     * and is left null when the key is absent.
     */
    public ValidatorBean validator;
    /**
     * Null when the key is absent and empty when the array is empty, so iteration must check for
     * null; element order follows the JSON array.
     */
    @JSONField(name = "pay_channel_list")
    public List<PayChannelListBean> payChannelList;
    /**
     * The field is payDetailList but its JSONField name is pay_detail, and its elements are
     * CostGroupListBean. Search for all three names when tracing it.
     */
    @JSONField(name = "pay_detail")
    public List<CostGroupListBean> payDetailList;
    /**
     * Main branch of the tree: each ShopListBean groups one shop's items, gifts, coupons and
     * marketing entries, and is null rather than empty when the key is missing.
     */
    @JSONField(name = "shop_list")
    public List<ShopListBean> shopList;


    /**
     * Every getter here returns the public field directly, with no default for null and no copy,
     * so a returned list is the same object the bean holds.
     */
    public String getActivityType() {
        return activityType;
    }

    public String getCalculatedAmount() {
        return calculatedAmount;
    }

    public AddressBean getConsignee() {
        return consignee;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public long getCredit() {
        return credit;
    }

    public String getCredit2money() {
        return credit2money;
    }

    public int getEnable() {
        return enable;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightDiscount() {
        return freightDiscount;
    }

    public int getIsAllNewProduct() {
        return isAllNewProduct;
    }

    public int getIsHasCoupon() {
        return isHasCoupon;
    }

    public int getIsStride() {
        return isStride;
    }

    public int getIsUseCredit() {
        return isUseCredit;
    }

    public int getIsUsePayPoint() {
        return isUsePayPoint;
    }

    public String getMarketingDiscount() {
        return marketingDiscount;
    }

    public String getMaxCredit() {
        return maxCredit;
    }

    public String getMaxPayPoints() {
        return maxPayPoints;
    }

    public List<PayChannelListBean> getPayChannelList() {
        return payChannelList;
    }

    public List<CostGroupListBean> getPayDetailList() {
        return payDetailList;
    }

    public int getPayPoints() {
        return payPoints;
    }

    public String getPaypoints2money() {
        return paypoints2money;
    }

    public long getPreDeliveryTime() {
        return preDeliveryTime;
    }

    public String getPublicRealIdentityCard() {
        return publicRealIdentityCard;
    }

    public String getPublicRealName() {
        return publicRealName;
    }

    public String getRealIdentityCard() {
        return realIdentityCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getRestrictTips() {
        return restrictTips;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public String getTextualDescription() {
        return textualDescription;
    }

    public String getTip() {
        return tip;
    }

    public TipsBean getTips() {
        return tips;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public String getTotalRealPrice() {
        return totalRealPrice;
    }

    public ValidatorBean getValidator() {
        return validator;
    }

    public String getWorthValue() {
        return worthValue;
    }

    /**
     * Setters assign without validation; the list setters store the caller's reference, so later
     * changes to that list appear in this bean too.
     */
    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setCalculatedAmount(String calculatedAmount) {
        this.calculatedAmount = calculatedAmount;
    }

    public void setConsignee(AddressBean consignee) {
        this.consignee = consignee;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * Takes a long to match the field; the String fields maxCredit and credit2money are set
     * separately and are not recomputed here.
     */
    public void setCredit(long credit) {
        this.credit = credit;
    }

    public void setCredit2money(String credit2money) {
        this.credit2money = credit2money;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setFreightDiscount(String freightDiscount) {
        this.freightDiscount = freightDiscount;
    }

    public void setIsAllNewProduct(int isAllNewProduct) {
        this.isAllNewProduct = isAllNewProduct;
    }

    public void setIsHasCoupon(int isHasCoupon) {
        this.isHasCoupon = isHasCoupon;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public void setIsUseCredit(int isUseCredit) {
        this.isUseCredit = isUseCredit;
    }

    public void setIsUsePayPoint(int isUsePayPoint) {
        this.isUsePayPoint = isUsePayPoint;
    }

    public void setMarketingDiscount(String marketingDiscount) {
        this.marketingDiscount = marketingDiscount;
    }

    public void setMaxCredit(String maxCredit) {
        this.maxCredit = maxCredit;
    }

    public void setMaxPayPoints(String maxPayPoints) {
        this.maxPayPoints = maxPayPoints;
    }

    /**
     * Stores the given list reference as is; passing null clears the channels and leaves
     * getPayChannelList returning null.
     */
    public void setPayChannelList(List<PayChannelListBean> payChannelList) {
        this.payChannelList = payChannelList;
    }

    /**
     * Accepts the list of CostGroupListBean key/value pairs; no sorting or merging happens, so
     * display order is the order of the list given.
     */
    public void setPayDetailList(List<CostGroupListBean> payDetailList) {
        this.payDetailList = payDetailList;
    }

    public void setPayPoints(int payPoints) {
        this.payPoints = payPoints;
    }

    public void setPaypoints2money(String paypoints2money) {
        this.paypoints2money = paypoints2money;
    }

    public void setPreDeliveryTime(long preDeliveryTime) {
        this.preDeliveryTime = preDeliveryTime;
    }

    public void setPublicRealIdentityCard(String publicRealIdentityCard) {
        this.publicRealIdentityCard = publicRealIdentityCard;
    }

    public void setPublicRealName(String publicRealName) {
        this.publicRealName = publicRealName;
    }

    public void setRealIdentityCard(String realIdentityCard) {
        this.realIdentityCard = realIdentityCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRestrictTips(String restrictTips) {
        this.restrictTips = restrictTips;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public void setTextualDescription(String textualDescription) {
        this.textualDescription = textualDescription;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public void setTotalRealPrice(String totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }

    public void setValidator(ValidatorBean validator) {
        this.validator = validator;
    }

    public void setWorthValue(String worthValue) {
        this.worthValue = worthValue;
    }

    /**
     * Consignee address object; its fields add to whatever BaseAddressParam declares, and unlike
     * the other nested classes it does not list INoProguard in its own declaration.
     */
    public static class AddressBean extends BaseAddressParam {

        public String address;
        /**
         * A long from address_id; 0 when the key is absent.
         */
        @JSONField(name = "address_id")
        public long addressId;
        /**
         * Mobile and tel come from two separate keys; neither is copied into the other when only
         * one is present.
         */
        public String mobile;
        public String name;
        /**
         * Read from real_name inside the address object, so it is independent of the root
         * OrderConfirmBean.realName read from the same key at the top level.
         */
        @JSONField(name = "real_name")
        public String realName;
        public String tel;
        /**
         * The field keeps the is prefix while its accessors are isValid() and setValid(boolean),
         * whose bean property name is valid; the JSON key is fixed as is_valid by the annotation
         * on the field.
         */
        @JSONField(name = "is_valid")
        public boolean isValid;

        public String getAddress() {
            return address;
        }

        public long getAddressId() {
            return addressId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRealName() {
            return realName;
        }

        public String getTel() {
            return tel;
        }

        /**
         * Boolean getter named in the isX form, so bean-style tools see a property named valid and
         * not isValid.
         */
        public boolean isValid() {
            return isValid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressId(long addressId) {
            this.addressId = addressId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * The parameter is named valid, so the field can be assigned without this; it is the only
         * setter in the class whose name does not match its field name.
         */
        public void setValid(boolean valid) {
            isValid = valid;
        }
    }

    /**
     * Each element is a key/value pair of Strings read from the keys key and value, with no
     * annotations; the list keeps the JSON array order and duplicate keys are kept as separate
     * entries.
     */
    public static class CostGroupListBean implements INoProguard {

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
    }

    /**
     * One payment option; isSelect is a String while payType and selectPay are ints, so each needs
     * its own kind of comparison.
     */
    public static class PayChannelListBean implements INoProguard {

        /**
         * Text, not a boolean, so a selection check must compare Strings and handle null when the
         * key is absent.
         */
        @JSONField(name = "is_select")
        public String isSelect;
        @JSONField(name = "channel_name")
        public String channelName;
        /**
         * An int from pay_type; 0 when the key is missing.
         */
        @JSONField(name = "pay_type")
        public int payType;

        /**
         * selectPay is the only field in this type without a JSONField annotation.
         */
        public int selectPay;

        public String getChannelName() {
            return channelName;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public int getPayType() {
            return payType;
        }

        public int getSelectPay() {
            return selectPay;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSelectPay(int selectPay) {
            this.selectPay = selectPay;
        }
    }

    /**
     * Object form of the tips key, with a message and an int type read by their Java names; type
     * is 0 when absent.
     */
    public static class TipsBean implements INoProguard {
        public String message;
        public int type;

        public String getMessage() {
            return message;
        }

        public int getType() {
            return type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One shop group inside shopList; its lists are each null when their key is missing, and no
     * list here is derived from another.
     */
    public static class ShopListBean implements INoProguard {

        /**
         * couponList and selectCouponList hold two different element classes with identical
         * fields, so an entry cannot be moved from one list to the other without copying each
         * field.
         */
        @JSONField(name = "coupon_list")
        public List<CouponListBean> couponList;
        @JSONField(name = "gift_list")
        public List<GiftListBean> giftList;
        /**
         * The shop's items; each ItemListBean has its own specs, tags and activity.
         */
        @JSONField(name = "item_list")
        public List<ItemListBean> itemList;
        @JSONField(name = "marketing_list")
        public List<MarketingListBean> marketingList;
        /**
         * Text from mem_msg, passed through as received.
         */
        @JSONField(name = "mem_msg")
        public String memMsg;
        /**
         * An int, while CouponListBean.shopId and SelectCouponListBean.shopId are Strings;
         * matching a coupon to shop 12 needs String.valueOf(12).equals(coupon.shopId) or a parse
         * of the coupon value.
         */
        @JSONField(name = "shop_id")
        public int shopId;
        @JSONField(name = "shop_name")
        public String shopName;
        /**
         * Per-shop totals as text; nothing here sums item prices or quantities into them or ties
         * them to the order totals.
         */
        @JSONField(name = "shop_total_price")
        public String shopTotalPrice;
        @JSONField(name = "shop_total_qty")
        public String shopTotalQty;
        /**
         * Shop freight as text; the order-wide figure is OrderConfirmBean.freight.
         */
        @JSONField(name = "shop_freight")
        public String shopFreight;

        /**
         * Same field layout and keys as couponList but typed as SelectCouponListBean.
         */
        @JSONField(name = "select_coupon_list")
        public List<SelectCouponListBean> selectCouponList;
        /**
         * Resolves to ShopListBean.ActivityBean declared near the end of this class, not to
         * ItemListBean.ActivityBean, because the latter is visible only inside ItemListBean.
         */
        public ActivityBean activity;


        /**
         * Getters return fields and list references unchanged, and setters store them the same
         * way.
         */
        public ActivityBean getActivity() {
            return activity;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public List<MarketingListBean> getMarketingList() {
            return marketingList;
        }

        public String getMemMsg() {
            return memMsg;
        }

        public List<SelectCouponListBean> getSelectCouponList() {
            return selectCouponList;
        }

        public String getShopFreight() {
            return shopFreight;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopTotalPrice() {
            return shopTotalPrice;
        }

        public String getShopTotalQty() {
            return shopTotalQty;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public void setMarketingList(List<MarketingListBean> marketingList) {
            this.marketingList = marketingList;
        }

        public void setMemMsg(String memMsg) {
            this.memMsg = memMsg;
        }

        public void setSelectCouponList(List<SelectCouponListBean> selectCouponList) {
            this.selectCouponList = selectCouponList;
        }

        public void setShopFreight(String shopFreight) {
            this.shopFreight = shopFreight;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopTotalPrice(String shopTotalPrice) {
            this.shopTotalPrice = shopTotalPrice;
        }

        public void setShopTotalQty(String shopTotalQty) {
            this.shopTotalQty = shopTotalQty;
        }


        /**
         * One marketing entry; all five fields, including the id and type, are Strings from
         * snake_case keys.
         */
        public static class MarketingListBean implements INoProguard {

            /**
             * Text from marketing_credit_price; nothing in this class parses it or relates it to
             * credit.
             */
            @JSONField(name = "marketing_credit_price")
            public String marketingCreditPrice;
            @JSONField(name = "marketing_id")
            public String marketingId;
            @JSONField(name = "marketing_name")
            public String marketingName;
            @JSONField(name = "marketing_type")
            public String marketingType;
            /**
             * Stored as received; the class does not check or build the value.
             */
            @JSONField(name = "marketing_url")
            public String marketingUrl;

            public String getMarketingCreditPrice() {
                return marketingCreditPrice;
            }

            public String getMarketingId() {
                return marketingId;
            }

            public String getMarketingName() {
                return marketingName;
            }

            public String getMarketingType() {
                return marketingType;
            }

            public String getMarketingUrl() {
                return marketingUrl;
            }

            public void setMarketingCreditPrice(String marketingCreditPrice) {
                this.marketingCreditPrice = marketingCreditPrice;
            }

            public void setMarketingId(String marketingId) {
                this.marketingId = marketingId;
            }

            public void setMarketingName(String marketingName) {
                this.marketingName = marketingName;
            }

            public void setMarketingType(String marketingType) {
                this.marketingType = marketingType;
            }

            public void setMarketingUrl(String marketingUrl) {
                this.marketingUrl = marketingUrl;
            }
        }

        /**
         * One gift line; it carries most item fields plus giftPrice, isFree and subItem but has no
         * activity, and its GoodsTagBean and SkuSpecsBean are its own nested classes, separate
         * from ItemListBean's.
         */
        public static class GiftListBean implements INoProguard {


            @JSONField(name = "combine_id")
            public String combineId;
            @JSONField(name = "corner_img")
            public String cornerImg;
            /**
             * An int from cp_seq; 0 when the key is missing.
             */
            @JSONField(name = "cp_seq")
            public int cpSeq;
            /**
             * discount, enable, price and qty have no annotation here, so they are read by their
             * Java names, the same way as in ItemListBean.
             */
            public String discount;
            public int enable;
            /**
             * A long, while the price fields are Strings; it is read from exchange_score.
             */
            @JSONField(name = "exchange_score")
            public long exchangeScore;

            @JSONField(name = "gift_price")
            public String giftPrice;

            @JSONField(name = "goods_name")
            public String goodsName;

            /**
             * Resolves to GiftListBean.GoodsTagBean, so a gift's tag list cannot be assigned to an
             * item's goodsTag without copying.
             */
            @JSONField(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;
            @JSONField(name = "initial_price")
            public String initialPrice;
            /**
             * An int flag from is_free; 0 when the key is absent, the same as an explicit 0.
             */
            @JSONField(name = "is_free")
            public int isFree;
            @JSONField(name = "is_self_support")
            public int isSelfSupport;
            @JSONField(name = "pic_url")
            public String picUrl;
            public String price;
            public int qty;
            @JSONField(name = "real_price")
            public String realPrice;
            /**
             * A product is identified both by String codes from sku_code and spu_code and by long
             * ids from sku_id and spu_id; the two pairs are read independently.
             */
            @JSONField(name = "sku_code")
            public String skuCode;
            @JSONField(name = "sku_id")
            public long skuId;
            /**
             * Resolves to GiftListBean.SkuSpecsBean, not the same-named class inside ItemListBean.
             */
            @JSONField(name = "sku_spec")
            public List<SkuSpecsBean> skuSpec;
            @JSONField(name = "spu_code")
            public String spuCode;
            @JSONField(name = "spu_id")
            public long spuId;
            /**
             * Only gifts carry sub items; null when the key is absent.
             */
            @JSONField(name = "sub_item")
            public List<SubItemListBean> subItem;


            public String getCombineId() {
                return combineId;
            }

            public String getCornerImg() {
                return cornerImg;
            }

            public int getCpSeq() {
                return cpSeq;
            }

            public String getDiscount() {
                return discount;
            }

            public int getEnable() {
                return enable;
            }

            public long getExchangeScore() {
                return exchangeScore;
            }

            public String getGiftPrice() {
                return giftPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public List<GoodsTagBean> getGoodsTag() {
                return goodsTag;
            }

            public String getInitialPrice() {
                return initialPrice;
            }

            public int getIsFree() {
                return isFree;
            }

            public int getIsSelfSupport() {
                return isSelfSupport;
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

            public long getSkuId() {
                return skuId;
            }

            public List<SkuSpecsBean> getSkuSpec() {
                return skuSpec;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public long getSpuId() {
                return spuId;
            }

            public List<SubItemListBean> getSubItem() {
                return subItem;
            }

            public void setCombineId(String combineId) {
                this.combineId = combineId;
            }

            public void setCornerImg(String cornerImg) {
                this.cornerImg = cornerImg;
            }

            public void setCpSeq(int cpSeq) {
                this.cpSeq = cpSeq;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public void setExchangeScore(long exchangeScore) {
                this.exchangeScore = exchangeScore;
            }

            public void setGiftPrice(String giftPrice) {
                this.giftPrice = giftPrice;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                this.goodsTag = goodsTag;
            }

            public void setInitialPrice(String initialPrice) {
                this.initialPrice = initialPrice;
            }

            /**
             * The parameter is named free, so the field is assigned without this; the same pattern
             * appears in setIsSelfSupport below.
             */
            public void setIsFree(int free) {
                isFree = free;
            }

            public void setIsSelfSupport(int selfSupport) {
                isSelfSupport = selfSupport;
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

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public void setSkuSpec(List<SkuSpecsBean> skuSpec) {
                this.skuSpec = skuSpec;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public void setSpuId(long spuId) {
                this.spuId = spuId;
            }

            public void setSubItem(List<SubItemListBean> subItem) {
                this.subItem = subItem;
            }

            /**
             * A name and quantity pair inside a gift.
             */
            public static class SubItemListBean implements INoProguard {

                @JSONField(name = "goods_name")
                public String goodsName;
                /**
                 * Annotated with the same name as the field, which keeps the key qty even if the
                 * Java field is renamed.
                 */
                @JSONField(name = "qty")
                public int qty;


                public String getGoodsName() {
                    return goodsName;
                }

                public int getQty() {
                    return qty;
                }


                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setQty(int qty) {
                    this.qty = qty;
                }
            }

            /**
             * Wraps one tag string, read by its Java name tag.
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

            /**
             * Six spec fields, all Strings, ids included; this class is the one GiftListBean uses.
             */
            public static class SkuSpecsBean implements INoProguard {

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
         * One purchased item line; unlike GiftListBean it has an activity and lacks giftPrice,
         * isFree and subItem.
         */
        public static class ItemListBean implements INoProguard {


            @JSONField(name = "combine_id")
            public String combineId;
            @JSONField(name = "corner_img")
            public String cornerImg;
            @JSONField(name = "cp_seq")
            public int cpSeq;
            /**
             * Resolves to ItemListBean.GoodsTagBean declared below, so it differs in type from the
             * gift tags.
             */
            @JSONField(name = "goods_tag")
            public List<GoodsTagBean> goodsTag;
            /**
             * Resolves to ItemListBean.SkuSpecsBean, so it differs in type from the gift specs.
             */
            @JSONField(name = "sku_spec")
            public List<SkuSpecsBean> skuSpec;
            @JSONField(name = "goods_name")
            public String goodsName;
            @JSONField(name = "initial_price")
            public String initialPrice;
            @JSONField(name = "is_self_support")
            public int isSelfSupport;
            @JSONField(name = "pic_url")
            public String picUrl;
            @JSONField(name = "real_price")
            public String realPrice;
            @JSONField(name = "sku_code")
            public String skuCode;
            /**
             * Long ids from sku_id and spu_id sit beside the String codes sku_code and spu_code,
             * as in GiftListBean.
             */
            @JSONField(name = "sku_id")
            public long skuId;
            @JSONField(name = "spu_code")
            public String spuCode;
            @JSONField(name = "spu_id")
            public long spuId;
            /**
             * A long from exchange_score; 0 when the key is missing.
             */
            @JSONField(name = "exchange_score")
            public long exchangeScore;


            /**
             * discount, enable, price, qty and activity carry no JSONField annotation, unlike the fields
             * above.
             */
            public String discount;
            public int enable;
            public String price;
            public int qty;
            /**
             * Inside ItemListBean the simple name resolves to the innermost
             * ItemListBean.ActivityBean, which shadows ShopListBean.ActivityBean, so an item
             * activity and a shop activity are not assignable to each other.
             */
            public ActivityBean activity;


            /**
             * Returns ItemListBean.ActivityBean; code outside this class must name it by that
             * qualified name.
             */
            public ActivityBean getActivity() {
                return activity;
            }

            public String getCombineId() {
                return combineId;
            }

            public String getCornerImg() {
                return cornerImg;
            }

            public int getCpSeq() {
                return cpSeq;
            }

            public String getDiscount() {
                return discount;
            }

            public int getEnable() {
                return enable;
            }

            public long getExchangeScore() {
                return exchangeScore;
            }

            public List<GoodsTagBean> getGoodsTag() {
                return goodsTag;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getInitialPrice() {
                return initialPrice;
            }

            public int getIsSelfSupport() {
                return isSelfSupport;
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

            public List<SkuSpecsBean> getSkuSpec() {
                return skuSpec;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public long getSkuId() {
                return skuId;
            }

            public String getSpuCode() {
                return spuCode;
            }

            public long getSpuId() {
                return spuId;
            }


            public void setActivity(ActivityBean activity) {
                this.activity = activity;
            }

            public void setCombineId(String combineId) {
                this.combineId = combineId;
            }

            public void setCornerImg(String cornerImg) {
                this.cornerImg = cornerImg;
            }

            public void setCpSeq(int cpSeq) {
                this.cpSeq = cpSeq;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public void setExchangeScore(long exchangeScore) {
                this.exchangeScore = exchangeScore;
            }

            public void setGoodsTag(List<GoodsTagBean> goodsTag) {
                this.goodsTag = goodsTag;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setInitialPrice(String initialPrice) {
                this.initialPrice = initialPrice;
            }

            /**
             * The parameter selfSupport differs from the field name, so no this is needed.
             */
            public void setIsSelfSupport(int selfSupport) {
                isSelfSupport = selfSupport;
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

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public void setSkuSpec(List<SkuSpecsBean> skuSpec) {
                this.skuSpec = skuSpec;
            }

            public void setSpuCode(String spuCode) {
                this.spuCode = spuCode;
            }

            public void setSpuId(long spuId) {
                this.spuId = spuId;
            }


            /**
             * A separate class from GiftListBean.GoodsTagBean with the same single tag field;
             * converting between them means copying tag.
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


            /**
             * Same four fields and keys as ShopListBean.ActivityBean but an unrelated type;
             * converting means copying each field.
             */
            public static class ActivityBean implements INoProguard {

                /**
                 * activityId is an int while activityType is a String; an absent id reads as 0.
                 */
                @JSONField(name = "activity_id")
                public int activityId;
                @JSONField(name = "activity_name")
                public String activityName;
                @JSONField(name = "activity_price")
                public String activityPrice;
                @JSONField(name = "activity_type")
                public String activityType;

                public int getActivityId() {
                    return activityId;
                }

                public String getActivityName() {
                    return activityName;
                }

                public String getActivityPrice() {
                    return activityPrice;
                }

                public String getActivityType() {
                    return activityType;
                }


                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public void setActivityPrice(String activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public void setActivityType(String activityType) {
                    this.activityType = activityType;
                }
            }

            /**
             * Separate from GiftListBean.SkuSpecsBean despite identical fields and keys.
             */
            public static class SkuSpecsBean implements INoProguard {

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
         * An available coupon for a shop; all seven fields are Strings, including the ids and the
         * price.
         */
        public static class CouponListBean implements INoProguard {
            @JSONField(name = "coupon_active_time")
            public String couponActiveTime;
            @JSONField(name = "coupon_id")
            public String couponId;
            @JSONField(name = "coupon_name")
            public String couponName;
            @JSONField(name = "coupon_price")
            public String couponPrice;
            @JSONField(name = "coupon_type_id")
            public String couponTypeId;
            @JSONField(name = "coupon_type_name")
            public String couponTypeName;
            /**
             * A String shop id, whereas ShopListBean.shopId is an int; see the conversion needed
             * there.
             */
            @JSONField(name = "shop_id")
            public String shopId;

            public String getCouponActiveTime() {
                return couponActiveTime;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public String getCouponTypeId() {
                return couponTypeId;
            }

            public String getCouponTypeName() {
                return couponTypeName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setCouponActiveTime(String couponActiveTime) {
                this.couponActiveTime = couponActiveTime;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public void setCouponTypeId(String couponTypeId) {
                this.couponTypeId = couponTypeId;
            }

            public void setCouponTypeName(String couponTypeName) {
                this.couponTypeName = couponTypeName;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }

        /**
         * Same seven keys and String types as CouponListBean, but a distinct class used only by
         * selectCouponList.
         */
        public static class SelectCouponListBean implements INoProguard {

            @JSONField(name = "coupon_active_time")
            public String couponActiveTime;
            @JSONField(name = "coupon_id")
            public String couponId;
            @JSONField(name = "coupon_name")
            public String couponName;
            @JSONField(name = "coupon_price")
            public String couponPrice;
            @JSONField(name = "coupon_type_id")
            public String couponTypeId;
            @JSONField(name = "coupon_type_name")
            public String couponTypeName;
            @JSONField(name = "shop_id")
            public String shopId;

            public String getCouponActiveTime() {
                return couponActiveTime;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public String getCouponTypeId() {
                return couponTypeId;
            }

            public String getCouponTypeName() {
                return couponTypeName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setCouponActiveTime(String couponActiveTime) {
                this.couponActiveTime = couponActiveTime;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public void setCouponTypeId(String couponTypeId) {
                this.couponTypeId = couponTypeId;
            }

            public void setCouponTypeName(String couponTypeName) {
                this.couponTypeName = couponTypeName;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }

        /**
         * The activity type used by ShopListBean.activity, with the same keys as
         * ItemListBean.ActivityBean.
         */
        public static class ActivityBean implements INoProguard {

            @JSONField(name = "activity_id")
            public int activityId;
            @JSONField(name = "activity_name")
            public String activityName;
            @JSONField(name = "activity_price")
            public String activityPrice;
            @JSONField(name = "activity_type")
            public String activityType;

            public int getActivityId() {
                return activityId;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }
        }
    }
}
