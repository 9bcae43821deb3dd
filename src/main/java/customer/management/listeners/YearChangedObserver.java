/*
 * Observes a year value, sets the year fragment's title to that year followed by 年, then scrolls
 * the fragment to month 1 of that year.
 */
package customer.management.listeners;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementYearFragment;

public class YearChangedObserver implements Observer {
    public final CustomerManagementYearFragment fragment;

    public YearChangedObserver(CustomerManagementYearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // Each change must carry an Integer; any other value fails the cast.
        Integer year = (Integer) o;
        CustomerManagementYearFragment.getYearText(fragment).setText(year + "年");
        CustomerManagementYearFragment.scrollToMonth(fragment, year, 1);
    }
}
