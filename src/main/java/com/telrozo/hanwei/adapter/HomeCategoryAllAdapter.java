/*
 * Lists all categories as selectable names, one row per CategoryBean. Each bind colours the name
 * with main_color when the bean reports checked, and with dark_gray_6 otherwise. Selection is
 * therefore shown by changing the beans' checked state and rebinding. Taps go straight to the
 * listener set by setOnItemClickListener, together with the row's bound position.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeCategoryAllAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CategoryBean> categoryBeanList;
    private OnViewItemClickListener onItemClickListener;

    public HomeCategoryAllAdapter(Context context, List<CategoryBean> categoryBeanList) {
        this.context = context;
        this.categoryBeanList = categoryBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_in_home_category_all, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CategoryBean categoryBean = categoryBeanList.get(position);
        viewHolder.tvCategoryName.setText(categoryBean.getName());
        // Both branches set a colour, so a recycled row never keeps another bean's checked colour.
        viewHolder.tvCategoryName.setTextColor(context.getResources().getColor(categoryBean.isChecked()?R.color.main_color:R.color.dark_gray_6));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here. setOnItemClickListener must be called before any
                // row is tapped, or the tap throws NullPointerException.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return categoryBeanList == null ? 0 : categoryBeanList.size();
    }

    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 可以直接写static 避免内存泄漏
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.view_divider)
        View divider;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
}
