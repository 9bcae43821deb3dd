/*
 * Draws a scrolling wheel selector. onMeasure and onDraw rebuild a vertical LinearLayout of
 * TextViews for the items around currentItem, then draw it shifted by scrollingOffset with two
 * lines framing the middle row. Touches go to WheelScroller, which calls back through
 * ScrollerCallback into doScroll. doScroll folds whole item heights of offset into a new
 * currentItem through setCurrentItem, and setCurrentItem notifies the change listeners. Adapter
 * changes reach invalidateWheel through dataObserver, which clears the rows and the offset and
 * clamps currentItem.
 */
package com.aldetec.hanwei.common.widgets.timepickerdialog.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.wheel.adapter.ArrayWheelAdapter;
import app.wheel.internal.ItemRange;
import app.wheel.internal.OnWheelChangedListener;
import app.wheel.internal.OnWheelScrollListener;
import app.wheel.internal.ViewRecycler;
import app.wheel.internal.WheelScroller;

/**
 * A vertical wheel of items from an ArrayWheelAdapter: visibleItems rows are shown, the middle
 * one is the current item. Dragging or flinging turns it; when it stops it settles on an item.
 * A cyclic wheel wraps around at its ends.
 */
public class WheelView extends View {

    /**
     * Adapter index of the selected item, kept within 0 to count-1 whenever the adapter has items.
     */
    public int currentItem = 0;
    public int visibleItems = 5;
    /**
     * Cached row height in pixels. A value of 0 means it has not been measured yet, and
     * invalidateWheel does not reset it.
     */
    public int itemHeight = 0;
    public boolean isCyclic = false;
    public ArrayWheelAdapter<?> viewAdapter;
    public WheelScroller scroller;
    public boolean scrollingPerformed;
    /**
     * Pixels the rows are drawn shifted from resting on currentItem. A positive value moves them
     * down, because onDraw translates by +scrollingOffset.
     */
    public int scrollingOffset;
    public LinearLayout itemsLayout;
    /**
     * Adapter index of the first row in itemsLayout. onDraw uses it to find which row is
     * currentItem's.
     */
    public int firstItem;
    public ViewRecycler recycle = new ViewRecycler(this);
    public final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    public final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    public final Paint linePaint = new Paint();

    /**
     * Registered on the adapter by setViewAdapter, so any data change or invalidation rebuilds the
     * wheel.
     */
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    /**
     * Receives the scroller's steps.
     */
    public class ScrollerCallback implements WheelScroller.ScrollListener {
        public final WheelView wheelView = WheelView.this;

        /**
         * The step is applied through doScroll first, and only the leftover offset is clamped to
         * one view height either way. For example, with a height of 300 an offset of 350 becomes
         * 300 and the scroller's motion is ended.
         */
        public void onScroll(int distance) {
            doScroll(distance);
            int height = getHeight();
            // A non-cyclic wheel stops at its ends.
            if (scrollingOffset > height) {
                scrollingOffset = height;
                scroller.scroller.forceFinished(true);
            } else if (scrollingOffset < -height) {
                scrollingOffset = -height;
                scroller.scroller.forceFinished(true);
            }
        }
    }

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The scroller gets a ScrollerCallback, so every drag or fling step reaches doScroll. The line
     * width is the display density, which is one dp in pixels.
     */
    public final void init(Context context) {
        scroller = new WheelScroller(context, new ScrollerCallback());
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public static void setScrollingPerformed(WheelView wheel, boolean performed) {
        wheel.scrollingPerformed = performed;
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Unregisters from the old adapter first so that its changes stop rebuilding this wheel. It
     * creates the observer list when the new adapter has none, then resets the layout.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        if (viewAdapter != null && viewAdapter.observers != null) {
            viewAdapter.observers.remove(dataObserver);
        }
        this.viewAdapter = adapter;
        if (adapter != null) {
            if (adapter.observers == null) {
                adapter.observers = new ArrayList<>();
            }
            adapter.observers.add(dataObserver);
        }
        invalidateWheel();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    /**
     * Re-lays out because wrapping changes which real items fill the rows past the ends.
     */
    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateWheel();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * No layout is requested here, so the new count takes effect only at the next measure.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangedListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy, so a listener may add or remove change listeners while being
        // notified.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void notifyScrollingStarted() {
        // Walks the live list, so a listener must not add or remove scrolling listeners from
        // inside this call.
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    public void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    public int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Selects item index (wrapped on a cyclic wheel; ignored out of range otherwise) and tells
     * the change listeners.
     */
    public void setCurrentItem(int index, boolean animated) {
        // With no adapter or no items nothing is selected and no listener is told.
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (isCyclic) {
                // Wraps into range. For a count of 10, index -3 gives (-3+10)%10 = 7 and index 23
                // gives (3+10)%10 = 3.
                index = (index % count + count) % count;
            } else {
                return;
            }
        }
        // Selecting the item that is already current does nothing and notifies no one.
        if (index != currentItem) {
            if (animated) {
                // Scrolls the pixel difference, for example 3 rows at 40 px gives 120 px.
                // currentItem then changes later, as doScroll receives the steps.
                scroller.smoothScrollBy((index - currentItem) * getItemHeight(), 0);
            } else {
                // The offset is cleared so the new item is drawn at rest in the middle row.
                scrollingOffset = 0;
                int old = currentItem;
                currentItem = index;
                notifyChangingListeners(old, currentItem);
                invalidate();
            }
        }
    }

    public void invalidateWheel() {
        if (itemsLayout != null) {
            itemsLayout.removeAllViews();
        }
        firstItem = 0;
        scrollingOffset = 0;
        // Keeps the selection valid after the list shrinks: currentItem 8 with 5 items becomes 4.
        // An empty adapter leaves currentItem as it was.
        if (currentItem >= getItemsCount() && getItemsCount() > 0) {
            currentItem = getItemsCount() - 1;
        }
        requestLayout();
        invalidate();
    }

    public final int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
            if (itemHeight != 0) {
                return itemHeight;
            }
        }
        // Falls back to an even share of the view. A height of 250 with 5 visible items gives 50,
        // and a height of 0 gives 1, so callers that divide by this never divide by zero.
        // visibleItems must be nonzero here.
        return Math.max(1, getHeight() / visibleItems);
    }

    /**
     * The range of items to lay out around the current one, one more on each side while
     * scrolling.
     */
    public final ItemRange getItemsRange() {
        int first = currentItem;
        int count = 1;
        // Grows the range by one row above and one below until the rows cover the view. With a
        // height of 200, rows of 40 and currentItem 5, the range becomes 3 rows, then 5 rows
        // covering items 3 to 7.
        while (count * getItemHeight() < getHeight()) {
            first--;
            count += 2;
        }
        // While the wheel is scrolled, one extra row is added on the side being revealed, plus one
        // per whole item in the offset. An offset of 90 with rows of 40 adds 2 more and moves
        // first back by 2.
        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;
            int emptyItems = scrollingOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new ItemRange(first, count);
    }

    /**
     * Fills itemsLayout with the views of the items in range.
     */
    public final void buildItems() {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        itemsLayout.removeAllViews();
        ItemRange range = getItemsRange();
        firstItem = range.start;
        // Indices may be negative or past the end; getItemView turns those into blank rows on a
        // non-cyclic wheel.
        for (int i = range.start; i <= range.getLastIndex(); i++) {
            itemsLayout.addView(getItemView(i));
        }
    }

    public final View getItemView(int index) {
        int count = getItemsCount();
        TextView view;
        if (count > 0 && (isCyclic || (index >= 0 && index < count))) {
            // Maps any index into range. With 7 items, index -1 gives item 6.
            int real = (index % count + count) % count;
            view = (TextView) viewAdapter.getView(real, null, itemsLayout, 0);
            // Only the row of the selected item gets the selected color; the other rows keep the
            // adapter's styling.
            if (real == currentItem && viewAdapter.config != null) {
                view.setTextColor(viewAdapter.config.selectedTextColor);
            }
        } else {
            // A blank filler row, configured by the adapter when there is one so that it is styled
            // like the real rows.
            view = new TextView(getContext());
            if (viewAdapter != null) {
                viewAdapter.configureTextView(view);
            }
            view.setText("");
        }
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final void layoutItems(int width) {
        buildItems();
        // The height spec is UNSPECIFIED so the layout takes the full height of all its rows.
        // onDraw then draws it translated instead of clipping it by layout.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The rows are built before the height is computed so getItemHeight can measure a real
        // row. With rows of 40 and 5 visible items the height is 200 unless the parent requires an
        // exact size.
        if (viewAdapter != null && width > 0) {
            layoutItems(width);
        }
        int height = getItemHeight() * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() > 0) {
            // The rows are rebuilt on every frame, so the range and the selected color follow the
            // scroll.
            layoutItems(getWidth());
            canvas.save();
            // Distance that centers currentItem's row. With currentItem 5, firstItem 3, rows of 40
            // and a height of 200 it is 80 + (40-200)/2 = 0, so item 5 sits at 80 to 120.
            int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
            canvas.translate(0, -top + scrollingOffset);
            itemsLayout.draw(canvas);
            canvas.restore();
        }
        // The frame lines are drawn even when there are no items.
        float center = getHeight() / 2f;
        float half = getItemHeight() / 2f;
        canvas.drawLine(0, center - half, getWidth(), center - half, linePaint);
        canvas.drawLine(0, center + half, getWidth(), center + half, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is consumed even when the wheel is disabled or empty, so it does not fall
        // through to views behind it.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Keeps a scrolling parent from taking over a vertical drag once it has started on the
            // wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return scroller.onTouchEvent(event);
    }

    /**
     * Turns the wheel by delta pixels: whole items change the current item, the rest stays as
     * offset.
     */
    public final void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        // count is the number of whole items in the offset, truncated toward zero. pos is the item
        // that offset points to.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = getItemsCount();
        int fixPos = scrollingOffset % itemHeight;
        // A remainder of at most half an item stays as offset; a larger one moves one item
        // further. With rows of 40, currentItem 5 and an offset of 70, count is 1 and pos is 4.
        // The remainder of 30 then makes pos 3 and count 2, which leaves an offset of -10.
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            pos = (pos % itemCount + itemCount) % itemCount;
        } else {
            // At an end the move stops there and the overshoot stays in the offset. With
            // currentItem 1, rows of 40 and an offset of 120, pos becomes 0 and count 1, leaving
            // an offset of 80.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }
        // Saved because setCurrentItem resets scrollingOffset to 0. Restoring it minus the items
        // moved keeps the drawn position continuous.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * itemHeight;
        if (scrollingOffset > getHeight() && getHeight() > 0) {
            // Folds a large offset back. With a height of 200, an offset of 450 becomes
            // 450%200+200 = 250.
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }
}
