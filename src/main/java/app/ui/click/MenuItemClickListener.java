/*
 * Dispatches a menu tap by its index. When methods.g is set, it is cast to ao.a_2, and that
 * object's this$0 page runs r(). The index is then matched against the ActionIds codes to pick one
 * follow-up call on the page. An index that matches no branch, including actionDefault (0), stops
 * after r().
 */
package app.ui.click;

import android.view.View;

import com.unionpay.mobile.android.nocard.views.ao;
import com.unionpay.mobile.android.views.order.CViewMethods;

import app.ui.model.FormState;

public final class MenuItemClickListener implements View.OnClickListener {
    public final CViewMethods methods;
    /**
     * Compared by value with the ActionIds Integers; == unboxes them, so only the number matters,
     * e.g. 8 selects the card branch.
     */
    public final int index;

    public MenuItemClickListener(CViewMethods methods, int index) {
        this.methods = methods;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        String tag = " touched " + index;
        if (methods.g != null) {
            ao.a_2 callback = (ao.a_2) methods.g;
            callback.this$0.r();
            if (index == ActionIds.actionOpenBankPay) {
                com.unionpay.mobile.android.nocard.views.b_2.a(callback.this$0.d, "open_bankpay", null, null);
                // Stored before e(2) is called, so the state already holds 1 when e(2) runs.
                callback.this$0.a.selectedAction = ActionIds.actionOpenBankPay;
                callback.this$0.e(2);
            } else if (index == ActionIds.actionOpenLoginPay) {
                com.unionpay.mobile.android.nocard.views.b_2.a(callback.this$0.d, "open_loginpay", null, null);
                ao.b(callback.this$0);
            } else if (index == ActionIds.actionOpenCard) {
                // Unlike the two branches above, the card branch passes an empty string as the
                // key.
                com.unionpay.mobile.android.nocard.views.b_2.a(callback.this$0.d, "", null, null);
                ao.c(callback.this$0);
            } else if (index == ActionIds.actionRefresh) {
                ao.d(callback.this$0);
            } else if (index == ActionIds.actionConfirm) {
                // Confirm passes the page's stored FormState confirmData and confirmExtra
                // unchanged to d.
                ao page = callback.this$0;
                FormState state = page.a;
                page.d(state.confirmData, state.confirmExtra);
            }
        }
    }
}
