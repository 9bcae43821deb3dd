/*
 * On click, disables the owning j_2 widget's m view, removes its l view from layout with GONE, and
 * makes its k view visible.
 */
package e.v.w.a.listener;

import android.view.View;

public final class ShowProgressListener implements View.OnClickListener {
    public final com.unionpay.mobile.android.upwidget.j_2 owner;

    public ShowProgressListener(com.unionpay.mobile.android.upwidget.j_2 widget) {
        this.owner = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.m.setEnabled(false);
        this.owner.l.setVisibility(View.GONE);
        this.owner.k.setVisibility(View.VISIBLE);
    }
}
