/*
 * Click handler for one tab of a PagerSlidingTabStrip that moves the strip's ViewPager to this
 * tab's position. It unselects the old tab by hand first; clicking the current tab does nothing.
 */
package widget.ui;

import android.view.View;

import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {
    public final PagerSlidingTabStrip strip;
    public final int position;

    public TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (strip.viewPager.getCurrentItem() != this.position) {
            // The previous tab view is found by the pager's current index, so it must be read
            // before setCurrentItem changes that index.
            View pre = strip.tabsContainer.getChildAt(strip.viewPager.getCurrentItem());
            strip.unselectTab(pre);
            strip.viewPager.setCurrentItem(this.position);
        }
    }
}
