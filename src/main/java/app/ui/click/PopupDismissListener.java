/*
 * Dismisses the order page's PopupWindow n if one exists; a tap before PopupShowListener has
 * created n does nothing. The window stays in n, so the next show reuses it.
 */
package app.ui.click;

import android.view.View;

import com.unionpay.mobile.android.views.order.b_2;

public final class PopupDismissListener implements View.OnClickListener {

    public final b_2 orderPage;

    public PopupDismissListener(b_2 page) {
        orderPage = page;
    }

    @Override
    public final void onClick(View v) {
        if (orderPage.n != null) {
            orderPage.n.dismiss();
        }
    }
}
