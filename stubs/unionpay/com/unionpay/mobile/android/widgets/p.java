// Stand-in for the UnionPay payment SDK's choice row (com.unionpay.mobile.android.widgets.p), e.g.
// the instalments: only what app/ui/events/{ShowDialogClickListener,DialogItemClickListener,
// InstallmentItemClickListener} use. It starts no payment.
package com.unionpay.mobile.android.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

public class p extends Widget {

    public AlertDialog u;
    public PopupWindow v;
    public BaseAdapter w;
    public boolean E;
    public String B;
    public int selected = -1;

    public p(Context context, String name, String title, BaseAdapter choices) {
        super(context, name);
        this.B = title;
        this.w = choices;
    }

    /** Selects the choice at position. */
    public static void a(p row, int position) {
        row.selected = position;
        row.w.notifyDataSetChanged();
    }
}
