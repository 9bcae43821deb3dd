/*
 * Moves the highlighted row across the pages of the owning j_2 widget when a list item is clicked.
 * It clears the row highlighted on the page chosen before, highlights the clicked row on the
 * current page o, records page and row in n and p, and then notifies every listener in t.
 */
package e.v.w.a.listener;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectHandler implements AdapterView.OnItemClickListener {
    public final com.unionpay.mobile.android.upwidget.j_2 owner;

    public ItemSelectHandler(com.unionpay.mobile.android.upwidget.j_2 widget) {
        this.owner = widget;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row view carries the current page index o as its tag when it reaches the t
        // listeners.
        view.setTag(this.owner.o);
        com.unionpay.mobile.android.upwidget.j_2 previous = this.owner;
        int lastIndex = previous.n;
        // Clear the selection left on the previously selected page
        if (lastIndex != previous.d) {
            Object obj = previous.g.get(lastIndex);
            if (obj instanceof com.unionpay.mobile.android.upwidget.c_2) {
                ((com.unionpay.mobile.android.upwidget.c_2) obj).a(-1);
            }
        }
        com.unionpay.mobile.android.upwidget.j_2 current = this.owner;
        // g is indexed by page, and only c_2 entries get a highlight, so other page types are left
        // alone.
        Object obj2 = current.g.get(current.o);
        if (obj2 instanceof com.unionpay.mobile.android.upwidget.c_2) {
            ((com.unionpay.mobile.android.upwidget.c_2) obj2).a(position);
        }
        com.unionpay.mobile.android.upwidget.j_2 state = this.owner;
        // n is updated only after clearing, so the next click clears this page's row. For example,
        // clicking row 2 on page 1 leaves n = 1 and p = 2.
        state.n = state.o;
        state.p = position;
        for (AdapterView.OnItemClickListener listener : state.t) {
            listener.onItemClick(adapterView, view, position, id);
        }
    }
}
