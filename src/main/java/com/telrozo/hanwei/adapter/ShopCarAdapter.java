/*
 * Drives the outer shopping cart list, one row per CartGroup, where each row holds its own nested
 * RecyclerView for the group's goods. onCreateViewHolder sets up the nested list once per holder.
 * onBindViewHolder hides the coupon section and, for a timed-out group, shows the timed-out
 * section and hands the group's items to a TimeOutGoodsInShopCarAdapter. Callbacks arrive through
 * setters and are passed to the child adapter when a row is bound, so they should be set before
 * the list is shown. notifyRefresh swaps in a new group list and rebinds every row.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.cart.CartGroup;
import com.telrozo.hanwei.bean.cart.CartItem;
import com.telrozo.hanwei.inter.OnCartProductChooseListener;
import com.telrozo.hanwei.inter.OnGoodsInCarCountModifyListener;
import com.telrozo.hanwei.inter.OnGroupChooseListener;
import com.telrozo.hanwei.ui.DividerLinearItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter {
    private List<CartGroup> cartItemsList;
    private Context context;
    private OnCartProductChooseListener onCartProductChooseListener;
    private OnGroupChooseListener onGroupChooseListener;
    private OnCartItemClickListener onCartItemClickListener;
    private OnGoodsInCarCountModifyListener onGoodsInCarCountModifyListener;
    /**
     * Passed to each timed-out group's child adapter at bind time, so setting it later reaches
     * only rows bound afterwards.
     */
    View.OnClickListener onClearAllTimeOutGoodsClickListener;

    public ShopCarAdapter(Context context, List<CartGroup> cartItemsList) {
        this.context = context;
        this.cartItemsList = cartItemsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcar, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Layout manager, divider and animator are set once per holder, so rebinding a recycled
        // holder does not stack a second divider. Change animations are turned off so that an
        // updated nested item redraws in place instead of cross-fading; the cast assumes the
        // default animator.
        holder.rvGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.rvGoods.addItemDecoration(new DividerLinearItemDecoration(context, R.drawable.view_item_divider, LinearLayoutManager.VERTICAL));
        ((SimpleItemAnimator) holder.rvGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CartGroup cartGroup = cartItemsList.get(position);
        final List<CartItem> cartItemList = cartGroup.getCartItemList();
        // The coupon section is hidden on every bind, whatever the group holds.
        viewHolder.rlCouponInfo.setVisibility(View.GONE);
        if (cartGroup.isTimeOut()) {  //当前分组中的商品 有没有过期过的
            viewHolder.llTimeOutGoods.setVisibility(View.VISIBLE);
            // A new child adapter is built on each bind of a timed-out group, so the nested list
            // shows the items of the group as it is bound.
            TimeOutGoodsInShopCarAdapter adapter = new TimeOutGoodsInShopCarAdapter(context, cartItemList);
            viewHolder.rvGoods.setAdapter(adapter);
            // Only delete is forwarded, reporting this row's position as the group index together
            // with the child index, and setModifyCountInterface must have been called first.
            // Increase, decrease and update do nothing for timed-out goods.
            adapter.setModifyCountInterface(new OnGoodsInCarCountModifyListener() {
                @Override
                public void doIncrease(int groupPosition, int childPosition, View countView, boolean isChecked) {

                }

                @Override
                public void doDecrease(int groupPosition, int childPosition, View countView, boolean isChecked) {

                }

                @Override
                public void doUpdate(int groupPosition, int childPosition, View countView, boolean isChecked) {

                }

                @Override
                public void childDelete(int groupPosition, int childPosition) {
                    onGoodsInCarCountModifyListener.childDelete(position, childPosition);
                }
            });
            adapter.setOnClearAllTimeOutGoodsClickListener(onClearAllTimeOutGoodsClickListener);
        } else {
            viewHolder.llTimeOutGoods.setVisibility(View.GONE);
        }
    }

    public void setOnCartItemClickListener(OnCartItemClickListener onCartItemClickListener) {
        this.onCartItemClickListener = onCartItemClickListener;
    }

    @Override
    public int getItemCount() {
        return cartItemsList == null ? 0 : cartItemsList.size();
    }

    public void setOnGroupCheckListener(OnGroupChooseListener onGroupChooseListener) {
        this.onGroupChooseListener = onGroupChooseListener;
    }

    public void setOnCartProductChooseListener(OnCartProductChooseListener onCartProductChooseListener) {
        this.onCartProductChooseListener = onCartProductChooseListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_coupon_info)
        View rlCouponInfo;
        @BindView(R.id.group_checkbox)
        CheckBox cbGroup;
        @BindView(R.id.tv_activity_type)
        TextView tvActivityType;
        @BindView(R.id.tv_activity_description)
        TextView tvActivityDesc;
        @BindView(R.id.tv_go_to_activity)
        TextView tvGotoActivity;
        @BindView(R.id.rv_goods_in_shop_car)
        RecyclerView rvGoods;
        @BindView(R.id.ll_timeout_goods)
        View llTimeOutGoods;

        /**
         * ButterKnife.bind fills the annotated fields, and AutoUtils then scales the row's sizes.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    //购物车itemView点击 回调方法
    public interface OnCartItemClickListener {
        public void onItemClick(View view, CartItem cartItem);
    }

    public void setModifyCountInterface(OnGoodsInCarCountModifyListener onGoodsInCarCountModifyListener) {
        this.onGoodsInCarCountModifyListener = onGoodsInCarCountModifyListener;
    }

    public void setOnClearAllTimeOutGoodsClickListener(View.OnClickListener listener) {
        this.onClearAllTimeOutGoodsClickListener = listener;
    }

    /**
     * Keeps the given list reference rather than a copy, then rebinds all rows so the positions
     * captured by their delete callbacks match the new list.
     */
    public void notifyRefresh(List<CartGroup> cartItemsList) {
        this.cartItemsList = cartItemsList;
        notifyDataSetChanged();
    }
}
