/*
 * Shows the goods lines of a single order in a RecyclerView. Each row takes the product image,
 * name, unit price and an 'x'-prefixed quantity from the OrderItemVOsBean at the same index. The
 * Context and list come in through the constructor and are read on each bind. A row tap goes, with
 * the row's position, to the listener set by setOnItemClickListener, if one is set.
 * OrderGoodsListViewHolder binds its views and scales them when it is created.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.OrderItemVOsBean;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderGoodsListAdapter extends RecyclerView.Adapter {

	private Context context;

	private List<OrderItemVOsBean> orderGoodsItems;

	private OnViewItemClickListener listener;

	public OrderGoodsListAdapter(Context context, List<OrderItemVOsBean> orderGoodsItems) {
		this.context = context;
		this.orderGoodsItems = orderGoodsItems;
	}

	public void setOnItemClickListener(OnViewItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false);
		return new OrderGoodsListViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		OrderGoodsListViewHolder viewHolder = (OrderGoodsListViewHolder) holder;

		OrderItemVOsBean orderGoodsItem = orderGoodsItems.get(position);
		ImageUtil.loadUrl(context, orderGoodsItem.getProductImgUrl(), viewHolder.ivGoodsImg);
		viewHolder.tvGoodsName.setText(orderGoodsItem.getProductName() + " ");
		// Quantity shows as 'x' followed by the amount, e.g. an amount of 3 gives 'x3'.
		String goodsNumber = "x" + orderGoodsItem.getAmount();
		viewHolder.tvGoodsNumber.setText(goodsNumber);
		viewHolder.tvGoodsPrice.setText(Utils.getMoney(orderGoodsItem.getPrice()));

		// The listener field is read at tap time, so a listener set after binding still receives
		// taps. The position reported is the one captured when the row was bound.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onItemClick(view, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no rows are created and onBindViewHolder never indexes
		// into it.
		return orderGoodsItems == null ? 0 : orderGoodsItems.size();
	}

	static class OrderGoodsListViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_goods_img) PorterShapeImageView ivGoodsImg;
		@BindView(R.id.tv_goods_name) TextView tvGoodsName;
		@BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
		@BindView(R.id.tv_goods_number) TextView tvGoodsNumber;

		OrderGoodsListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			AutoUtils.autoSize(itemView);
		}
	}
}
