/*
 * Serves load-more requests on the consumption list by moving to the next page and reloading for
 * the fragment's stored date.
 */
package customer.management.listeners;

import com.telrozo.hanwei.business.usercenter.customer.ui.ConsumptionFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class ConsumptionLoadMoreListener implements OnLoadMoreListener {
    public final ConsumptionFragment fragment;
    public ConsumptionLoadMoreListener(ConsumptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the load so loadConsumptionList asks for the next page,
        // e.g. pageNum 1 becomes 2.
        fragment.pageNum += 1;
        fragment.loadConsumptionList(fragment.year, fragment.month, fragment.day);
    }
}
