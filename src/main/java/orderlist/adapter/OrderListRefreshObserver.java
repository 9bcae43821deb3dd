/*
 * Reloads the fragment's list whenever a value is emitted, using the fragment's current marketing
 * type, cross-border flag and keyword. The emitted value only triggers the reload; the reload
 * parameters all come from the fragment's state.
 */
package orderlist.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.orderlist.ui.OrderListFragment;

public class OrderListRefreshObserver implements Observer {

    public final OrderListFragment fragment;

    public OrderListRefreshObserver(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String ono = (String) o;
        fragment.reload(fragment.marketingType, fragment.isStride, OrderListFragment.getKeyword(fragment));
    }

}
