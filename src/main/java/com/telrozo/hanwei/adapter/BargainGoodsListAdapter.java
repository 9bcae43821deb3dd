/*
 * Shows ActivityProduct entries in a RecyclerView, with one row per product and no header or
 * footer. Each row loads the product image from its URL and shows the name, getMaxDiscount as the
 * price and getProductPrice as the original fee. A tap anywhere on the row goes, with the row
 * position, to the listener set through setOnItemClickListener.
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

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.ActivityProduct;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BargainGoodsListAdapter extends RecyclerView.Adapter {


    private List<ActivityProduct> goodsBeanList;
    private Context context;


    public BargainGoodsListAdapter(Context context, List<ActivityProduct> goodsBeanList) {
        this.context = context;
        this.goodsBeanList = goodsBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout parameters without attaching
        // it, and RecyclerView attaches the row later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bargain_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        ActivityProduct goodsBean = goodsBeanList.get(position);
        // The image is loaded with the context given to the constructor, not the one from the
        // parent view.
        ImageUtil.loadUrl(context, goodsBean.getProductImg(), viewHolder.ivGoodsImg);
        viewHolder.tvGoodsName.setText(goodsBean.getProductName() + " ");
        // Both amounts go through Utils.getMoney. tvGoodsPrice gets the maximum discount, while
        // tvGoodsOriginalFee gets the product price.
        viewHolder.tvGoodsPrice.setText(Utils.getMoney(goodsBean.getMaxDiscount()));
        viewHolder.tvGoodsOriginalFee.setText(Utils.getMoney(goodsBean.getProductPrice()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the row does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return goodsBeanList == null ? 0 : goodsBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_img)
        RoundedImageView ivGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_original_fee)
        TextView tvGoodsOriginalFee;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This runs once per holder, right after the fields are bound, when the row is first
            // created.
            AutoUtils.autoSize(view);
        }
    }


    private OnViewItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
