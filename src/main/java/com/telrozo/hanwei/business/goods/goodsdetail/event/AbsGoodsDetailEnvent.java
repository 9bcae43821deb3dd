/*
 * No-op base for detail listeners; subclasses override onEvent as needed.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

/**
 * 详情抽象事件
 */
public abstract class AbsGoodsDetailEnvent<T> implements BaseGoodsDetaileEvent<T> {
    @Override
    public void onEvent(T eventBean) {
    }
}
