/*
 * Implements the adapter's OnDeleteListener, but onDelete shows the fragment's loading indicator
 * and requests the pay list for the given order number with isStride 0, sending errors to
 * onPayError.
 */
package orderlist.adapter;

import com.telrozo.hanwei.business.order.orderlist.ui.OrderListFragment;

public final class OrderListPayListCallback implements OrderItemAdapter.OnDeleteListener {
    private final OrderListFragment fragment;

    public OrderListPayListCallback(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public final void onDelete(String str) {
        OrderListFragment orderListFragment = this.fragment;
        orderListFragment.showCommonLoading();
        orderListFragment.orderListViewModel.loadPayList(str, 0, (throwable, code, message) -> orderListFragment.onPayError(throwable, code, message));
    }
}
