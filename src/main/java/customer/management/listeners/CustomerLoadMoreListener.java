/*
 * Serves load-more requests on the customer list by moving to the next page and reloading for the
 * fragment's stored date.
 */
package customer.management.listeners;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class CustomerLoadMoreListener implements OnLoadMoreListener {
    public final CustomerListFragment fragment;

    public CustomerLoadMoreListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the load so loadCustomerList asks for the next page,
        // e.g. pageNum 2 becomes 3.
        fragment.pageNum += 1;
        fragment.loadCustomerList(fragment.year, fragment.month, fragment.day);
    }
}
