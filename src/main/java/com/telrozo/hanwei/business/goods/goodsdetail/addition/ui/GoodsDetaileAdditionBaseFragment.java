/*
 * Abstract base fragment that holds the goods detail data, the shared GoodsDetailEventCenter and a
 * SkuPickerState; each is stored by a setter and used by subclasses.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import e.m.a.q.h.a.skupicker.SkuPickerState;

public abstract class GoodsDetaileAdditionBaseFragment extends BaseFragment{

    public GoodsDetailBean goodsDetail;
    public GoodsDetailEventCenter eventCenter;
    public SkuPickerState additionPresenter;

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setEventCenter(GoodsDetailEventCenter eventCenter) {
        this.eventCenter = eventCenter;
    }

    /**
     * The setter name says presenter, but it stores a SkuPickerState in additionPresenter.
     */
    public void setAdditionPresenter(SkuPickerState presenter) {
        this.additionPresenter = presenter;
    }
}
