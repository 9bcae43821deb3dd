package com.telrozo.hanwei.business.goods.goodsdetail.event;

/**
 * ClickWheelPickerEventBean
 */
public class ClickWheelPickerEventBean extends BaseEventBean {
}
