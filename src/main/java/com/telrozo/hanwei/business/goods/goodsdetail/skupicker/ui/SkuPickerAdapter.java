/*
 * RecyclerView adapter with one row per spec package. Each row shows the package name and gives
 * its item list to a SkuPackageFlowAdapter inside a TagFlowLayout. Tag taps are filtered by the
 * item's currentStatus and passed, as a row index and a tag index, to the OnAdapterActionListener.
 * The adapter holds the owner's package list by reference, so the owner changes beans in place and
 * then calls notifyDataSetChanged.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.flowlayout.TagFlowLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import java.util.List;

import sku.picker.callbacks.SkuPackageFlowAdapter;

/**
 * One row per spec of the goods (colour, size ...): its name and its values as tags, drawn by
 * their current status. A tap on a value that can be chosen goes to the action listener.
 */
public class SkuPickerAdapter extends RecyclerView.Adapter<SkuPickerAdapter.PackageViewHolder> {

    public interface OnAdapterActionListener {
        /**
         * packagePosition is the row's index; itemPosition is the tag's index within that row's
         * items.
         */
        void onItemSelected(int packagePosition, int itemPosition);
    }

    public Context context;
    public List<GoodsDetailBean.GoodsSkuPackageBean> packages;
    /**
     * Optional; while it is null, taps are ignored.
     */
    public OnAdapterActionListener actionListener;

    public SkuPickerAdapter(Context context, List<GoodsDetailBean.GoodsSkuPackageBean> packages) {
        this.context = context;
        this.packages = packages;
    }

    public void setActionListener(OnAdapterActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku_picker_package, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        GoodsDetailBean.GoodsSkuPackageBean bean = packages.get(position);
        holder.nameText.setText(bean.getValue());
        // A new flow adapter is built on each bind, so status changes in the beans appear after
        // notifyDataSetChanged.
        holder.flowLayout.setAdapter(new SkuPackageFlowAdapter(context, bean.getItems()));
        // Replaced on every bind so that the lambda captures this row's bean.
        holder.flowLayout.setOnTagClickListener((view, itemPosition, parent) -> {
            // Greyed-out values (status 0) cannot be chosen.
            if (bean.getItems().get(itemPosition).getCurrentStatus() != 0 && actionListener != null) {
                // Uses the holder's current adapter position rather than the position it was bound
                // at.
                actionListener.onItemSelected(holder.getAdapterPosition(), itemPosition);
            }
            // Always returns true, for greyed-out values as well.
            return true;
        });
    }

    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TagFlowLayout flowLayout;

        public PackageViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_sku_package_name);
            flowLayout = itemView.findViewById(R.id.flow_sku_package_items);
        }
    }
}
