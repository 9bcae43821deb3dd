/*
 * Share-result callback that shows the returned message through the customer detail activity's
 * showMessage, whatever the result code; the integer code is ignored.
 */
package e.m.a.q.c0.e.b.detailui;

import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.CustomerDetailActivity;

import app.share.listener.ShareResultCallback;

public class CustomerDetailErrorListener implements ShareResultCallback {
    public final CustomerDetailActivity activity;

    public CustomerDetailErrorListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int i, String s) {
        activity.showMessage(s);
    }
}
