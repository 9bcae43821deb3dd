/*
 * Holds one promotion or coupon record: identifiers, titles, scope strings, time stamps as longs,
 * images, several status flags and a few loosely typed fields. Every accessor only stores or
 * returns its field, so nothing checks values or links one field to another. Fields typed Object
 * accept any value a deserializer or caller supplies, so readers must check the runtime type
 * before casting.
 */
package com.telrozo.hanwei.bean;

public class PromotionBean {

    /**
     * There are three identifiers, id as text, idRaw as an int and uuId further down, and nothing
     * here keeps them in step.
     */
    private String id;
    private int idRaw;
    /**
     * Stamps are raw longs and nothing here fixes their unit, so compare them only with values
     * from the same source.
     */
    private long createdAt;
    private long updatedAt;
    private String title;
    /**
     * Declared as Object, so any value can be assigned here; test it with instanceof before
     * casting.
     */
    private Object details;
    private String scope;
    private String userScope;
    /**
     * Kept as an Object beside the int realDiscount. These are separate fields, and setting one
     * leaves the other unchanged.
     */
    private Object discount;
    private long validFrom;
    private long validTo;
    private String type;
    private String img;
    private Object originImg;
    private boolean isShare;
    private boolean originalPriceOnly;
    /**
     * closed and archive are independent flags, so either one can be true while valid is also
     * true.
     */
    private boolean closed;
    private boolean isFreeDelivery;
    private Object name;
    private Object allowanceUserId;
    private boolean archive;
    private String couponType;
    private String promotionType;
    private int realDiscount;
    private String couponName;
    private String uuId;
    /**
     * The flag is stored, not computed: isValid never compares validFrom or validTo with the
     * current time, so it reflects only the last value set.
     */
    private boolean valid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIdRaw() {
        return idRaw;
    }

    public void setIdRaw(int idRaw) {
        this.idRaw = idRaw;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getUserScope() {
        return userScope;
    }

    public void setUserScope(String userScope) {
        this.userScope = userScope;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Object getOriginImg() {
        return originImg;
    }

    public void setOriginImg(Object originImg) {
        this.originImg = originImg;
    }

    /**
     * The getter is named isIsShare, so under JavaBeans naming it maps to a property called
     * isShare, which matches the field name.
     */
    public boolean isIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public boolean isOriginalPriceOnly() {
        return originalPriceOnly;
    }

    public void setOriginalPriceOnly(boolean originalPriceOnly) {
        this.originalPriceOnly = originalPriceOnly;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Same doubled prefix as isIsShare, which gives a JavaBeans property named isFreeDelivery.
     */
    public boolean isIsFreeDelivery() {
        return isFreeDelivery;
    }

    public void setIsFreeDelivery(boolean isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getAllowanceUserId() {
        return allowanceUserId;
    }

    public void setAllowanceUserId(Object allowanceUserId) {
        this.allowanceUserId = allowanceUserId;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public int getRealDiscount() {
        return realDiscount;
    }

    public void setRealDiscount(int realDiscount) {
        this.realDiscount = realDiscount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
