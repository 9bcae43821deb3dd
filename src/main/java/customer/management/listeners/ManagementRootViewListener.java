/*
 * Holds the management activity as a listener for the root view's VIP tips; the class declares
 * nothing beyond the constructor and this field.
 */
package customer.management.listeners;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementActivity;
import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerManagementRootView;

public class ManagementRootViewListener implements CustomerManagementRootView.CustomerVipTipsShowListener {
    public final CustomerManagementActivity activity;

    public ManagementRootViewListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }
}
