package orderlist.adapter;

import com.telrozo.hanwei.business.order.orderlist.ui.OrderListFragment;

public final class OrderListCancelCallback implements OrderItemAdapter.OnCancelListener {
    private final OrderListFragment fragment;

    public OrderListCancelCallback(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public final void onCancel(String str) {
        OrderListFragment orderListFragment = this.fragment;
        orderListFragment.showCommonLoading();
        // Loading is shown first. Failures are routed to onLoadError, which must also end
        // the loading state.
        orderListFragment.orderListViewModel.cancelOrder(str, (throwable, code, message) -> orderListFragment.onLoadError(throwable, code, message));
    }
}
