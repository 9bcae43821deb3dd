/*
 * Lists home-page categories, one row per HomeCategoryBean, with no header or footer. Each bind
 * loads the category image and a small name image, sets the name, and applies an optional font
 * colour to the name and both side lines. It also marks the last row with tvNoMore. Taps are
 * forwarded to the listener given to setOnItemClickListener. That listener is read at click time,
 * so it may be set after rows are bound.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.HomeCategoryBean;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.util.ImageUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeCategoryBean> categoryBeanList;
    private OnViewItemClickListener onItemClickListener;

    public HomeCategoryAdapter(Context context, List<HomeCategoryBean> categoryBeanList) {
        this.context = context;
        this.categoryBeanList = categoryBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_in_home_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeCategoryBean categoryBean = categoryBeanList.get(position);
        ImageUtil.loadUrl(context, categoryBean.getImgUrl(), viewHolder.ivCategoryImg, false);
        String categoryName = categoryBean.getName();
        viewHolder.tvCategoryName.setText(categoryName);
        String fontColor = categoryBean.getFontColor();
        // fontColor goes to Color.parseColor, which throws IllegalArgumentException on text it
        // cannot parse; "#RRGGBB" is one accepted form. An empty value makes no colour call, so
        // the views keep whatever colour they already have.
        if (!TextUtils.isEmpty(fontColor)) {//类目名称颜色
            int fontColorInt = Color.parseColor(fontColor);
            viewHolder.tvCategoryName.setTextColor(fontColorInt);
            viewHolder.lineLeft.setBackgroundColor(fontColorInt);
            viewHolder.lineRight.setBackgroundColor(fontColorInt);
        }
        ImageUtil.loadUrl(context, categoryBean.getTinyImgUrl(), viewHolder.ivNameImg, false);
        // Each bind replaces the previous listener, so a recycled row reports the position it was
        // last bound at.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made while no listener is set are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Only the final row shows tvNoMore. With 4 categories, position 3 shows it and positions
        // 0 to 2 hide it. Both branches set visibility because rows are recycled.
        if(position == categoryBeanList.size() - 1) {
            viewHolder.tvNoMore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNoMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return categoryBeanList == null ? 0 : categoryBeanList.size();
    }

    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 可以直接写static 避免内存泄漏
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category_name_img)
        ImageView ivNameImg;
        @BindView(R.id.iv_category_img)
        ImageView ivCategoryImg;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.line_left)
        View lineLeft;
        @BindView(R.id.line_right)
        View lineRight;
        @BindView(R.id.tv_no_more)
        TextView tvNoMore;

        /**
         * Binds the fields through ButterKnife before AutoUtils scales the inflated row.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
