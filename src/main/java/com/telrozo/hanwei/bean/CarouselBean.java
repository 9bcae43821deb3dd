package com.telrozo.hanwei.bean;

/**
 * The home coupon banner.
 */
public class CarouselBean {
}
