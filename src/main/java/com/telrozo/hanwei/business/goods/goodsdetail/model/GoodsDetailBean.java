/*
 * Holds one goods detail response as parsed by fastjson, with each public field bound to its JSON
 * key through @JSONField and each nested static class modelling a nested object or array of the
 * same payload. The root carries product-level flags and texts, one ActivityBean, one
 * CurrGoodsSkuBean, one SupplierBean and one InterceptInfoBean, plus lists of PromotionsBean and
 * GoodsSkuPackageBean. CurrGoodsSkuBean in turn holds gallery images, its own spec list, a
 * GroupBuyBean and a GoodsLabelBean, and PromotionsBean nests gift tiers down to suit lines.
 * Getters only return fields and setters only overwrite them, with no checks or conversions. A key
 * missing from the JSON leaves its field at the Java default: 0, null, or -1 for isSee.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Root bean of the payload. Every field is public and also has a getter and setter, so values can
 * be read or replaced either way, and neither route validates anything. Two SKU ids are held:
 * skuId here and currGoodsSku.skuId. They are filled from separate keys, and nothing in this class
 * keeps them equal.
 */
public class GoodsDetailBean implements INoProguard {

    /**
     * Product-level id stored as long. It stays 0 when "spu_id" is absent, so 0 cannot be told
     * apart from a missing key.
     */
    @JSONField(name = "spu_id")
    public long spuId;
    @JSONField(name = "goods_name")
    public String goodsName;
    /**
     * The int flags in this class (isSelfSupport, isSellOut, isBuy, isProbationAgent, isStride)
     * are stored as received. Nothing here maps them to booleans, so values other than 0 and 1
     * pass through unchanged.
     */
    @JSONField(name = "is_self_support")
    public int isSelfSupport;
    @JSONField(name = "details")
    public String details;
    @JSONField(name = "member_level")
    public int memberLevel;
    /**
     * This sold-out flag is separate from CurrGoodsSkuBean.isSellOut, which is read from its own
     * "is_sell_out" key inside the SKU object. The two can disagree, and no precedence is set
     * here.
     */
    @JSONField(name = "is_sell_out")
    public int isSellOut;
    @JSONField(name = "activity")
    public ActivityBean activity;
    /**
     * Null when "curr_goods_sku" is missing, and getCurrGoodsSku returns it unchecked, so callers
     * must guard before reading prices or stock from it.
     */
    @JSONField(name = "curr_goods_sku")
    public CurrGoodsSkuBean currGoodsSku;
    /**
     * Filled from the top-level "sku_id" only; it is not derived from currGoodsSku.
     */
    @JSONField(name = "sku_id")
    public long skuId;
    @JSONField(name = "is_buy")
    public int isBuy;
    @JSONField(name = "is_probation_agent")
    public int isProbationAgent;
    @JSONField(name = "supplier")
    public SupplierBean supplier;
    @JSONField(name = "import_tax_explain")
    public String importTaxExplain;
    @JSONField(name = "subhead")
    public String subhead;
    @JSONField(name = "goods_QRcode")
    public String goodsQRcode;
    @JSONField(name = "suit_type")
    public int suitType;
    @JSONField(name = "is_stride")
    public int isStride;
    /**
     * The -1 initializer survives parsing when "is_see" is absent, because the parser assigns only
     * the keys it finds. This separates "not sent" from a sent 0. For example, {"spu_id":5} gives
     * isSee -1 but isBuy 0.
     */
    @JSONField(name = "is_see")
    public int isSee = -1;
    /**
     * Null unless the payload sends "intercept_info". Its own addCart and buyNow ints are separate
     * from the flags on this class.
     */
    @JSONField(name = "intercept_info")
    public InterceptInfoBean interceptInfo;
    @JSONField(name = "invisible_tips")
    public String invisibleTips;
    /**
     * Null when "promotions" is absent and empty when it is sent as []. Callers must handle both
     * cases.
     */
    @JSONField(name = "promotions")
    public List<PromotionsBean> promotions;
    /**
     * The type here is the top-level GoodsSkuPackageBean (key, type, value, items).
     * CurrGoodsSkuBean.goodsSkuPackage reads the same key name into a different class with spec
     * fields.
     */
    @JSONField(name = "goods_sku_package")
    public List<GoodsSkuPackageBean> goodsSkuPackage;

    /**
     * The getters below return the stored references, not copies. Changing a returned list or
     * nested bean changes this bean as well.
     */
    public ActivityBean getActivity() {
        return activity;
    }

    public CurrGoodsSkuBean getCurrGoodsSku() {
        return currGoodsSku;
    }

    public String getDetails() {
        return details;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsQRcode() {
        return goodsQRcode;
    }

    public List<GoodsSkuPackageBean> getGoodsSkuPackage() {
        return goodsSkuPackage;
    }

    public String getImportTaxExplain() {
        return importTaxExplain;
    }

    public InterceptInfoBean getInterceptInfo() {
        return interceptInfo;
    }

    public String getInvisibleTips() {
        return invisibleTips;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getIsProbationAgent() {
        return isProbationAgent;
    }

    public int getIsSee() {
        return isSee;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public int getIsStride() {
        return isStride;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public String getSubhead() {
        return subhead;
    }

    public int getSuitType() {
        return suitType;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    /**
     * The setters store the given reference as is. Passing null clears the field, and nothing is
     * copied or validated.
     */
    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setCurrGoodsSku(CurrGoodsSkuBean currGoodsSku) {
        this.currGoodsSku = currGoodsSku;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsQRcode(String goodsQRcode) {
        this.goodsQRcode = goodsQRcode;
    }

    public void setGoodsSkuPackage(List<GoodsSkuPackageBean> goodsSkuPackage) {
        this.goodsSkuPackage = goodsSkuPackage;
    }

    public void setImportTaxExplain(String importTaxExplain) {
        this.importTaxExplain = importTaxExplain;
    }

    public void setInterceptInfo(InterceptInfoBean interceptInfo) {
        this.interceptInfo = interceptInfo;
    }

    public void setInvisibleTips(String invisibleTips) {
        this.invisibleTips = invisibleTips;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsProbationAgent(int isProbationAgent) {
        this.isProbationAgent = isProbationAgent;
    }

    public void setIsSee(int isSee) {
        this.isSee = isSee;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public void setIsSellOut(int isSellOut) {
        this.isSellOut = isSellOut;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public void setSuitType(int suitType) {
        this.suitType = suitType;
    }

    public void setSupplier(SupplierBean supplier) {
        this.supplier = supplier;
    }

    /**
     * Prints only a subset of fields. importTaxExplain, subhead, goodsQRcode, suitType, isStride,
     * isSee and invisibleTips are left out. ActivityBean defines no toString, so activity prints
     * as the default class-name-and-hash form, and any null nested bean or list prints as "null".
     * For example, an empty bean starts "GoodsDetailBean{spuId=0, goodsName='null', ...".
     */
    @Override
    public String toString() {
        return "GoodsDetailBean{" +
                "spuId=" + spuId +
                ", goodsName='" + goodsName + '\'' +
                ", isSelfSupport=" + isSelfSupport +
                ", details='" + details + '\'' +
                ", memberLevel=" + memberLevel +
                ", isSellOut=" + isSellOut +
                ", activity=" + activity +
                ", currGoodsSku=" + currGoodsSku +
                ", skuId=" + skuId +
                ", promotions=" + promotions +
                ", goodsSkuPackage=" + goodsSkuPackage +
                ", isBuy=" + isBuy +
                ", isProbationAgent=" + isProbationAgent +
                ", supplier=" + supplier +
                ", interceptInfo=" + interceptInfo +
                '}';
    }

    /**
     * The activity attached to the goods: names, images, time bounds, join counts and a
     * per-activity purchase limit. It has no toString override, so printing it shows only Object's
     * default form.
     */
    public static class ActivityBean implements INoProguard  {

        @JSONField(name = "activity_type")
        public String activityType;
        @JSONField(name = "bg_img")
        public String bgImg;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "free_shipping")
        public int freeShipping;
        @JSONField(name = "description")
        public String description;
        /**
         * endTime and startTime are longs whose unit is not fixed by this class. The payload also
         * sends its own "now" value; nothing here compares the three.
         */
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "start_time")
        public long startTime;
        @JSONField(name = "is_join")
        public int isJoin;
        @JSONField(name = "is_manage")
        public int isManage;
        /**
         * joinNumber, purchaseLimitNumber and remainingCount are independent ints. Nothing here
         * checks that they are consistent, so a remaining count larger than the limit would be
         * kept unchanged.
         */
        @JSONField(name = "join_number")
        public int joinNumber;
        /**
         * purchase_limit_number also appears in CurrGoodsSkuBean and GroupBuyBean. Each is read
         * from its own object, and no rule here picks among them.
         */
        @JSONField(name = "purchase_limit_number")
        public int purchaseLimitNumber;
        @JSONField(name = "now")
        public long now;
        @JSONField(name = "remaining_count")
        public int remainingCount;
        @JSONField(name = "flow_img")
        public String flowImg;
        /**
         * A long value like the time bounds above. It is 0 when the key is missing, the same as a
         * sent 0.
         */
        @JSONField(name = "esti_delivery_time")
        public long estiDeliveryTime;
        @JSONField(name = "show_countdown")
        public int showCountdown;
        /**
         * Held as long here, while CurrGoodsSkuBean.applyId is an int. Copying this value into
         * that field would need a narrowing cast.
         */
        @JSONField(name = "apply_id")
        public long applyId;
        @JSONField(name = "left_corner_img")
        public String leftCornerImg;
        @JSONField(name = "activity_id")
        public long activityId;
        /**
         * A list of boxed Integers, so elements may be null and unboxing them would throw. The
         * list itself is null when "user_level" is missing.
         */
        @JSONField(name = "user_level")
        public List<Integer> userLevel;

        public long getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public long getApplyId() {
            return applyId;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getDescription() {
            return description;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getEstiDeliveryTime() {
            return estiDeliveryTime;
        }

        public String getFlowImg() {
            return flowImg;
        }

        public int getFreeShipping() {
            return freeShipping;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public int getIsManage() {
            return isManage;
        }

        public int getJoinNumber() {
            return joinNumber;
        }

        public String getLeftCornerImg() {
            return leftCornerImg;
        }

        public String getName() {
            return name;
        }

        public long getNow() {
            return now;
        }

        public int getPurchaseLimitNumber() {
            return purchaseLimitNumber;
        }

        public int getRemainingCount() {
            return remainingCount;
        }

        public int getShowCountdown() {
            return showCountdown;
        }

        public long getStartTime() {
            return startTime;
        }

        public List<Integer> getUserLevel() {
            return userLevel;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setApplyId(long applyId) {
            this.applyId = applyId;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEstiDeliveryTime(long estiDeliveryTime) {
            this.estiDeliveryTime = estiDeliveryTime;
        }

        public void setFlowImg(String flowImg) {
            this.flowImg = flowImg;
        }

        public void setFreeShipping(int freeShipping) {
            this.freeShipping = freeShipping;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public void setIsManage(int isManage) {
            this.isManage = isManage;
        }

        public void setJoinNumber(int joinNumber) {
            this.joinNumber = joinNumber;
        }

        public void setLeftCornerImg(String leftCornerImg) {
            this.leftCornerImg = leftCornerImg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNow(long now) {
            this.now = now;
        }

        public void setPurchaseLimitNumber(int purchaseLimitNumber) {
            this.purchaseLimitNumber = purchaseLimitNumber;
        }

        public void setRemainingCount(int remainingCount) {
            this.remainingCount = remainingCount;
        }

        public void setShowCountdown(int showCountdown) {
            this.showCountdown = showCountdown;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setUserLevel(List<Integer> userLevel) {
            this.userLevel = userLevel;
        }
    }

    /**
     * The currently selected SKU: display prices, limits, stock, gallery images, spec pairs,
     * group-buy prices and a label. The nested classes declared inside it take precedence over
     * same-named classes of the outer bean for every type reference written within this class.
     */
    public static class CurrGoodsSkuBean implements INoProguard  {

        @JSONField(name = "sku_id")
        public long skuId;
        /**
         * Prices in this class are kept as Strings exactly as received and are never parsed here.
         * Each is null when its key is absent, so any arithmetic has to parse and null-check
         * first.
         */
        @JSONField(name = "marking_price")
        public String markingPrice;
        @JSONField(name = "selling_price")
        public String sellingPrice;
        @JSONField(name = "vip_price")
        public String vipPrice;
        @JSONField(name = "agent_price")
        public String agentPrice;
        /**
         * Stored as long while the price strings next to it are text. This pairing is repeated in
         * GroupBuyBean.
         */
        @JSONField(name = "exchange_score")
        public long exchangeScore;
        @JSONField(name = "exchange_price")
        public String exchangePrice;
        @JSONField(name = "shop_price")
        public String shopPrice;
        @JSONField(name = "share_price")
        public String sharePrice;
        /**
         * worthValue is an int, unlike the String prices beside it.
         */
        @JSONField(name = "worth_value")
        public int worthValue;
        @JSONField(name = "purchase_limit_number")
        public int purchaseLimitNumber;
        @JSONField(name = "floor_price")
        public String floorPrice;
        @JSONField(name = "unit")
        public String unit;
        @JSONField(name = "is_listing")
        public int isListing;
        @JSONField(name = "is_new_goods")
        public int isNewGoods;
        @JSONField(name = "is_qualified")
        public int isQualified;
        @JSONField(name = "is_sell_out")
        public int isSellOut;
        /**
         * Stock as an int. It is not compared with purchaseLimitNumber or purchaseMoqNumber
         * anywhere in this class.
         */
        @JSONField(name = "stock_number")
        public int stockNumber;
        /**
         * Each entry holds a big and a small image string. The list is null when "goods_gallery"
         * is absent.
         */
        @JSONField(name = "goods_gallery")
        public List<GoodsGalleryBean> goodsGallery;
        /**
         * Within CurrGoodsSkuBean, the simple name GoodsSkuPackageBean resolves to the member
         * class declared below (specId, specName, specValueId, specValue), not to the outer
         * GoodsDetailBean.GoodsSkuPackageBean. So the same JSON key yields a different shape here
         * than at the root, and moving or renaming either class changes which one this field
         * binds.
         */
        @JSONField(name = "goods_sku_package")
        public List<GoodsSkuPackageBean> goodsSkuPackage;
        /**
         * Null unless the SKU sends a "group_buy" object.
         */
        @JSONField(name = "group_buy")
        public GroupBuyBean groupBuy;
        @JSONField(name = "ono")
        public String ono;
        @JSONField(name = "osl_seq")
        public String oslSeq;
        @JSONField(name = "import_tax")
        public String importTax;
        /**
         * The int twin of sellingPrice, read from its own key. The two are parsed separately, so
         * they can differ, and nothing here reconciles them.
         */
        @JSONField(name = "selling_price_val")
        public int sellingPriceVal;
        @JSONField(name = "left_corner_img")
        public String leftCornerImg;
        @JSONField(name = "bargain_status")
        public int bargainStatus;
        /**
         * An int here, while ActivityBean.applyId is a long. A value above Integer.MAX_VALUE
         * cannot be held by this field.
         */
        @JSONField(name = "apply_id")
        public int applyId;
        @JSONField(name = "purchase_moq_number")
        public int purchaseMoqNumber;
        /**
         * Null when "goods_label" is absent. The label object only carries an icon string.
         */
        @JSONField(name = "goods_label")
        public GoodsLabelBean goodsLabel;


        public String getAgentPrice() {
            return agentPrice;
        }

        public int getApplyId() {
            return applyId;
        }

        public int getBargainStatus() {
            return bargainStatus;
        }

        public String getExchangePrice() {
            return exchangePrice;
        }

        public long getExchangeScore() {
            return exchangeScore;
        }

        public String getFloorPrice() {
            return floorPrice;
        }

        public List<GoodsGalleryBean> getGoodsGallery() {
            return goodsGallery;
        }

        public GoodsLabelBean getGoodsLabel() {
            return goodsLabel;
        }

        public List<GoodsSkuPackageBean> getGoodsSkuPackage() {
            return goodsSkuPackage;
        }

        public GroupBuyBean getGroupBuy() {
            return groupBuy;
        }

        public String getImportTax() {
            return importTax;
        }

        public int getIsListing() {
            return isListing;
        }

        public int getIsNewGoods() {
            return isNewGoods;
        }

        public int getIsQualified() {
            return isQualified;
        }

        public int getIsSellOut() {
            return isSellOut;
        }

        public String getLeftCornerImg() {
            return leftCornerImg;
        }

        public String getMarkingPrice() {
            return markingPrice;
        }

        public String getOno() {
            return ono;
        }

        public String getOslSeq() {
            return oslSeq;
        }

        public int getPurchaseLimitNumber() {
            return purchaseLimitNumber;
        }

        public int getPurchaseMoqNumber() {
            return purchaseMoqNumber;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public int getSellingPriceVal() {
            return sellingPriceVal;
        }

        public String getSharePrice() {
            return sharePrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public long getSkuId() {
            return skuId;
        }

        public int getStockNumber() {
            return stockNumber;
        }

        public String getUnit() {
            return unit;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getWorthValue() {
            return worthValue;
        }

        public void setAgentPrice(String agentPrice) {
            this.agentPrice = agentPrice;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setBargainStatus(int bargainStatus) {
            this.bargainStatus = bargainStatus;
        }

        public void setExchangePrice(String exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public void setExchangeScore(long exchangeScore) {
            this.exchangeScore = exchangeScore;
        }

        public void setFloorPrice(String floorPrice) {
            this.floorPrice = floorPrice;
        }

        public void setGoodsGallery(List<GoodsGalleryBean> goodsGallery) {
            this.goodsGallery = goodsGallery;
        }

        public void setGoodsLabel(GoodsLabelBean goodsLabel) {
            this.goodsLabel = goodsLabel;
        }

        public void setGoodsSkuPackage(List<GoodsSkuPackageBean> goodsSkuPackage) {
            this.goodsSkuPackage = goodsSkuPackage;
        }

        public void setGroupBuy(GroupBuyBean groupBuy) {
            this.groupBuy = groupBuy;
        }

        public void setImportTax(String importTax) {
            this.importTax = importTax;
        }

        public void setIsListing(int isListing) {
            this.isListing = isListing;
        }

        public void setIsNewGoods(int isNewGoods) {
            this.isNewGoods = isNewGoods;
        }

        public void setIsQualified(int isQualified) {
            this.isQualified = isQualified;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public void setLeftCornerImg(String leftCornerImg) {
            this.leftCornerImg = leftCornerImg;
        }

        public void setMarkingPrice(String markingPrice) {
            this.markingPrice = markingPrice;
        }

        public void setOno(String ono) {
            this.ono = ono;
        }

        public void setOslSeq(String oslSeq) {
            this.oslSeq = oslSeq;
        }

        public void setPurchaseLimitNumber(int purchaseLimitNumber) {
            this.purchaseLimitNumber = purchaseLimitNumber;
        }

        public void setPurchaseMoqNumber(int purchaseMoqNumber) {
            this.purchaseMoqNumber = purchaseMoqNumber;
        }

        public void setSellingPrice(String sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setSellingPriceVal(int sellingPriceVal) {
            this.sellingPriceVal = sellingPriceVal;
        }

        public void setSharePrice(String sharePrice) {
            this.sharePrice = sharePrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setWorthValue(int worthValue) {
            this.worthValue = worthValue;
        }

        /**
         * Prints skuId, the price strings, exchangeScore, worthValue, purchaseLimitNumber, unit,
         * isListing, stockNumber and the three nested values. isNewGoods, isQualified, isSellOut,
         * ono, oslSeq, importTax, sellingPriceVal, leftCornerImg, bargainStatus, applyId,
         * purchaseMoqNumber and goodsLabel are left out. Gallery entries print in Object's default
         * form because GoodsGalleryBean has no toString.
         */
        @Override
        public String toString() {
            return "CurrGoodsSkuBean{" +
                    "skuId=" + skuId +
                    ", markingPrice='" + markingPrice + '\'' +
                    ", sellingPrice='" + sellingPrice + '\'' +
                    ", vipPrice='" + vipPrice + '\'' +
                    ", agentPrice='" + agentPrice + '\'' +
                    ", exchangeScore=" + exchangeScore +
                    ", exchangePrice='" + exchangePrice + '\'' +
                    ", shopPrice='" + shopPrice + '\'' +
                    ", sharePrice='" + sharePrice + '\'' +
                    ", worthValue=" + worthValue +
                    ", purchaseLimitNumber=" + purchaseLimitNumber +
                    ", floorPrice='" + floorPrice + '\'' +
                    ", unit='" + unit + '\'' +
                    ", isListing=" + isListing +
                    ", stockNumber=" + stockNumber +
                    ", goodsGallery=" + goodsGallery +
                    ", goodsSkuPackage=" + goodsSkuPackage +
                    ", groupBuy=" + groupBuy +
                    '}';
        }

        /**
         * Unlike every other annotated field, the Java name here is snake case (icon_url) while
         * the bound JSON key "iconUrl" is camel case. The accessors follow the Java name, as
         * getIcon_url and setIcon_url.
         */
        public static class GoodsLabelBean implements INoProguard  {
            @JSONField(name = "iconUrl")
            public String icon_url;

            public String getIcon_url() {
                return icon_url;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }


        }

        /**
         * One gallery entry with a big and a small image string. Either may be null independently,
         * and the class has no toString.
         */
        public static class GoodsGalleryBean implements INoProguard  {

            @JSONField(name = "big")
            public String big;
            @JSONField(name = "small")
            public String small;

            public String getBig() {
                return big;
            }

            public String getSmall() {
                return small;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public void setSmall(String small) {
                this.small = small;
            }
        }

        /**
         * One spec pair of the current SKU: a spec id and name with a chosen value id and value
         * text. The same simple name is used by the outer GoodsDetailBean.GoodsSkuPackageBean,
         * which has a different shape.
         */
        public static class GoodsSkuPackageBean implements INoProguard  {

            @JSONField(name = "spec_id")
            public long specId;
            @JSONField(name = "spec_name")
            public String specName;
            @JSONField(name = "spec_value_id")
            public long specValueId;
            @JSONField(name = "spec_value")
            public String specValue;

            public long getSpecId() {
                return specId;
            }

            public String getSpecName() {
                return specName;
            }

            public String getSpecValue() {
                return specValue;
            }

            public long getSpecValueId() {
                return specValueId;
            }

            public void setSpecId(long specId) {
                this.specId = specId;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public void setSpecValueId(long specValueId) {
                this.specValueId = specValueId;
            }

            /**
             * Prints all four fields. For example, specId 3, specName Color, specValueId 12 and
             * specValue Red give GoodsSkuPackageBean{specId=3, specName='Color', specValueId=12,
             * specValue='Red'}.
             */
            @Override
            public String toString() {
                return "GoodsSkuPackageBean{" +
                        "specId=" + specId +
                        ", specName='" + specName + '\'' +
                        ", specValueId=" + specValueId +
                        ", specValue='" + specValue + '\'' +
                        '}';
            }
        }

        /**
         * Group-buy pricing for the SKU. It repeats the price, score, limit and stock fields of
         * CurrGoodsSkuBean under its own keys, and adds groupManagePrice, isNewComer and a long
         * key. Values here never override the SKU's own fields inside this class.
         */
        public static class GroupBuyBean implements INoProguard  {

            @JSONField(name = "is_new_comer")
            public int isNewComer;
            @JSONField(name = "marking_price")
            public String markingPrice;
            @JSONField(name = "group_manage_price")
            public String groupManagePrice;
            @JSONField(name = "selling_price")
            public String sellingPrice;
            @JSONField(name = "vip_price")
            public String vipPrice;
            @JSONField(name = "agent_price")
            public String agentPrice;
            @JSONField(name = "exchange_score")
            public long exchangeScore;
            @JSONField(name = "exchange_price")
            public String exchangePrice;
            @JSONField(name = "worth_value")
            public int worthValue;
            @JSONField(name = "purchase_limit_number")
            public int purchaseLimitNumber;
            /**
             * A long read from the "key" entry of the group_buy object. No meaning is assigned to
             * it in this class.
             */
            @JSONField(name = "key")
            public long key;
            @JSONField(name = "stock_number")
            public int stockNumber;
            /**
             * An int twin of the sellingPrice string in this object. It is parsed independently of
             * that string.
             */
            @JSONField(name = "selling_price_val")
            public int sellingPriceVal;

            public String getAgentPrice() {
                return agentPrice;
            }

            public String getExchangePrice() {
                return exchangePrice;
            }

            public long getExchangeScore() {
                return exchangeScore;
            }

            public String getGroupManagePrice() {
                return groupManagePrice;
            }

            public int getIsNewComer() {
                return isNewComer;
            }

            public long getKey() {
                return key;
            }

            public String getMarkingPrice() {
                return markingPrice;
            }

            public int getPurchaseLimitNumber() {
                return purchaseLimitNumber;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public int getSellingPriceVal() {
                return sellingPriceVal;
            }

            public int getStockNumber() {
                return stockNumber;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public int getWorthValue() {
                return worthValue;
            }

            public void setAgentPrice(String agentPrice) {
                this.agentPrice = agentPrice;
            }

            public void setExchangePrice(String exchangePrice) {
                this.exchangePrice = exchangePrice;
            }

            public void setExchangeScore(long exchangeScore) {
                this.exchangeScore = exchangeScore;
            }

            public void setGroupManagePrice(String groupManagePrice) {
                this.groupManagePrice = groupManagePrice;
            }

            public void setIsNewComer(int isNewComer) {
                this.isNewComer = isNewComer;
            }

            public void setKey(long key) {
                this.key = key;
            }

            public void setMarkingPrice(String markingPrice) {
                this.markingPrice = markingPrice;
            }

            public void setPurchaseLimitNumber(int purchaseLimitNumber) {
                this.purchaseLimitNumber = purchaseLimitNumber;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public void setSellingPriceVal(int sellingPriceVal) {
                this.sellingPriceVal = sellingPriceVal;
            }

            public void setStockNumber(int stockNumber) {
                this.stockNumber = stockNumber;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }

            public void setWorthValue(int worthValue) {
                this.worthValue = worthValue;
            }

            /**
             * isNewComer and sellingPriceVal are left out. worthValue is printed inside quotes, so
             * worthValue 5 shows as worthValue='5' while key 7 shows as key=7.
             */
            @Override
            public String toString() {
                return "GroupBuyBean{" +
                        "key=" + key +
                        ", stockNumber=" + stockNumber +
                        ", markingPrice='" + markingPrice + '\'' +
                        ", groupManagePrice='" + groupManagePrice + '\'' +
                        ", sellingPrice='" + sellingPrice + '\'' +
                        ", vipPrice='" + vipPrice + '\'' +
                        ", agentPrice='" + agentPrice + '\'' +
                        ", exchangeScore=" + exchangeScore +
                        ", exchangePrice='" + exchangePrice + '\'' +
                        ", worthValue='" + worthValue + '\'' +
                        ", purchaseLimitNumber=" + purchaseLimitNumber +
                        '}';
            }
        }
    }

    /**
     * One promotion on the goods: id, type, two name fields, time bounds, a list of description
     * lines and gift tiers. name and promotionsName are read from different keys and both kept.
     */
    public static class PromotionsBean implements INoProguard  {

        @JSONField(name = "promotions_id")
        public long promotionsId;
        @JSONField(name = "promotions_type")
        public String promotionsType;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "promotions_name")
        public String promotionsName;
        /**
         * Longs like the activity time bounds, with 0 when the key is missing.
         */
        @JSONField(name = "end_time")
        public long endTime;
        @JSONField(name = "start_time")
        public long startTime;
        /**
         * A list of lines here, whereas ActivityBean.description is a single String. Code that
         * handles both must treat them differently.
         */
        @JSONField(name = "description")
        public List<String> description;
        /**
         * Gift tiers of this promotion. Each tier holds its own list of gift SKUs.
         */
        @JSONField(name = "gift_list")
        public List<GiftListBean> giftList;

        public List<String> getDescription() {
            return description;
        }

        public long getEndTime() {
            return endTime;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public String getName() {
            return name;
        }

        public long getPromotionsId() {
            return promotionsId;
        }

        public String getPromotionsName() {
            return promotionsName;
        }

        public String getPromotionsType() {
            return promotionsType;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setDescription(List<String> description) {
            this.description = description;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPromotionsId(long promotionsId) {
            this.promotionsId = promotionsId;
        }

        public void setPromotionsName(String promotionsName) {
            this.promotionsName = promotionsName;
        }

        public void setPromotionsType(String promotionsType) {
            this.promotionsType = promotionsType;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * Quotes the description list and both times. For example, startTime 100 prints as
         * startTime='100', and a two-line description prints as description='[a, b]'.
         */
        @Override
        public String toString() {
            return "PromotionsBean{" +
                    "promotionsId=" + promotionsId +
                    ", promotionsType='" + promotionsType + '\'' +
                    ", name='" + name + '\'' +
                    ", promotionsName='" + promotionsName + '\'' +
                    ", description='" + description + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", giftList=" + giftList +
                    '}';
        }

        public static class GiftListBean implements INoProguard  {

            public int id;
            @JSONField(name = "marketing_id")
            public int marketingId;
            public int level;
            public int doorsill;
            @JSONField(name = "gift_sku_list")
            public List<GiftSkuListBean> giftSkuList;

            public int getDoorsill() {
                return doorsill;
            }

            public List<GiftSkuListBean> getGiftSkuList() {
                return giftSkuList;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getMarketingId() {
                return marketingId;
            }

            public void setDoorsill(int doorsill) {
                this.doorsill = doorsill;
            }

            public void setGiftSkuList(List<GiftSkuListBean> giftSkuList) {
                this.giftSkuList = giftSkuList;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMarketingId(int marketingId) {
                this.marketingId = marketingId;
            }

            /**
             * Every int after id is printed inside quotes. For example, level 2 shows as
             * level='2'.
             */
            @Override
            public String toString() {
                return "GiftListBean{" +
                        "id=" + id +
                        ", marketingId='" + marketingId + '\'' +
                        ", level='" + level + '\'' +
                        ", doorsill='" + doorsill + '\'' +
                        ", giftSkuList=" + giftSkuList +
                        '}';
            }

            /**
             * One gift SKU within a tier. qty and stock have no annotation and bind under their
             * own names. suitListBeans is read from the key "suit", not from a name matching the
             * field.
             */
            public static class GiftSkuListBean implements INoProguard  {

                @JSONField(name = "sku_id")
                public long skuId;
                @JSONField(name = "spu_id")
                public long spuId;
                @JSONField(name = "sku_name")
                public String skuName;
                @JSONField(name = "sku_code")
                public String skuCode;
                @JSONField(name = "sku_price")
                public String skuPrice;
                @JSONField(name = "pic_url")
                public String picUrl;
                /**
                 * qty and stock are separate ints, and nothing here checks that qty is within
                 * stock.
                 */
                public int qty;
                public int stock;
                @JSONField(name = "suit")
                public List<SuitListBean> suitListBeans;

                public String getPicUrl() {
                    return picUrl;
                }

                public int getQty() {
                    return qty;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public long getSkuId() {
                    return skuId;
                }

                public String getSkuName() {
                    return skuName;
                }

                public String getSkuPrice() {
                    return skuPrice;
                }

                public long getSpuId() {
                    return spuId;
                }

                public int getStock() {
                    return stock;
                }

                public List<SuitListBean> getSuitListBeans() {
                    return suitListBeans;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setQty(int qty) {
                    this.qty = qty;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public void setSkuId(long skuId) {
                    this.skuId = skuId;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public void setSkuPrice(String skuPrice) {
                    this.skuPrice = skuPrice;
                }

                public void setSpuId(long spuId) {
                    this.spuId = spuId;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public void setSuitListBeans(List<SuitListBean> suitListBeans) {
                    this.suitListBeans = suitListBeans;
                }

                /**
                 * spuId, stock and suitListBeans are left out. Two gift SKUs that differ only in
                 * stock or suit lines print the same.
                 */
                @Override
                public String toString() {
                    return "GiftSkuListBean{" +
                            "skuId=" + skuId +
                            ", skuName='" + skuName + '\'' +
                            ", skuCode='" + skuCode + '\'' +
                            ", skuPrice='" + skuPrice + '\'' +
                            ", picUrl='" + picUrl + '\'' +
                            ", qty=" + qty +
                            '}';
                }

                /**
                 * One suit line with a name and a num, both Strings bound by their own field
                 * names. num stays text and is never parsed here, and the class has no toString.
                 */
                public static class SuitListBean implements INoProguard {

                    public String name;
                    public String num;

                    public String getName() {
                        return name;
                    }

                    public String getNum() {
                        return num;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setNum(String num) {
                        this.num = num;
                    }
                }
            }
        }
    }

    /**
     * One spec group of the goods: a long key, a type and a value string, plus the items that can
     * be chosen in that group. Each item lists the SKU ids it belongs to, so a caller can map a
     * chosen value to SKUs through ItemsBean.skuList.
     */
    public static class GoodsSkuPackageBean implements INoProguard  {

        @JSONField(name = "key")
        public long key;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "value")
        public String value;
        /**
         * Null when "items" is absent. Entries keep the order given by the JSON array.
         */
        @JSONField(name = "items")
        public List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public long getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setKey(long key) {
            this.key = key;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "GoodsSkuPackageBean{" +
                    "key=" + key +
                    ", type='" + type + '\'' +
                    ", value='" + value + '\'' +
                    ", items=" + items +
                    '}';
        }

        /**
         * One selectable value in a spec group, with its key, its text and the ids of the SKUs
         * that carry it.
         */
        public static class ItemsBean implements INoProguard  {

            @JSONField(name = "key")
            public long key;
            @JSONField(name = "value")
            public String value;
            /**
             * Boxed Longs, so elements may be null. Comparing them to a primitive long unboxes
             * each element and throws on null.
             */
            @JSONField(name = "sku_list")
            public List<Long> skuList;
            public int currentStatus;


            public int getCurrentStatus() {
                return currentStatus;
            }

            public long getKey() {
                return key;
            }

            public List<Long> getSkuList() {
                return skuList;
            }

            public String getValue() {
                return value;
            }

            public void setCurrentStatus(int currentStatus) {
                this.currentStatus = currentStatus;
            }

            public void setKey(long key) {
                this.key = key;
            }

            public void setSkuList(List<Long> skuList) {
                this.skuList = skuList;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Prints all four fields. For example, key 4, value L, skuList [11, 12] and
             * currentStatus 0 give ItemsBean{key=4, value='L', skuList=[11, 12], currentStatus=0}.
             */
            @Override
            public String toString() {
                return "ItemsBean{" +
                        "key=" + key +
                        ", value='" + value + '\'' +
                        ", skuList=" + skuList +
                        ", currentStatus=" + currentStatus +
                        '}';
            }
        }
    }

    /**
     * Supplier of the goods: an int id, a code string and a name string. toString prints all
     * three, and the whole bean is null when "supplier" is absent.
     */
    public static class SupplierBean implements INoProguard  {

        @JSONField(name = "id")
        public int id;
        @JSONField(name = "code")
        public String code;
        @JSONField(name = "name")
        public String name;

        public String getCode() {
            return code;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "SupplierBean{" +
                    "id=" + id +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Intercept data sent with the goods: a message, two int flags, and spuId and skuId held as
     * Strings. The root bean holds those ids as longs, and no conversion between the two forms
     * exists here.
     */
    public static class InterceptInfoBean implements INoProguard  {

        @JSONField(name = "msg")
        public String msg;
        /**
         * Plain ints as received. Nothing here maps them to allowed or blocked states.
         */
        @JSONField(name = "add_cart")
        public int addCart;
        @JSONField(name = "buy_now")
        public int buyNow;
        @JSONField(name = "spu_id")
        public String spuId;
        @JSONField(name = "sku_id")
        public String skuId;

        public int getAddCart() {
            return addCart;
        }

        public int getBuyNow() {
            return buyNow;
        }

        public String getMsg() {
            return msg;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setAddCart(int addCart) {
            this.addCart = addCart;
        }

        public void setBuyNow(int buyNow) {
            this.buyNow = buyNow;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        /**
         * Prints addCart, buyNow and msg only. spuId and skuId are left out, so two intercepts for
         * different SKUs can print the same.
         */
        @Override
        public String toString() {
            return "InterceptInfoBean{" +
                    "addCart=" + addCart +
                    ", buyNow=" + buyNow +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
