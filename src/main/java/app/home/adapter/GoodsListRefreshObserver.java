/*
 * Observes a refresh event; its string value is ignored.
 */
package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.GoodsListFragment;

/**
 * A home pull-to-refresh reloads the sub-tab's goods from page 1.
 */
public class GoodsListRefreshObserver implements Observer<String> {
    public final GoodsListFragment fragment;

    public GoodsListRefreshObserver(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String event) {
        // The counter is reset before the request, so GoodsListDataObserver sees page 1 and
        // replaces the list instead of appending to it.
        fragment.page = 1;
        GoodsListFragment.getViewModel(fragment).loadGoods(false, 1, GoodsListFragment.getListId(fragment));
    }
}
