/*
 * Scroll listener that shows a target view once the list has scrolled past a threshold and hides
 * it otherwise. It rechecks on every scroll callback.
 */
package list.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.util.CountdownHelper;

public final class ScrollBackVisibilityListener extends RecyclerView.OnScrollListener {


    public final int threshold;
    public final View targetView;

    public ScrollBackVisibilityListener(int threshold, View targetView) {
        this.threshold = threshold;
        this.targetView = targetView;
    }

    /**
     * Adds nothing to the base behavior; visibility changes only in onScrolled.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The comparison is strict: with threshold 300, a value of 300 keeps the view GONE and 301
        // shows it.
        int scrollY = CountdownHelper.getScrollDistance(recyclerView);
        if (scrollY > threshold) {
            targetView.setVisibility(View.VISIBLE);
        } else {
            targetView.setVisibility(View.GONE);
        }
    }
}
