/*
 * Payload carrying the selected group-buying direct price as a String, stored exactly as passed
 * with no parsing or formatting, so listeners handle null or empty text themselves.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

/**
 * SkuPickerGroupBuyingDirectPriceChangeEventBean
 */
public class SkuPickerGroupBuyingDirectPriceChangeEventBean extends BaseEventBean {

    public String mSelectedGroupBuyingDirectPrice;

    public SkuPickerGroupBuyingDirectPriceChangeEventBean(String selectedGroupBuyingDirectPrice) {
        mSelectedGroupBuyingDirectPrice = selectedGroupBuyingDirectPrice;
    }

    public String getSelectedGroupBuyingDirectPrice() {
        return mSelectedGroupBuyingDirectPrice;
    }

    public void setSelectedGroupBuyingDirectPrice(String selectedGroupBuyingDirectPrice) {
        mSelectedGroupBuyingDirectPrice = selectedGroupBuyingDirectPrice;
    }
}
