/*
 * Describes one cart row as a single flat object. It mixes item values such as ids, quantity,
 * prices and countdown times with set-wide values such as invalidSize and the invalidAll strings.
 * It also holds the position fields listIndex, goodsIndex and goodsListIndex and an itemType. No
 * field carries @JSONField, and every method only returns or assigns one field, so whatever fills
 * these values and keeps the positions consistent lives outside this class. Because the fields are
 * public, code can also bypass the setters entirely.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * @title 购物车 数据实体
 */
public class ShoppingCartListNewBean implements INoProguard {


    /**
     * Four time values held as longs; the class does not relate them, so it never checks that
     * start precedes end and applies no unit.
     */
    public long startCountDownTime;
    public long endCountDownTime;
    public long startTime;
    public long endTime;
    /**
     * Flags such as this one and the is-prefixed fields below are ints, not booleans; the class
     * gives their values no meaning, and one never set reads as 0.
     */
    public int showCountdown;
    public int stockNumber;
    /**
     * Prices are strings as received; parse them before comparing or adding, and expect null when
     * unset.
     */
    public String agencyPrice;
    /**
     * cartSeq is a String while skuId, spuId and activityId are longs, so this row's identifiers
     * come in two kinds that are not interchangeable.
     */
    public String cartSeq;
    /**
     * moq, qty, stockNumber and restriction are plain ints with no bounds enforced here; for
     * example, setQty(-1) is stored unchanged.
     */
    public int moq;
    public int qty;
    public int isStride;
    public long skuId;
    public int restriction;
    public long activityId;
    public String goodsName;
    public long spuId;
    public String imageUrl;
    public int isListing;
    public String skuSpec;
    /**
     * listIndex, goodsIndex and goodsListIndex are positions held as ints, and nothing in this
     * class updates them when rows are added or removed.
     */
    public int listIndex;
    public String activityType;
    public String sellingPrice;
    public String vipPrice;
    /**
     * exchangeScore and worthValue are longs here, whereas ShoppingCartRecommendBean.ListBean
     * holds ints under the same names, so copying from this class into that one needs a narrowing
     * cast.
     */
    public long exchangeScore;
    public long worthValue;
    public String privilege;
    public int isNotStock;
    public int isHasActivity;
    public String marketingPrice;
    public int isBuyFull;
    public int isSellOut;
    public String labelName;
    /**
     * selected is a String, not a boolean, so checks on it compare text, and a missing value is
     * null rather than false.
     */
    public String selected;
    public String copywriting;
    public String cornerImg;
    /**
     * Unlike the item fields above, these carry set-wide names (invalidAll..., invalidSize); the
     * class stores them per row and never derives them from other fields.
     */
    public String invalidAllSkuSeq;
    public String invalidAllCartSeq;
    public int invalidSize;
    public int goodsIndex;
    public int goodsListIndex;
    public int isSelfSupport;

    /**
     * The only boolean field; with no initializer, a new object reads false until setNotBuy is
     * called.
     */
    public boolean isNotBuy;

    /**
     * itemType is a plain int with no constants defined here; its values are assigned and read
     * outside this class.
     */
    public int itemType;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getAgencyPrice() {
        return agencyPrice;
    }

    public String getCartSeq() {
        return cartSeq;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public String getCornerImg() {
        return cornerImg;
    }

    public long getEndCountDownTime() {
        return endCountDownTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getExchangeScore() {
        return exchangeScore;
    }

    public int getGoodsIndex() {
        return goodsIndex;
    }

    public int getGoodsListIndex() {
        return goodsListIndex;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInvalidAllCartSeq() {
        return invalidAllCartSeq;
    }

    public String getInvalidAllSkuSeq() {
        return invalidAllSkuSeq;
    }

    public int getInvalidSize() {
        return invalidSize;
    }

    public int getIsBuyFull() {
        return isBuyFull;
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

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public int getIsStride() {
        return isStride;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getListIndex() {
        return listIndex;
    }

    public String getMarketingPrice() {
        return marketingPrice;
    }

    public int getMoq() {
        return moq;
    }

    public String getPrivilege() {
        return privilege;
    }

    public int getQty() {
        return qty;
    }

    public int getRestriction() {
        return restriction;
    }

    public String getSelected() {
        return selected;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public long getSpuId() {
        return spuId;
    }

    public long getStartCountDownTime() {
        return startCountDownTime;
    }

    public long getStartTime() {
        return startTime;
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
     * Bean-style boolean getter: it is named isNotBuy() and its setter setNotBuy(), while both act
     * on the field isNotBuy.
     */
    public boolean isNotBuy() {
        return isNotBuy;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAgencyPrice(String agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    public void setCartSeq(String cartSeq) {
        this.cartSeq = cartSeq;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setCornerImg(String cornerImg) {
        this.cornerImg = cornerImg;
    }

    public void setEndCountDownTime(long endCountDownTime) {
        this.endCountDownTime = endCountDownTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExchangeScore(long exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public void setGoodsIndex(int goodsIndex) {
        this.goodsIndex = goodsIndex;
    }

    public void setGoodsListIndex(int goodsListIndex) {
        this.goodsListIndex = goodsListIndex;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvalidAllCartSeq(String invalidAllCartSeq) {
        this.invalidAllCartSeq = invalidAllCartSeq;
    }

    public void setInvalidAllSkuSeq(String invalidAllSkuSeq) {
        this.invalidAllSkuSeq = invalidAllSkuSeq;
    }

    public void setInvalidSize(int invalidSize) {
        this.invalidSize = invalidSize;
    }

    public void setIsBuyFull(int isBuyFull) {
        this.isBuyFull = isBuyFull;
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

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public void setIsSellOut(int isSellOut) {
        this.isSellOut = isSellOut;
    }

    public void setIsStride(int isStride) {
        this.isStride = isStride;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setMarketingPrice(String marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    /**
     * Assigns to the field directly, because the parameter notBuy does not shadow isNotBuy, so no
     * this. is needed.
     */
    public void setNotBuy(boolean notBuy) {
        isNotBuy = notBuy;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    /**
     * Stores the id without validation; 0, the field's default, cannot be told apart here from an
     * id that was never set.
     */
    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setStartCountDownTime(long startCountDownTime) {
        this.startCountDownTime = startCountDownTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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
}
