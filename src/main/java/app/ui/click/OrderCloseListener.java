/*
 * Forwards each click to the static one-argument b_2.a, passing the order page it was built with;
 * the clicked view is ignored.
 */
package app.ui.click;

import android.view.View;

import com.unionpay.mobile.android.views.order.b_2;

public final class OrderCloseListener implements View.OnClickListener {

    public final b_2 orderPage;

    public OrderCloseListener(b_2 page) {
        orderPage = page;
    }

    @Override
    public final void onClick(View v) {
        b_2.a(orderPage);
    }
}
