/*
 * Grid span lookup that makes every item of one view type fill a whole row and hands all other
 * items to another lookup.
 */
package e.k.a.a.g.q.layout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DelegatingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter adapter;
    public final GridLayoutManager layoutManager;
    public final GridLayoutManager.SpanSizeLookup delegate;
    public final int viewType;

    public DelegatingSpanSizeLookup(RecyclerView.Adapter adapter, int viewType, GridLayoutManager layoutManager,
                                    GridLayoutManager.SpanSizeLookup delegate) {
        this.adapter = adapter;
        this.viewType = viewType;
        this.layoutManager = layoutManager;
        this.delegate = delegate;
    }

    // 指定 viewType 的条目使用 layoutManager 给出的跨度，其余交给 delegate，没有 delegate 时为 1
    @Override
    public int getSpanSize(int i) {
        // Example: with a span count of 4, an item of the matching type gets 4; any other item
        // gets the delegate's answer, or 1 when there is no delegate.
        return adapter.getItemViewType(i) == viewType ? layoutManager.getSpanCount() : delegate != null ? delegate.getSpanSize(i) : 1;
    }
}
