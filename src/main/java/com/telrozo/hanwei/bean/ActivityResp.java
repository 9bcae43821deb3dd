package com.telrozo.hanwei.bean;

/**
 * An entry of the home flash-sale or bargain list.
 */
public class ActivityResp {
}
