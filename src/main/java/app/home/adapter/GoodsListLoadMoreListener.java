/*
 * Adapter load-more hook for a sub-tab. It reads the fragment's page counter, which
 * GoodsListDataObserver advances only after a full page arrives.
 */
package app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.business.home.ui.GoodsListFragment;

/**
 * Loads the next page of the sub-tab's goods.
 */
public class GoodsListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final GoodsListFragment fragment;

    public GoodsListLoadMoreListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests fragment.page as it stands; the counter is not changed here.
        GoodsListFragment.getViewModel(fragment).loadGoods(false, fragment.page, GoodsListFragment.getListId(fragment));
    }
}
