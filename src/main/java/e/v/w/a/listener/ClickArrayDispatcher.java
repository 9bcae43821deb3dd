/*
 * Forwards each click on the view to every listener in the owning g_2 widget's d collection, in
 * iteration order.
 */
package e.v.w.a.listener;

import android.view.View;

public final class ClickArrayDispatcher implements View.OnClickListener {
    public final com.unionpay.mobile.android.upwidget.g_2 owner;

    public ClickArrayDispatcher(com.unionpay.mobile.android.upwidget.g_2 widget) {
        this.owner = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // d is read at click time, so listeners added after construction still receive clicks.
        for (View.OnClickListener onClickListener : this.owner.d) {
            onClickListener.onClick(view);
        }
    }
}
