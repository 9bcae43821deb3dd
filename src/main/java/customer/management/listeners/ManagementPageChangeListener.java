/*
 * Keeps the activity's tabs in step with the view pager by recording each newly selected page and
 * highlighting the matching tab.
 */
package customer.management.listeners;

import androidx.viewpager.widget.ViewPager;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;

public class ManagementPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CustomerManagementActivity activity;

    public ManagementPageChangeListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage is written first so the select methods, and the calendar listener's later
        // showPage call, see the new page.
        activity.currentPage = position;
        // Pages 0, 1 and 2 map to the customer, SVIP and student tabs; any other index, such as 3,
        // selects the spending tab.
        if (activity.currentPage == 0) {
            activity.selectCustomerTab();
        } else if (activity.currentPage == 1) {
            activity.selectSvipTab();
        } else if (activity.currentPage == 2) {
            activity.selectStudentTab();
        } else {
            activity.selectSpendingTab();
        }
    }

    /**
     * Scroll progress and scroll state changes are not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
