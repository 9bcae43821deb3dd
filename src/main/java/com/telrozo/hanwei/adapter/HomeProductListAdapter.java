/*
 * Shows GoodsBean items in a RecyclerView, one item_category_product row each. onCreateViewHolder
 * inflates a row, and its ViewHolder binds the views. onBindViewHolder fills them from productList
 * at the given position and hooks the row click to the listener set through
 * setOnItemClickListener, passing the item's id. Whether the identity block is shown depends on
 * the saved hasIdentity flag, which is read once when the adapter is built.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.SPUtil;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeProductListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<GoodsBean> productList;
    private OnItemClickListener onItemClickListener;
    /**
     * Read from SPUtil only in the constructor, so a changed preference is seen only by a new
     * adapter.
     */
    private boolean hasIdentity;

    public HomeProductListAdapter(Context context, List<GoodsBean> productList) {
        this.context = context;
        this.productList = productList;
        hasIdentity = SPUtil.getBoolean(context, "hasIdentity");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holderView = ((ViewHolder) holder);
        final GoodsBean goodsBean = productList.get(position);
        holderView.rlIdentity.setVisibility(hasIdentity ? View.VISIBLE : View.GONE);
        ImageUtil.loadUrl(context, goodsBean.getImgUrl(), holderView.ivProductImage, false);
        holderView.tvProductName.setText(goodsBean.getName());
        holderView.tvProductPrice.setText("原价: " + Utils.getMoney(goodsBean.getPrice()));
        holderView.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from productList at click time, using the position captured when
                // the row was bound.
                onItemClickListener.onItemClick(view, productList.get(position).getId());
            }
        });
        // Works in tenths of the price. For example, price 25 and deduction 30 give 250 - 30 =
        // 220, and the label then shows getMoney(22.0) followed by the deduction points.
        float exchangePrice = goodsBean.getPrice() * 10 - goodsBean.getDeductionDPoint();
        holderView.tvProductExchangePrice.setText("兑换价:" +
                Utils.getMoney(exchangePrice / 10) + "+" + Utils.subZeroAndDot(String.valueOf(goodsBean.getDeductionDPoint())) + "德分");
        holderView.tvReturnPoint.setText("省" + Utils.getMoney(goodsBean.getPoint()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return productList == null ? 0 : productList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * view holder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProductImage;
        @BindView(R.id.tv_category_name)
        TextView tvProductName;
        @BindView(R.id.tv_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_product_exchange_price)
        TextView tvProductExchangePrice;
        @BindView(R.id.tv_subtract_price)
        TextView tvReturnPoint;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.rl_has_identity)
        RelativeLayout rlIdentity;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked view and the bound GoodsBean's id.
         */
        void onItemClick(View view, String id);
    }

}
