/*
 * Observes the icon block list and keeps the header list view's visibility and adapter data in
 * step with it.
 */
package app.home.adapter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeIconBean;
import com.telrozo.hanwei.business.home.ui.HomeFragment;

import java.util.List;

/**
 * Fills the icon blocks; the block list hides while there are none.
 */
public class HomeListVisibilityObserver implements Observer<List<HomeIconBean.ListBean>> {
    public final HomeFragment fragment;

    public HomeListVisibilityObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<HomeIconBean.ListBean> list) {
        // Null and empty lists both hide the view. The list, even when null, is still handed to
        // setData on the next line.
        fragment.headerRecyclerView.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.headerAdapter.setData(list);
    }
}
