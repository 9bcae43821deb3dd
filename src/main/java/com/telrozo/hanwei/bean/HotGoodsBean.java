/*
 * Holds one hot product as read-only data: the fields have getters only, and the float price
 * defaults to 0 when it is not set.
 */
package com.telrozo.hanwei.bean;

/**
 * A recommended (hot) product.
 */
public class HotGoodsBean {
    private String productImg;
    private String productName;
    private float productPrice;

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public float getProductPrice() {
        return productPrice;
    }
}
