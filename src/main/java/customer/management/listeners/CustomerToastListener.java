/*
 * Shows the message from a share result as a toast on the customer list fragment; the result code
 * is not read, so every outcome is shown the same way.
 */
package customer.management.listeners;

import com.telrozo.hanwei.business.usercenter.customer.ui.CustomerListFragment;

import app.share.listener.ShareResultCallback;

public class CustomerToastListener implements ShareResultCallback {
    public final CustomerListFragment fragment;

    public CustomerToastListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, String msg) {
        fragment.showCommonToast(msg);
    }
}
