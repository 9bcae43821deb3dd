/*
 * Adapter callback that stores the order number on the fragment, shows the loading and asks the
 * pay view model for that order's pay channels, with onLoadFailed as the failure handler.
 */
package app.shop.main.business.order.customize.ui;

import com.telrozo.hanwei.business.order.customizeorderlist.ui.CustomizeOrderPayListFragment;

import orderlist.adapter.OrderItemAdapter;

/**
 * Bound as the adapter's OnDeleteListener, which the order rows use to pay again: loads the pay
 * channels of the order.
 */
public class DeleteOrderListener implements OrderItemAdapter.OnDeleteListener {

    public final CustomizeOrderPayListFragment fragment;

    public DeleteOrderListener(CustomizeOrderPayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(String ono) {
        // Stored before the request, so the fragment already holds the order number when the pay
        // list arrives.
        fragment.orderNo = ono;
        fragment.showCommonLoading();
        fragment.payViewModel.loadPayList(ono, 0, fragment::onLoadFailed);
    }
}
