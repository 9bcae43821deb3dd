/*
 * Payload holding the selected SKU of the detail page plus a groupOne flag.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

/**
 * 回显选中的sku信息
 */
public class EchoSelectedSkuInfoBean extends BaseEventBean {

    public GoodsDetailBean.CurrGoodsSkuBean mSelectedSku;
    /**
     * Defaults to false because the constructor leaves it unset, so callers set it through
     * setGroupOne before dispatching.
     */
    public boolean groupOne;

    public EchoSelectedSkuInfoBean(GoodsDetailBean.CurrGoodsSkuBean selectedSku) {
        mSelectedSku = selectedSku;
    }

    public GoodsDetailBean.CurrGoodsSkuBean getSelectedSku() {
        return mSelectedSku;
    }

    public boolean isGroupOne() {
        return groupOne;
    }

    public void setGroupOne(boolean groupOne) {
        this.groupOne = groupOne;
    }

    public void setSelectedSku(GoodsDetailBean.CurrGoodsSkuBean selectedSku) {
        mSelectedSku = selectedSku;
    }

    @Override
    public String toString() {
        // groupOne is left out, so two payloads differing only in that flag print the same.
        return "EchoSelectedSkuInfoBean{" +
                "mSelectedSku=" + mSelectedSku +
                '}';
    }
}
