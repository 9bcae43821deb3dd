/*
 * Applies each exchange-list result to the screen, using the activity's pageNo as shared paging
 * state. Page 1 replaces the adapter data and resets the scroll and the app bar, while later pages
 * append. A null list or a page shorter than 20 ends load-more. Totals are refreshed whenever the
 * activity's needRefresh flag is set.
 */
package app.exchange.observer;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.telrozo.hanwei.business.exchangezone.exchangelist.model.ExchangeListBean;
import com.telrozo.hanwei.business.exchangezone.exchangelist.ui.ExchangeListActivity;

import java.util.List;

public class ExchangeListObserver implements Observer<ExchangeListBean> {

    public final ExchangeListActivity activity;

    public ExchangeListObserver(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ExchangeListBean exchangeListBean) {

        // Read before pageNo is advanced below, so a first-page result is still recognised as a
        // reload.
        boolean reload = activity.pageNo == 1;

        activity.hideCommonLoading();

        List<ExchangeListBean.ListBean> list = exchangeListBean.getList();

        if (list == null) {
            activity.exchangeAdapter.loadMoreEnd();
        } else {
            // Advanced only when a list arrives. A null list leaves pageNo unchanged, so the next
            // load requests the same page again.
            activity.pageNo += 1;

            int size = list.size();
            if (reload) {
                activity.exchangeAdapter.setNewData(list);
                activity.recyclerView.smoothScrollToPosition(0);

                // Expands the app bar again by zeroing its behaviour offset. This only happens
                // when the behaviour is an AppBarLayout.Behavior; any other behaviour is left
                // untouched.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior appBarBehavior = layoutParams.getBehavior();
                if (appBarBehavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appBarBehavior;
                    int topAndBottomOffset = behavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        behavior.setTopAndBottomOffset(0);
                    }
                }

            } else {
                activity.exchangeAdapter.addData(list);
            }

            // 20 matches the page size the view model requests. For example, 12 items (or 0) marks
            // the last page and stops load-more, while exactly 20 lets another page be requested.
            if (size < 20) {
                activity.exchangeAdapter.loadMoreEnd();
            } else {
                activity.exchangeAdapter.loadMoreComplete();
            }
        }

        // The numeric totals are concatenated into strings before being handed to showTotals.
        if (activity.needRefresh) {
            ExchangeListActivity.showTotals(activity, exchangeListBean.getTotalExchangeNum() + "", exchangeListBean.getTotalExchangePrice() + "");
        }
    }
}
