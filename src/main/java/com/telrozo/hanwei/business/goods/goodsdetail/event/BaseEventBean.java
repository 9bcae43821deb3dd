/*
 * Empty base for every payload passed to GoodsDetailEventCenter.dispatchEvent.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import com.aldetec.hanwei.common.base.INoProguard;

public class BaseEventBean implements INoProguard {
}
