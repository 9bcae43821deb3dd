/*
 * A base for multi-type BaseQuickAdapter adapters in which item view type 1 fills the whole row.
 * On a GridLayoutManager the span lookup is wrapped in DelegatingSpanSizeLookup when the adapter
 * attaches. On a StaggeredGridLayoutManager each holder's full-span flag is set as it attaches to
 * the window.
 */
package com.aldetec.hanwei.common.widgets.sticklist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import e.k.a.a.g.q.layout.DelegatingSpanSizeLookup;

import java.util.List;

/**
 * @description_view: HeadView
 */

public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // Runs before subclass field initializers, so an override must not read the subclass's own
        // fields.
        setupHeaders();
    }

    /**
     * Called from the constructor to register the item types.
     */
    public abstract void setupHeaders();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager already set at attach time is covered, and its existing lookup
        // is handed to the wrapper.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new DelegatingSpanSizeLookup(this, 1, gridLayoutManager, spanSizeLookup));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The flag is set every time, true or false, because holders are recycled. Without that, a
        // holder that once showed a header would keep its full span.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // item view type 1 is the header, which spans the full row
            p.setFullSpan(getItemViewType(holder.getLayoutPosition()) == 1);
        }
    }
}
