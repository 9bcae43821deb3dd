/*
 * Handles a click for the order page b_2: when e_4 is set, it passes the key bankpay_support_bank
 * to AbstractMethod.a, then reads title and href from orderPage.h and hands both to b on the
 * ao.a_2 object's this$0.
 */
package app.ui.click;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.ao;
import com.unionpay.mobile.android.views.order.AbstractMethod;
import com.unionpay.mobile.android.views.order.b_2;

public final class BankPayClickListener implements View.OnClickListener {

    public final b_2 orderPage;

    public BankPayClickListener(b_2 page) {
        orderPage = page;
    }

    @Override
    public final void onClick(View v) {
        // Without e_4 the click does nothing, not even the key; e_4 must be an ao.a_2 or the cast
        // below throws ClassCastException.
        if (orderPage.e_4 != null) {
            AbstractMethod.a(orderPage.a, "bankpay_support_bank");
            String title = AbstractMethod.a(orderPage.h, "title");
            String href = AbstractMethod.a(orderPage.h, "href");
            ((ao.a_2) orderPage.e_4).this$0.b(title, href);
        }
    }
}
