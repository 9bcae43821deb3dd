/*
 * Listener contract for detail events: one callback taking a payload of type T.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import java.io.Serializable;

/**
 * 详情事件接口
 */
public interface BaseGoodsDetaileEvent<T> extends Serializable {

    void onEvent(T eventBean);

}
