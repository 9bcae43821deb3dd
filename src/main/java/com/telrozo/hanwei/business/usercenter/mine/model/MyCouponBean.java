/*
 * Holds one int parsed from the key "num"; it stays 0 when the key is absent.
 */
package com.telrozo.hanwei.business.usercenter.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Reply of /coupon/v1/myCoupon/getMyCouponUnread: the number of coupons not yet read.
 */
public class MyCouponBean implements INoProguard {

    public int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
