/*
 * Quick adapter for order items that sets no data: convert is empty, so each row shows only what
 * the layout resource itself contains.
 */
package com.telrozo.hanwei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.bean.OrderItemVOsBean;

public class SaleItemAdapter extends BaseQuickAdapter<OrderItemVOsBean, BaseViewHolder> {

    public SaleItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemVOsBean item) {
    }
}
