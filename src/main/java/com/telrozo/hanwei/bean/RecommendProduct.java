/*
 * Holds one flash-sale entry as read-only data that wraps a ProductBean. getProduct returns null
 * until the field is filled, so a caller must check it before reading a name or price from it.
 */
package com.telrozo.hanwei.bean;

/**
 * A flash-sale entry: the product, its sale price, and how much of it is sold (percent as a fraction, percentStr as text).
 */
public class RecommendProduct {
    private ProductBean product;
    private float promotionPrice;
    private String percentStr;
    private int sales;
    private float percent;

    public ProductBean getProduct() {
        return product;
    }

    /**
     * The sale price. It is kept apart from the product's own price, which is read through
     * getProduct().getPrice().
     */
    public float getPromotionPrice() {
        return promotionPrice;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public int getSales() {
        return sales;
    }

    public float getPercent() {
        return percent;
    }
}
