/*
 * Declares a BaseQuickAdapter for OrderItemVOsBean rows that passes its layout id and data to the
 * base class; convert leaves each row as the layout inflated it.
 */
package com.telrozo.hanwei.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.bean.OrderItemVOsBean;

import java.util.List;

public class EvaluateOrderAdapter extends BaseQuickAdapter<OrderItemVOsBean,BaseViewHolder>{

    public EvaluateOrderAdapter(int layoutResId, @Nullable List<OrderItemVOsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemVOsBean item) {

    }
}
