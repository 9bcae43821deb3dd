/*
 * Opens the year drop-down when the year fragment's title is clicked, passing the fragment and the
 * clicked view to the fragment's static yearDropDownBox helper.
 */
package customer.management.listeners;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementYearFragment;

public class YearTitleClickListener implements View.OnClickListener {
    public final CustomerManagementYearFragment fragment;
    public YearTitleClickListener(CustomerManagementYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CustomerManagementYearFragment.yearDropDownBox(fragment, v);
    }
}
