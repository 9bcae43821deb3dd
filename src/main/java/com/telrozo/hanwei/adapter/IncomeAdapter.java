/*
 * Holds IncomeBean items for a BaseQuickAdapter, which inflates each row from the layout id passed
 * to the constructor.
 */
package com.telrozo.hanwei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.bean.IncomeBean;

public class IncomeAdapter extends BaseQuickAdapter<IncomeBean, BaseViewHolder>{

    public IncomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
    }
}
