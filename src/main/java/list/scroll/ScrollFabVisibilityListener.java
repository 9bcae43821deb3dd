/*
 * Scroll listener that toggles a target view, such as a floating button, between VISIBLE and GONE
 * as the list scrolls past a fixed threshold.
 */
package list.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.util.CountdownHelper;

public final class ScrollFabVisibilityListener extends RecyclerView.OnScrollListener {

    public final int threshold;
    public final View targetView;

    public ScrollFabVisibilityListener(int threshold, View targetView) {
        this.threshold = threshold;
        this.targetView = targetView;
    }

    /**
     * Left as a plain pass-through; scroll state does not affect visibility.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Runs on every scroll step. The view is shown only when the value is strictly above
        // threshold, so with threshold 0 any positive value shows it.
        int scrollY = CountdownHelper.getScrollDistance(recyclerView);
        if (scrollY > threshold) {
            targetView.setVisibility(View.VISIBLE);
        } else {
            targetView.setVisibility(View.GONE);
        }
    }
}
