// Stand-in for the UnionPay payment SDK's order page (com.unionpay.mobile.android.views.order.b):
// its order list popup, only what app/ui/click/{BankPayClickListener,OrderCloseListener,
// OrderItemClickListener,PopupShowListener,PopupDismissListener} use. It starts no payment.
package com.unionpay.mobile.android.views.order;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import org.json.JSONObject;

public class b_2 extends AbstractMethod {

    public PopupWindow n;
    public View o;
    public int selected = -1;

    public b_2(Context context, JSONObject page, View popupContent) {
        super(context, page);
        this.o = popupContent;
    }

    /** Closes the order list popup. */
    public static void a(b_2 page) {
        if (page.n != null) {
            page.n.dismiss();
        }
    }

    /** Picks the order row at position and closes the popup. */
    public static void a(b_2 page, int position) {
        page.selected = position;
        a(page);
    }
}
