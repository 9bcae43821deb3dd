/*
 * Forwards each click on the view to every listener in the owning j_2 widget's v collection, in
 * iteration order.
 */
package e.v.w.a.listener;

import android.view.View;

public final class ClickHeaderDispatcher implements View.OnClickListener {
    public final com.unionpay.mobile.android.upwidget.j_2 owner;

    public ClickHeaderDispatcher(com.unionpay.mobile.android.upwidget.j_2 widget) {
        this.owner = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // v is read at click time, and an empty collection makes the click a no-op.
        for (View.OnClickListener onClickListener : this.owner.v) {
            onClickListener.onClick(view);
        }
    }
}
