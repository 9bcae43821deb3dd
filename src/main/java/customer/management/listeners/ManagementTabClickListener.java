/*
 * Switches the management screen to the spending page, index 3, when its tab is clicked.
 */
package customer.management.listeners;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;

public class ManagementTabClickListener implements View.OnClickListener {
    public final CustomerManagementActivity activity;

    public ManagementTabClickListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //如果不在当前 tab，则切换 tab，否则不切换
        if (activity.viewPager.getCurrentItem() != 3) {
            // The tab is highlighted before the page changes, and the page change listener then
            // maps index 3 to the same tab again.
            activity.selectSpendingTab();
            activity.viewPager.setCurrentItem(3);
        }
    }
}
