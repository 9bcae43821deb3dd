/*
 * Holds one home category tile's data, read only through getters: no setter or constructor here
 * assigns the fields, so they stay null until something outside this class fills them.
 */
package com.telrozo.hanwei.bean;

/**
 * A home category tile: its picture, name (in fontColor when set) and the small name picture.
 */
public class HomeCategoryBean {
    private String imgUrl;
    private String name;
    private String fontColor;
    private String tinyImgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getTinyImgUrl() {
        return tinyImgUrl;
    }
}
