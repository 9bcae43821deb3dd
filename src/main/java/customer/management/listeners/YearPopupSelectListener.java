/*
 * Year click listener for the popup's adapter that keeps a reference to the popup it belongs to.
 */
package customer.management.listeners;

import com.telrozo.hanwei.business.usercenter.customer.ui.adapter.CustomerListYearAdapter;

public class YearPopupSelectListener implements CustomerListYearAdapter.OnYearClickListener {
    public final YearPickerPopup popup;

    public YearPopupSelectListener(YearPickerPopup popup) {
        this.popup = popup;
    }
}
