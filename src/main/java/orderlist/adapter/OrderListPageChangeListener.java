/*
 * Reacts to the order list ViewPager changing page by refreshing the title bar; scroll callbacks
 * do nothing.
 */
package orderlist.adapter;

import androidx.viewpager.widget.ViewPager;

import com.telrozo.hanwei.business.order.orderlist.ui.OrderListActivity;

public class OrderListPageChangeListener implements ViewPager.OnPageChangeListener {

    public final OrderListActivity activity;

    public OrderListPageChangeListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        OrderListActivity.refreshTitleBar(activity);
        // A set isTitleVisible flag suppresses the reload for this one page change and is then
        // cleared; otherwise the selected page's fragment reloads with the activity's current
        // marketingCode and isStride.
        if (activity.isTitleVisible) {
            activity.isTitleVisible = false;
        } else {
            activity.refreshFragment(
                    i,
                    activity.marketingCode,
                    activity.isStride
            );
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
