/*
 * Plain holder of a goods name and a price as text, with no JSON key mapping declared and no
 * checks in its accessors.
 */
package com.telrozo.hanwei.business.usercenter.equities.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class VipGoodsListBean implements INoProguard {

    /**
     * Explicit no-argument constructor so the bean can be created empty and then filled through
     * the setters.
     */
    public VipGoodsListBean() {
    }

    public String mGoodsName;

    public String mPrice;

    public String getGoodsName() {
        return mGoodsName;
    }

    public void setGoodsName(String mGoodsName) {
        this.mGoodsName = mGoodsName;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }
}
