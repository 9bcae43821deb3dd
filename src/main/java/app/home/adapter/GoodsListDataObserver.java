/*
 * Feeds each loaded goods page into the sub-tab's adapter and advances the fragment's shared page
 * counter, which the load-more and refresh handlers read and reset.
 */
package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.home.ui.GoodsListFragment;

/**
 * Page 1 replaces the goods, later pages are appended; a page shorter than 10 ends the list.
 */
public class GoodsListDataObserver implements Observer<HomeGoodListBean> {
    public final GoodsListFragment fragment;

    public GoodsListDataObserver(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(HomeGoodListBean bean) {
        // A null result is treated as the end of the list, so load-more stops.
        if (bean == null || bean.getList() == null) {
            fragment.adapter.loadMoreEnd();
            return;
        }
        if (fragment.page == 1) {
            fragment.adapter.setNewData(bean.getList());
        } else {
            fragment.adapter.addData(bean.getList());
        }
        // Fewer than 10 rows means there is no later page; for example, 7 rows ends the list. A
        // full 10 rows moves page from 2 to 3 and allows another load.
        if (bean.getList().size() < 10) {
            fragment.adapter.loadMoreEnd();
        } else {
            fragment.page++;
            fragment.adapter.loadMoreComplete();
        }
    }
}
