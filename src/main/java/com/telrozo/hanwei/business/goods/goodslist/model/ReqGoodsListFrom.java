/*
 * Carries the filter, sort and paging values for a goods list query, with fastjson @JSONField
 * names giving each field's JSON key. The class has no logic: each getter and setter reads or
 * writes its field directly. Unset int fields stay 0, and unset String and List fields stay null.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqGoodsListFrom implements INoProguard {
    public int page;
    /**
     * A list, so several category ids can go at once, unlike the single int pCategoryId further
     * down.
     */
    @JSONField(name = "category_id")
    public List<Integer> categoryId;
    @JSONField(name = "key_word")
    public String keyWord;
    /**
     * A String here, although ListBean in GoodsListBean declares its brand_id as an int.
     */
    @JSONField(name = "brand_id")
    public String brandId;
    /**
     * Both price bounds are Strings, and nothing here checks that startPrice is no greater than
     * endPrice.
     */
    @JSONField(name = "start_price")
    public String startPrice;
    @JSONField(name = "end_price")
    public String endPrice;
    /**
     * The sort and filter switches are ints with no value set enforced here, and each is 0 unless
     * set.
     */
    @JSONField(name = "price_sort")
    public int priceSort;
    /**
     * A String here, while ListBean declares is_stride as an int.
     */
    @JSONField(name = "is_stride")
    public String isStride;
    @JSONField(name = "in_stock")
    public int inStock;
    @JSONField(name = "sale_sort")
    public int saleSort;
    @JSONField(name = "new_pro")
    public int newPro;
    public int fashion;
    @JSONField(name = "shop_discount")
    public int shopDiscount;
    @JSONField(name = "promotions_type")
    public String promotionsType; //促销类型
    @JSONField(name = "promotions_id")
    public long promotionsId; //促销id
    @JSONField(name = "page_size")
    public int pageSize;
    @JSONField(name = "self_support")
    public int selfSupport;
    @JSONField(name = "hot_key_id")
    public int hotKeyId; //热词id
    @JSONField(name = "p_category_id")
    public int pCategoryId; //父id

    /**
     * Accessor spelled with a lowercase p after get, matching the field pCategoryId; the field's
     * annotation names its key p_category_id.
     */
    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }

    public int getHotKeyId() {
        return hotKeyId;
    }

    public void setHotKeyId(int hotKeyId) {
        this.hotKeyId = hotKeyId;
    }

    public String getIsStride() {
        return isStride;
    }

    public void setIsStride(String isStride) {
        this.isStride = isStride;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(int selfSupport) {
        this.selfSupport = selfSupport;
    }

    public int getSaleSort() {
        return saleSort;
    }

    public void setSaleSort(int saleSort) {
        this.saleSort = saleSort;
    }

    public int getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(int priceSort) {
        this.priceSort = priceSort;
    }

    public long getPromotionsId() {
        return promotionsId;
    }

    public void setPromotionsId(long promotionsId) {
        this.promotionsId = promotionsId;
    }

    public String getPromotionsType() {
        return promotionsType;
    }

    public void setPromotionsType(String promotionsType) {
        this.promotionsType = promotionsType;
    }

    public int getShopDiscount() {
        return shopDiscount;
    }

    public void setShopDiscount(int shopDiscount) {
        this.shopDiscount = shopDiscount;
    }

    public int getFashion() {
        return fashion;
    }

    public void setFashion(int fashion) {
        this.fashion = fashion;
    }

    public int getNewPro() {
        return newPro;
    }

    public void setNewPro(int newPro) {
        this.newPro = newPro;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<Integer> getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(List<Integer> categoryId) {
        this.categoryId = categoryId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Stored as given; nothing checks for zero or negative sizes.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
