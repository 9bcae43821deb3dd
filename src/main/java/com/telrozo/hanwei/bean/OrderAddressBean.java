package com.telrozo.hanwei.bean;

/**
 * The delivery address of an order.
 */
public class OrderAddressBean {
}
