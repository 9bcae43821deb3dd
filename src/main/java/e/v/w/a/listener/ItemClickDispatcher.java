/*
 * Fans an adapter item click out to every item-click listener in the owning g_2 widget's c_4
 * collection, passing the adapter view, row view, position and id unchanged.
 */
package e.v.w.a.listener;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final com.unionpay.mobile.android.upwidget.g_2 owner;

    public ItemClickDispatcher(com.unionpay.mobile.android.upwidget.g_2 widget) {
        this.owner = widget;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Listeners run in iteration order, and an empty c_4 makes the item click a no-op.
        for (AdapterView.OnItemClickListener listener : this.owner.c_4) {
            listener.onItemClick(adapterView, view, position, id);
        }
    }
}
