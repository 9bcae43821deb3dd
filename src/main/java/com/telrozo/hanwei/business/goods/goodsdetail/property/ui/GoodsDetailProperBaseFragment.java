/*
 * Abstract base for the goods-detail property fragments, holding the goods detail, the event
 * center and the SKU picker state. Each is injected through its public setter, and this has to
 * happen before the view is built, because subclasses read these fields in initContentView.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.property.ui;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import e.m.a.q.h.a.skupicker.SkuPickerState;

public abstract class GoodsDetailProperBaseFragment extends BaseFragment {
    public GoodsDetailBean goodsDetail ;
    public GoodsDetailEventCenter eventCenter;
    public SkuPickerState propertyState;

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setEventCenter(GoodsDetailEventCenter eventCenter) {
        this.eventCenter = eventCenter;
    }

    public void setPropertyState(SkuPickerState propertyState) {
        this.propertyState = propertyState;
    }
}
