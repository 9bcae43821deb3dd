/*
 * Builds the 'my orders' list: each OrderBean becomes a card with its order number, total goods
 * count, fee, a status label and a set of action buttons. One extra footer row after the last
 * order shows the loading state. getItemViewType picks card or footer by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and nests an
 * OrderGoodsListAdapter for the order's goods. The status string decides which buttons appear, and
 * each button forwards the order's position to its own listener set through the setters.
 * loadMoreAble, set by setLoadMoreStatus, decides what the footer shows.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.OrderBean;
import com.telrozo.hanwei.bean.OrderItemVOsBean;
import com.telrozo.hanwei.inter.OnFillLogisticsClickListener;
import com.telrozo.hanwei.inter.OnOperateClickListener;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.ui.FootViewHolder;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单项列表Adapter
 */
public class OrderListAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<OrderBean> data;//每一项订单
	/**
	 * Scratch list reused on every bind: it is cleared, refilled from the current order, then
	 * copied into the nested adapter, so no card holds a reference to it.
	 */
	private List<OrderItemVOsBean> orderGoodsItems = new ArrayList<>();//每一项订单中的商品列表
	private boolean showAllGoods;//是否展示全部商品
	/**
	 * True while more pages may still come; false makes the footer show the all-loaded text.
	 */
	private boolean loadMoreAble = true;
	private OnFillLogisticsClickListener onFillLogisticsClickListener;
	private OnOperateClickListener onCancelClickListener;//取消订单
	private OnOperateClickListener onLogisticsClickListener;//查看物流
	private OnOperateClickListener onDeleteClickListener;//删除订单
	private OnOperateClickListener onPayClickListener;//支付
	private OnOperateClickListener onReceiveClickListener;
	private OnOperateClickListener onAfterSaleClickListener;
	private OnViewItemClickListener onViewItemClickListener;//列表项点击事件

	public OrderListAdapter(Context context, List<OrderBean> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * item类型
	 */
	@Override
	public int getItemViewType(int position) {
		// Positions 0 to size-1 are orders and position size is the footer. With 3 orders,
		// getItemCount gives 4 and position 3 returns type 1.
		if (position == data.size()) {//最后一个
			return 1;//上拉加载
		}
		return 0;//普通订单项
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;

		// getItemViewType only yields 0 and 1. Type 1 wraps the load-more layout in a
		// FootViewHolder.
		switch (viewType) {
			case 0:
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
				viewHolder = new OrderListViewHolder(view);
				break;
			case 1:
				View foot = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_foot_load_more, parent, false);
				viewHolder = new FootViewHolder(foot);
				break;
		}
		return viewHolder;
	}

	public void setOnLogisticsClickListener(OnOperateClickListener onLogisticsClickListener) {
		this.onLogisticsClickListener = onLogisticsClickListener;
	}

	public void setOnCancelClickListener(OnOperateClickListener onCancelClickListener) {
		this.onCancelClickListener = onCancelClickListener;
	}

	public void setOnDeleteClickListener(OnOperateClickListener onDeleteClickListener) {
		this.onDeleteClickListener = onDeleteClickListener;
	}

	public void setOnPayClickListener(OnOperateClickListener onPayClickListener) {
		this.onPayClickListener = onPayClickListener;
	}

	public void setOnReceiveClickListener(OnOperateClickListener onReceiveClickListener) {
		this.onReceiveClickListener = onReceiveClickListener;
	}

	public void setOnAfterSaleClickListener(OnOperateClickListener onAfterSaleClickListener) {
		this.onAfterSaleClickListener = onAfterSaleClickListener;
	}

	public void setOnViewItemClickListener(OnViewItemClickListener onViewItemClickListener) {
		this.onViewItemClickListener = onViewItemClickListener;
	}

	public void setOnFillLogisticsClickListener(OnFillLogisticsClickListener onFillLogisticsClickListener) {
		this.onFillLogisticsClickListener = onFillLogisticsClickListener;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Order cards and the footer share this method; the instanceof checks send each holder to
		// its own branch.
		if (holder instanceof OrderListViewHolder) {
			final OrderListViewHolder viewHolder = (OrderListViewHolder) holder;
			viewHolder.itemView.setTag(position);

			// Footer positions never reach this branch, so position is always a valid index into
			// data here.
			final OrderBean order = data.get(position);

			// Clearing first matters, because addAll alone would append this order's goods to
			// those of the order bound before it.
			orderGoodsItems.clear();
			orderGoodsItems.addAll(order.getOrderItems());
			//每个订单的商品列表使用独立的副本,避免被其他订单覆盖
			OrderGoodsListAdapter orderGoodsListAdapter = new OrderGoodsListAdapter(context, new ArrayList<>(orderGoodsItems));
			// A new layout manager and adapter are set on every bind, so a recycled card shows
			// only the goods of the order it is now bound to.
			viewHolder.rvOrderGoods.setLayoutManager(new LinearLayoutManager(context));
			viewHolder.rvOrderGoods.setAdapter(orderGoodsListAdapter);
			// A tap on a goods line reports the card's current adapter position, not the line
			// index p. Listeners see the order's position whether the card or one of its goods
			// lines is tapped.
			orderGoodsListAdapter.setOnItemClickListener(new OnViewItemClickListener() {
				@Override
				public void onItemClick(View v, int p) {
					if (onViewItemClickListener != null) {
						onViewItemClickListener.onItemClick(v, holder.getAdapterPosition());
					}
				}
			});
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onViewItemClickListener != null) {
						onViewItemClickListener.onItemClick(view, position);
					}
				}
			});

			//一般信息
			int goodsCount = 0;
			// The count is the sum of amounts, not the number of lines: amounts 2 and 3 give
			// '共5件商品'.
			for (OrderItemVOsBean goodsItem : order.getOrderItems()) {
				goodsCount += goodsItem.getAmount();
			}
			viewHolder.tvOrderTime.setText("订单编号：" + order.getOrderNo());
			viewHolder.tvGoodsCount.setText("共" + goodsCount + "件商品");
			viewHolder.tvOrderFee.setText(Utils.getMoney(order.getTotalFee()));

			// Each status case sets the visibility of the buttons it uses, because a recycled card
			// still carries whatever the previous order's status left visible. SUBMITTED offers
			// delete and pay. PAID offers delete only when isCheckCancelOrder is true. SHIPPED
			// shows tvAccept, SUCCESS shows tvEvaluateGoods, and CANCELLED and CLOSED hide the
			// whole operate area.
			switch (order.getStatus()) {
				case "SUBMITTED":
					viewHolder.tvOrderStatus.setText("待付款");
					viewHolder.tvAccept.setVisibility(View.GONE);

					viewHolder.llOperateInfo.setVisibility(View.VISIBLE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(View.VISIBLE);
					viewHolder.tvPay.setVisibility(View.VISIBLE);
					viewHolder.tvEvaluateGoods.setVisibility(View.GONE);
					viewHolder.tvFill.setVisibility(View.GONE);
					break;
				case "PAID":
					viewHolder.tvOrderStatus.setText("待发货");
					viewHolder.tvAccept.setVisibility(View.GONE);

					viewHolder.llOperateInfo.setVisibility(View.VISIBLE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(order.isCheckCancelOrder() ? View.VISIBLE : View.GONE);
					viewHolder.tvPay.setVisibility(View.GONE);
					viewHolder.tvEvaluateGoods.setVisibility(View.GONE);
					viewHolder.tvFill.setVisibility(View.GONE);
					break;
				case "SHIPPED":
					viewHolder.tvOrderStatus.setText("待收货");
					viewHolder.tvAccept.setVisibility(View.VISIBLE);

					viewHolder.llOperateInfo.setVisibility(View.VISIBLE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(View.GONE);
					viewHolder.tvPay.setVisibility(View.GONE);
					viewHolder.tvEvaluateGoods.setVisibility(View.GONE);
					viewHolder.tvFill.setVisibility(View.GONE);
					break;
				case "SUCCESS":
					viewHolder.tvOrderStatus.setText("已完成");
					viewHolder.tvAccept.setVisibility(View.GONE);

					viewHolder.llOperateInfo.setVisibility(View.VISIBLE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(View.GONE);
					viewHolder.tvPay.setVisibility(View.GONE);
					viewHolder.tvEvaluateGoods.setVisibility(View.VISIBLE);
					viewHolder.tvFill.setVisibility(View.GONE);
					break;

				case "CANCELLED":
					viewHolder.tvOrderStatus.setText("订单取消");
					viewHolder.tvAccept.setVisibility(View.GONE);

					viewHolder.llOperateInfo.setVisibility(View.GONE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(View.GONE);

					viewHolder.tvPay.setVisibility(View.GONE);
					viewHolder.tvEvaluateGoods.setVisibility(View.GONE);
					viewHolder.tvFill.setVisibility(View.GONE);
					break;
				case "CLOSED":
					viewHolder.tvOrderStatus.setText("订单关闭");
					viewHolder.tvAccept.setVisibility(View.GONE);

					viewHolder.llOperateInfo.setVisibility(View.GONE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(View.GONE);

					viewHolder.tvPay.setVisibility(View.GONE);
					viewHolder.tvEvaluateGoods.setVisibility(View.GONE);
					viewHolder.tvFill.setVisibility(View.GONE);
					break;
				case "REFUNDING":
					viewHolder.tvOrderStatus.setText("退款申请中");
					//已经同意的,填写物流信息
					String refundStatus = order.getRefundStatus();
					// The isEmpty check keeps equals from running on a null refund status. tvFill
					// becomes visible only for ACCEPT_REFUND.
					if (!TextUtils.isEmpty(refundStatus)) {
						viewHolder.tvFill.setVisibility(refundStatus.equals("ACCEPT_REFUND") ? View.VISIBLE : View.GONE);
					}
					viewHolder.llOperateInfo.setVisibility(View.VISIBLE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(View.GONE);
					viewHolder.tvPay.setVisibility(View.GONE);
					viewHolder.tvEvaluateGoods.setVisibility(View.GONE);
					viewHolder.tvCancel.setVisibility(View.GONE);
					viewHolder.tvAccept.setVisibility(View.GONE);
					break;
				// Any other status shows the bean's own status text and hides the operate area.
				default:
					viewHolder.tvAccept.setVisibility(View.GONE);
					viewHolder.tvOrderStatus.setText(order.getStatusStr());
					//不显示底部信息
					viewHolder.llOperateInfo.setVisibility(View.GONE);
					viewHolder.tvInvoiceInfo.setVisibility(View.GONE);
					viewHolder.tvDeleteOrder.setVisibility(View.GONE);
					viewHolder.tvPay.setVisibility(View.GONE);
					viewHolder.tvEvaluateGoods.setVisibility(View.GONE);
					viewHolder.tvFill.setVisibility(View.GONE);
					break;
			}

			//监听
			viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onCancelClickListener != null) {
						onCancelClickListener.onOperateClick(position);
					}
				}
			});
			// The invoice-info view forwards to onLogisticsClickListener.
			viewHolder.tvInvoiceInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onLogisticsClickListener != null) {
						onLogisticsClickListener.onOperateClick(position);
					}
				}
			});
			viewHolder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onDeleteClickListener != null) {
						onDeleteClickListener.onOperateClick(position);
					}
				}
			});
			viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onPayClickListener != null) {
						onPayClickListener.onOperateClick(position);
					}
				}
			});
			// The evaluate button forwards to onReceiveClickListener, not to a listener of its own
			// name.
			viewHolder.tvEvaluateGoods.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onReceiveClickListener != null) {
						onReceiveClickListener.onOperateClick(position);
					}
				}
			});
			// tvAccept forwards to onAfterSaleClickListener.
			viewHolder.tvAccept.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onAfterSaleClickListener != null) {
						onAfterSaleClickListener.onOperateClick(position);
					}
				}
			});
			// tvFill goes to the separate OnFillLogisticsClickListener through onFillClick, not
			// through onOperateClick.
			viewHolder.tvFill.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onFillLogisticsClickListener != null) {
						onFillLogisticsClickListener.onFillClick(position);
					}
				}
			});
		}//上拉加载
		else if (holder instanceof FootViewHolder) {
			FootViewHolder footHolder = (FootViewHolder) holder;

			// The footer has three states. If more pages may come and there are no orders yet, it
			// shows the spinner and the loading text. If more pages may come and orders exist, the
			// whole footer is hidden. If no more pages will come, it shows the all-loaded text
			// without the spinner.
			if (loadMoreAble) {
				if (data.size() == 0) {//显示正在加载中...
					footHolder.itemView.setVisibility(View.VISIBLE);
					footHolder.pbLoading.setVisibility(View.VISIBLE);
					footHolder.tvLoadMore.setText("正在加载中...");
				} else {
					//已有数据时,让foot view不显示
					footHolder.itemView.setVisibility(View.GONE);
					footHolder.pbLoading.setVisibility(View.GONE);
				}
			} else {//显示已加载全部
				footHolder.itemView.setVisibility(View.VISIBLE);
				footHolder.pbLoading.setVisibility(View.GONE);
				footHolder.tvLoadMore.setText("已加载全部");
			}
		}
	}

	/**
	 * The new value takes effect the next time the footer row is bound.
	 */
	public void setLoadMoreStatus(boolean loadMoreAble) {
		this.loadMoreAble = loadMoreAble;
	}

	public void setShowAllGoods(boolean showAllGoods) {
		this.showAllGoods = showAllGoods;
	}

	@Override
	public int getItemCount() {
		// Null data gives no rows at all, not even the footer, while an empty list gives the
		// footer alone.
		return data == null ? 0 : data.size() + 1;//+1为foot view
	}

	static class OrderListViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.rv_order_goods) RecyclerView rvOrderGoods;

		@BindView(R.id.tv_order_time) TextView tvOrderTime;
		@BindView(R.id.tv_goods_count) TextView tvGoodsCount;
		@BindView(R.id.tv_order_fee) TextView tvOrderFee;
		@BindView(R.id.tv_order_status) TextView tvOrderStatus;

		@BindView(R.id.ll_operate_info) View llOperateInfo;//底部操作信息

		@BindView(R.id.tv_invoice_info) TextView tvInvoiceInfo;//查看物流

		@BindView(R.id.tv_delete_order) TextView tvDeleteOrder;//删除订单
		@BindView(R.id.tv_cancel) TextView tvCancel;//取消订单

		@BindView(R.id.tv_evaluate_goods) TextView tvEvaluateGoods;//评价商品
		@BindView(R.id.tv_pay) TextView tvPay;//付款
		@BindView(R.id.tv_accept_refund) TextView tvAccept;
		@BindView(R.id.tv_fill_refund) TextView tvFill;//填写物流信息

		/**
		 * Binds the annotated fields by id, then scales the card with AutoUtils.auto.
		 */
		OrderListViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			AutoUtils.auto(itemView);
		}
	}


}
