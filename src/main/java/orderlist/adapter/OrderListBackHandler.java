/*
 * Closes the hosting activity of the given order-list fragment when a view-model operation reports
 * completion; requireNonNull throws if the fragment is no longer attached at that moment.
 */
package orderlist.adapter;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.order.orderlist.ui.OrderListFragment;

import java.util.Objects;

public class OrderListBackHandler implements BaseViewModel.OnCompleteListener {

    public final OrderListFragment fragment;

    public OrderListBackHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        Objects.requireNonNull(fragment.getActivity()).finish();
    }

}
