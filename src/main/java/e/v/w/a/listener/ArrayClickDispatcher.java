/*
 * Fans one click out to every click listener that the owning e_2 widget's static accessor a
 * returns, so several handlers can share the single click-listener slot of a view.
 */
package e.v.w.a.listener;

import android.view.View;

public final class ArrayClickDispatcher implements View.OnClickListener {
    public final com.unionpay.mobile.android.upwidget.e_2 owner;

    public ArrayClickDispatcher(com.unionpay.mobile.android.upwidget.e_2 widget) {
        this.owner = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Listeners run in the order the returned collection iterates, and an empty collection
        // makes the click a no-op.
        for (View.OnClickListener onClickListener : com.unionpay.mobile.android.upwidget.e_2.a(this.owner)) {
            onClickListener.onClick(view);
        }
    }
}
