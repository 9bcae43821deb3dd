/*
 * Binds one order number to the adapter at construction. The number reaches the adapter's
 * deleteListener through onDelete, from the cancel callback, not from confirm.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;

import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;

import orderlist.adapter.OrderItemAdapter;

/**
 * Holds one order number for a confirm dialog. Only onCancel acts: it passes the number to the
 * adapter's delete listener.
 */
public class ConfirmTakeDialogListener extends ConfirmDialogListener {
	
	
	public final String orderNo;
	public final OrderItemAdapter adapter;
	
	public ConfirmTakeDialogListener(OrderItemAdapter adapter, String orderNo) {
		this.adapter = adapter;
		this.orderNo = orderNo;
	}
	
	@Override
	public void onConfirm() {
	}
	
	@Override
	public void onCancel() {
		// When no delete listener is set, the callback does nothing.
		if (adapter.deleteListener != null) {
			// deleteListener is read when the callback fires, so a listener set or replaced after
			// construction is the one called.
			adapter.deleteListener.onDelete(orderNo);
		}
	}
}
