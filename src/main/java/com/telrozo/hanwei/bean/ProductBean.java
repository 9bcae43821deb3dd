/*
 * Holds a product nested in a RecommendProduct as read-only data; the float price defaults to 0
 * when it is not set.
 */
package com.telrozo.hanwei.bean;

/**
 * A product as a flash-sale entry carries it.
 */
public class ProductBean {
    private String name;
    private float price;
    private String tinyImgUrl;

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getTinyImgUrl() {
        return tinyImgUrl;
    }
}
