/*
 * Click handler that brings a list back to its first item and fully reopens a collapsible app bar
 * on the same click. The list scroll is animated, while the app bar is reset at once through its
 * layout behavior.
 */
package list.scroll;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarToTopListener implements View.OnClickListener {

    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;

    public AppBarToTopListener(RecyclerView recyclerView, AppBarLayout appBarLayout) {
        this.recyclerView = recyclerView;
        this.appBarLayout = appBarLayout;
    }


    @Override
    public void onClick(View v) {
        recyclerView.smoothScrollToPosition(0);
        // The cast requires the app bar's layout params to be CoordinatorLayout params, or it
        // throws ClassCastException. A null or custom behavior fails the instanceof check, and
        // then only the list scrolls.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }
}
