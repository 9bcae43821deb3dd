package com.telrozo.hanwei.bean;

/**
 * An entry of the home top-products list.
 */
public class ProductTop {
}
