/*
 * On click, clears the row highlighted on the page chosen before, records the current page o in n,
 * sets p to d, and then forwards the click to every listener in x.
 */
package e.v.w.a.listener;

import android.view.View;

public final class TabSelectListener implements View.OnClickListener {
    public final com.unionpay.mobile.android.upwidget.j_2 owner;

    public TabSelectListener(com.unionpay.mobile.android.upwidget.j_2 widget) {
        this.owner = widget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        com.unionpay.mobile.android.upwidget.j_2 previous = this.owner;
        int lastIndex = previous.n;
        if (lastIndex != previous.d) {
            Object obj = previous.g.get(lastIndex);
            if (obj instanceof com.unionpay.mobile.android.upwidget.c_2) {
                ((com.unionpay.mobile.android.upwidget.c_2) obj).a(-1);
            }
        }
        com.unionpay.mobile.android.upwidget.j_2 state = this.owner;
        state.n = state.o;
        // Unlike a row click, this highlights no row: p takes d, the same value that n is compared
        // against before clearing.
        state.p = state.d;
        for (View.OnClickListener onClickListener : state.x) {
            onClickListener.onClick(view);
        }
    }
}
