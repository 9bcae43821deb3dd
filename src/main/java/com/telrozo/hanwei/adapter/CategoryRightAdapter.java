/*
 * Shows each category with its name and an image loaded from its URL through ImageUtil. The data
 * comes through the base adapter, because the constructor sets only the row layout.
 */
package com.telrozo.hanwei.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.util.ImageUtil;

public class CategoryRightAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public CategoryRightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.tv_category_right, item.getName());

        ImageView ivCategoryRight= helper.getView(R.id.iv_category_right);
        ImageUtil.loadUrl(mContext,item.getImgUrl(),ivCategoryRight);
    }
}
