/*
 * Holds one chip's state as plain fields with bean accessors; the tag adapter reads tag and
 * clicked to draw the chip, and setClicked changes whether it is drawn as on.
 */
package com.telrozo.hanwei.business.goods.goodslist.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * One tag chip of the goods list: the filter key it sets (self_support, new_pro, fashion,
 * in_stock, is_stride), the text shown, and whether it is on.
 */
public class GoodsListTagBean implements INoProguard {
    public String key;
    public String tag;
    /**
     * Starts false, so a new chip is off until setClicked(true) is called.
     */
    public boolean clicked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
