/*
 * Links a confirm dialog to the son-order adapter: on confirm it passes the stored order number to
 * the adapter's confirmTakeListener, and on cancel it does nothing.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;

import app.shop.main.business.order.customize.ui.CustomizeSonOrderListAdapter;

/**
 * 确认弹窗监听器
 */
public class SonOrderConfirmTakeDialogListener extends ConfirmDialogListener {

    public final String orderNo;

    public final CustomizeSonOrderListAdapter adapter;

    /**
     * 创建监听
     *
     * @param orderNo
     */
    public SonOrderConfirmTakeDialogListener(final CustomizeSonOrderListAdapter adapter, final String orderNo) {
        this.adapter = adapter;
        this.orderNo = orderNo;
    }

    @Override
    public void onConfirm() {
        // Read at confirm time, not at construction, so a listener set on the adapter later is
        // still used; a null listener means the tap has no effect.
        CustomizeSonOrderListAdapter.ConfirmTakeListener confirmTakeListener = adapter.confirmTakeListener;
        if (confirmTakeListener != null) {
            confirmTakeListener.confirmTake(orderNo);
        }
    }

    @Override
    public void onCancel() {

    }
}
