/*
 * Lists year strings for the year picker popup. Each row shows its year with 年 and, when tapped,
 * hands the year as an int to the popup's listener, which it reaches through the
 * YearPopupSelectListener set with setOnYearClickListener.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;

import java.util.List;

import customer.management.listeners.YearPopupSelectListener;

/**
 * The years of the year picker popup. A tapped year goes to the popup's callback as an int.
 */
public class CustomerListYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Null until set; a null or any other kind of listener makes taps do nothing.
     */
    public OnYearClickListener onYearClickListener;

    public CustomerListYearAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setOnYearClickListener(OnYearClickListener onYearClickListener) {
        this.onYearClickListener = onYearClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_year, item + "年");
        // Integer.parseInt throws on any string that is not a plain integer, so every entry must
        // be digits only.
        helper.itemView.setOnClickListener(v -> {
            // The listener carries the popup, whose own callback takes the picked year.
            if (onYearClickListener instanceof YearPopupSelectListener) {
                ((YearPopupSelectListener) onYearClickListener).popup.listener.onYearSelected(Integer.parseInt(item));
            }
        });
    }

    /**
     * Marks who receives the year clicks; the popup's listener is reached through it.
     */
    public interface OnYearClickListener {
    }
}
