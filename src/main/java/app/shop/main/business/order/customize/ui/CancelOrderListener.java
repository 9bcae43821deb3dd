/*
 * Adapter callback for cancelling an order. It shows the fragment's loading and asks the pay view
 * model to cancel the order by its number, with the fragment's onRequestFailed as the failure
 * handler.
 */
package app.shop.main.business.order.customize.ui;

import com.telrozo.hanwei.business.order.customizeorderlist.ui.CustomizeOrderPayListFragment;

import orderlist.adapter.OrderItemAdapter;

/**
 * 取消订单 of an unpaid customised order.
 */
public class CancelOrderListener implements OrderItemAdapter.OnCancelListener {

    public final CustomizeOrderPayListFragment fragment;

    public CancelOrderListener(CustomizeOrderPayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(String ono) {
        fragment.showCommonLoading();
        fragment.payViewModel.cancelOrder(ono, fragment::onRequestFailed);
    }
}
