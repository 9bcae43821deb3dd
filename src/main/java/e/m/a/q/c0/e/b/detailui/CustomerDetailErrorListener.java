package e.m.a.q.c0.e.b.detailui;

import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.CustomerDetailActivity;

import app.share.listener.d_2;

public class CustomerDetailErrorListener implements d_2 {
    public final CustomerDetailActivity activity;

    public CustomerDetailErrorListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, String s) {
        // Only the message is shown, and the error code i is ignored.
        activity.showMessage(s);
    }
}
