/*
 * Connects an OrderListViewHolder to the views of one order card. The constructor finds the
 * status, goods list, count, fee, order number, operate area and action button views by id inside
 * the card and stores them on the holder. unbind nulls each of those fields and then the holder
 * reference. The two calls must come in that order, and unbind may run only once.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.hanwei.R;

public class OrderListAdapter$OrderListViewHolder_ViewBinding<T extends OrderListAdapter.OrderListViewHolder>
		implements Unbinder {
	protected T target;

	@UiThread
	public OrderListAdapter$OrderListViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
		target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
		target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
		target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tvOrderFee'", TextView.class);
		// The operate area is looked up as a plain View because the holder declares it as View.
		// The other lookups also check the class and throw on a mismatch or on a missing id.
		target.llOperateInfo = Utils.findRequiredView(source, R.id.ll_operate_info, "field 'llOperateInfo'");
		target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
		target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
		target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
		target.tvEvaluateGoods = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods, "field 'tvEvaluateGoods'", TextView.class);
		target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
		target.tvCancel =Utils.findRequiredViewAsType(source, R.id.tv_cancel,"field 'tvCancel'",TextView.class);
		target.tvAccept =Utils.findRequiredViewAsType(source, R.id.tv_accept_refund,"field 'tvAccept'",TextView.class);
		target.tvFill =Utils.findRequiredViewAsType(source, R.id.tv_fill_refund,"field 'tvFill'",TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Once target is null the bindings are gone, so a repeated unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvOrderStatus = null;
		target.rvOrderGoods = null;
		target.tvGoodsCount = null;
		target.tvOrderFee = null;
		target.llOperateInfo = null;
		target.tvInvoiceInfo = null;
		target.tvDeleteOrder = null;
		target.tvPay = null;
		target.tvEvaluateGoods = null;
		target.tvOrderTime = null;
		target.tvCancel = null;
		target.tvAccept =null;
		target.tvFill =null;

		// The holder reference is dropped last, so later unbind calls fail the null check above.
		this.target = null;
	}
}
