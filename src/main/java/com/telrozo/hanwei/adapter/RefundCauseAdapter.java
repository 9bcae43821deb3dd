/*
 * Lists refund reasons as plain strings, one text view per row. That text view is also registered
 * for click events, so a chosen reason arrives through the quick adapter's child click listener.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;

import java.util.List;

public class RefundCauseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundCauseAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_cause, item).addOnClickListener(R.id.tv_cause);
    }
}
