/*
 * Shows ExpenseDetailBean records as rows with a description, a time followed directly by the
 * order id, and a signed point amount.
 */
package com.telrozo.hanwei.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.ExpenseDetailBean;
import com.telrozo.hanwei.util.Utils;

public class IncomeDetailAdapter extends BaseQuickAdapter<ExpenseDetailBean, BaseViewHolder> {
    public IncomeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseDetailBean item) {
        // Zero and positive amounts get a leading plus sign, so 5 shows as a plus, then
        // cutOutNumber(5), then the unit; negative amounts get no prefix.
        helper.setText(R.id.tv_describe, item.getRecordDesc()).setText(R.id.tv_time, Utils.getTime(item.getCreatedAt()) + item.getOrderId()).
                setText(R.id.tv_amount, (item.getCurrentStr() >= 0 ? "+" : "") + Utils.cutOutNumber(item.getCurrentStr()) + "分");
    }
}
