/*
 * Payload wrapping a whole GoodsDetailBean for listeners reacting to a SKU picker change; it keeps
 * the reference it is given rather than a copy.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

/**
 * SkuPickerChangeEventBean
 */
public class SkuPickerChangeEventBean extends BaseEventBean {

    public GoodsDetailBean mGoodsDetailBean;

    public SkuPickerChangeEventBean(GoodsDetailBean goodsDetailBean) {
        mGoodsDetailBean = goodsDetailBean;
    }

    public GoodsDetailBean getGoodsDetailBean() {
        return mGoodsDetailBean;
    }

    public void setGoodsDetailBean(GoodsDetailBean goodsDetailBean) {
        mGoodsDetailBean = goodsDetailBean;
    }
}
