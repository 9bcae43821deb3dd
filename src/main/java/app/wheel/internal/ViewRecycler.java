package app.wheel.internal;

import android.view.View;
import android.widget.LinearLayout;

import app.wheel.adapter.ArrayWheelAdapter;

import com.aldetec.hanwei.common.widgets.timepickerdialog.wheel.WheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds views taken out of a wheel's item layout so they can be reused. The lists are created on
 * first add.
 */
public class ViewRecycler {
    public WheelView wheel;

    public List<View> itemsViews;

    public List<View> otherViews;

    public ViewRecycler(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * Recycles items from specified layout. There are saved only items not included to specified range.
     * All the cached items are removed from original layout.
     * 
     * @param layout
     *            the layout containing items to be cached
     * @param firstItemNumber
     *            the number of first item in layout
     * @param range
     *            the range of current wheel items
     * @return the new value of first item number
     */
    public int recycle(LinearLayout layout, int firstItemNumber, ItemRange range,int attack_sount) {
        int index = firstItemNumber;
        for (int i = 0; i < layout.getChildCount();) {
            // Only children whose item number falls outside the range are removed; children inside
            // the range stay in place.
            if (!(index >= range.start && index <= range.getLastIndex())) {
                View view = layout.getChildAt(i);
                int count = ((ArrayWheelAdapter) wheel.getViewAdapter()).getItemsCount();
                // On a non-cyclic wheel, positions outside the adapter's bounds go to otherViews,
                // apart from views of real items.
                if ((index < 0 || index >= count) && !wheel.isCyclic()) {
                	otherViews = addToViews(view, otherViews);
                } else {
                    int position = index;
                    // Wraps negative positions on cyclic wheels, e.g. -2 with count 5 becomes 3.
                    while (position < 0) {
                        position += count;
                    }
                    int itemIndex = position % count;
                    itemsViews = addToViews(view, itemsViews);
                }
                // Removing shifts later children down, so i only advances when a child is kept.
                layout.removeViewAt(i);
                // Removing the current first child makes the next one first, so the returned first
                // item number moves up by one.
                if (i == 0) {
                    firstItemNumber++;
                }
            } else {
                i++;
            }
            index++;
        }
        return firstItemNumber;
    }

    /**
     * Helper method. Adds view to list.
     * 
     * @param view
     *            the view to be added
     * @param views
     *            the list of views
     * @return passed or just created list with added view
     */
    public final List<View> addToViews(View view, List<View> views) {
        if (views == null) {
            views = new LinkedList<View>();
        }
        views.add(view);
        return views;
    }

    /**
     * Helper method. Gets view from list
     * 
     * @param views
     *            the list to get view from
     * @return view or null
     */
    public final View pollView(List<View> views) {
        // Returns null when nothing is cached, so the caller then has to create a view.
        if (views != null && views.size() > 0) {
            View view = views.get(0);
            views.remove(0);
            return view;
        }
        return null;
    }
}
