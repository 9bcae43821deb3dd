// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x LoadMoreView: the load-more footer row. It holds the
// footer's state and shows the one of its three state views (loading / failed / end) that fits.
// Written from the app's callers (app.loadmore.*LoadMoreView).
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /** A footer without an end view is taken away once there is no more to load. */
    public final boolean isLoadEndMoreGone() {
        // Here the answer depends only on the end view id. The library also returns true after
        // setLoadMoreEndGone(true), a flag this stub does not have.
        return getLoadEndViewId() == 0;
    }

    /** Makes the footer's view; inflates getLayoutId() unless a subclass builds it otherwise. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public void convert(BaseViewHolder holder) {
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                show(holder, true, false, false);
                break;
            case STATUS_FAIL:
                show(holder, false, true, false);
                break;
            case STATUS_END:
                show(holder, false, false, true);
                break;
            default:
                show(holder, false, false, false);
                break;
        }
    }

    private void show(BaseViewHolder holder, boolean loading, boolean fail, boolean end) {
        setGone(holder, getLoadingViewId(), loading);
        setGone(holder, getLoadFailViewId(), fail);
        if (getLoadEndViewId() != 0) {
            setGone(holder, getLoadEndViewId(), end);
        }
    }

    private static void setGone(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
