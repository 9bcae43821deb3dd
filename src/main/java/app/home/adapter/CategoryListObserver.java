/*
 * Rebuilds the home page's goods pager whenever the category list changes. The fragment list is
 * emptied and refilled with one fresh goods list fragment per category, in category order. The
 * pager adapter then gets the categories as its titles, and both the adapter and the tab strip are
 * told to redraw.
 */
package app.home.adapter;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeCategoryBean;
import com.telrozo.hanwei.business.home.ui.GoodsListFragment;
import com.telrozo.hanwei.business.home.ui.HomeFragment;

import java.util.List;

/**
 * Builds the goods sub-tabs, one goods list per category (argument key_id = category id).
 */
public class CategoryListObserver implements Observer<List<HomeCategoryBean.ListBean>> {
    public final HomeFragment fragment;

    public CategoryListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<HomeCategoryBean.ListBean> list) {
        // A null list leaves the current tabs as they are instead of clearing them.
        if (list == null) {
            return;
        }
        fragment.fragments.clear();
        for (HomeCategoryBean.ListBean category : list) {
            GoodsListFragment goodsListFragment = new GoodsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("key_id", category.getId());
            goodsListFragment.setArguments(bundle);
            fragment.fragments.add(goodsListFragment);
        }
        fragment.pagerAdapter.titles = list;
        fragment.pagerAdapter.notifyDataSetChanged();
        fragment.tabStrip.notifyDataSetChanged();
    }
}
