/*
 * Passes each load-more request from the adapter to the owning brand list activity's loadData, and
 * keeps a strong reference to that activity.
 */
package brand.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.brand.ui.BrandListBaseActivity;

public class BrandListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final BrandListBaseActivity activity;

    public BrandListLoadMoreListener(BrandListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadData();
    }
}
