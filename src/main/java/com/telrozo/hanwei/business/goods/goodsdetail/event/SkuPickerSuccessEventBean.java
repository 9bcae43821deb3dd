/*
 * Payload carrying the id of the SKU chosen in the picker as a long, stored as given.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

/**
 * SkuPickerSuccessEventBean
 */
public class SkuPickerSuccessEventBean extends BaseEventBean {

    public long currentSkuId;

    public SkuPickerSuccessEventBean(long currentSkuId) {
        this.currentSkuId = currentSkuId;
    }

    public long getCurrentSkuId() {
        return currentSkuId;
    }

    public void setCurrentSkuId(long currentSkuId) {
        this.currentSkuId = currentSkuId;
    }
}
