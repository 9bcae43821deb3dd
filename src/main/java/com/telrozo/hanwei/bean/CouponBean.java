package com.telrozo.hanwei.bean;

/**
 * A coupon an order used.
 */
public class CouponBean {
}
