/*
 * Lists the months of the customer calendars, each labelled with getMouth and 月; the adapter only
 * draws them. Tap handling and changing which month is selected belong to whoever registers the
 * item child click listener.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.customer.model.CustomerManagementYearBean;

import java.util.List;

/**
 * The month strip of the customer calendars: one entry per month, the selected one marked. A tap on
 * the month is reported as an item child click.
 */
public class CustomerManagementYearAdapter extends BaseQuickAdapter<CustomerManagementYearBean, BaseViewHolder> {

    public CustomerManagementYearAdapter(int layoutResId, List<CustomerManagementYearBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerManagementYearBean item) {
        helper.setText(R.id.month, item.getMouth() + "月");
        // The selected state drives the month view's selector, so after isSelected changes the
        // adapter must be notified to redraw.
        helper.getView(R.id.month).setSelected(item.isSelected());
        helper.addOnClickListener(R.id.month);
    }
}
