/*
 * Switches the ViewPager to the clicked tab's page, found from the tab's index among the tab
 * container's children. Clicks on views outside the container, or on the current tab, leave the
 * page unchanged.
 */
package app.tab;

import android.view.View;

import com.telrozo.hanwei.widget.slidingtablayout.SlidingTabLayout;

public class TabClickListener implements View.OnClickListener {
    public final SlidingTabLayout layout;

    public TabClickListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    @Override public void onClick(View v) {
        int index = layout.tabsContainer.indexOfChild(v);
        if (index != -1) {
            if (layout.viewPager.getCurrentItem() != index) {
                // Passing false jumps straight to the page without a smooth scroll.
                layout.viewPager.setCurrentItem(index, false);
                TabPageMarker marker = layout.tabPageMarker;
            } else {
                TabPageMarker marker = layout.tabPageMarker;
            }
        }

    }
}
