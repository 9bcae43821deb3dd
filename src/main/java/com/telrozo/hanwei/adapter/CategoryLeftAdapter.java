/*
 * Shows category names in the left-hand list. A single flag, item.isChecked(), drives three
 * effects: it enables the text, selects the row container and shows the indicator view, and it
 * does all three only for a checked item.
 */
package com.telrozo.hanwei.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.CategoryBean;

public class CategoryLeftAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public CategoryLeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_category_left, item.getName());
        ((TextView) helper.getView(R.id.tv_category_left)).setEnabled(item.isChecked());
        helper.getView(R.id.ll_category_left).setSelected(item.isChecked());
        helper.getView(R.id.view_category_left).setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }
}
