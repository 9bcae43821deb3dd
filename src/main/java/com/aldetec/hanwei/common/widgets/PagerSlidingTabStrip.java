/*
 * Mirrors a ViewPager as a row of text tabs. setViewPager hooks a page listener and builds the
 * tabs through notifyDataSetChanged; onPageSelected calls selectTab to restyle them; onDraw paints
 * an underline beneath the tab at currentPosition. Each tab's TabClickListener receives this strip
 * and the tab's index. notifyDataSetChanged reads viewPager, so setViewPager must come first.
 * Calling notifyDataSetChanged again rebuilds every tab after the adapter changes.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import widget.ui.TabClickListener;

/**
 * A row of tabs, one per page of a ViewPager (titled by the adapter's page titles). The current
 * tab is bold and underlined; tapping a tab moves the pager to it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public static final int SELECTED_COLOR = Color.parseColor("#FF3A3A");
    public static final int NORMAL_COLOR = Color.parseColor("#333333");

    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    /**
     * The caller's listener; page events are passed on to it.
     */
    public ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Horizontal padding of each tab in pixels; it starts at 12 dp converted for the screen, e.g.
     * 36 px at density 3.
     */
    public int tabPaddingLeftRight;
    /**
     * Index of the styled tab; onDraw places the underline from it.
     */
    public int currentPosition;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the weighted tabs stretch across the strip's full width when they
        // fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; clearing that flag lets the underline be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Each call adds one more listener to the pager; nothing here removes one.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Tabs are restyled before the caller hears the event, so the caller already sees
                // the new tab selected.
                selectTab(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * May be set before or after setViewPager, because the forwarding listener reads the field on
     * every event.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Updates the tabs already built, and also the value that notifyDataSetChanged uses for tabs
     * built later.
     */
    public void setTabPaddingLeftRight(int padding) {
        this.tabPaddingLeftRight = padding;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Builds one tab per page of the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Starting from empty means a rebuild after the page count changes leaves no stale tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // No adapter means no tabs; selectTab then finds no child and only redraws.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title shows as an empty tab instead of failing.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
            tab.setOnClickListener(new TabClickListener(this, i));
            // Width 0 with weight 1 gives every tab an equal share, e.g. four tabs on a 1080 px
            // strip get 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            // Every new tab starts unselected; the selectTab call after the loop marks the pager's
            // current one.
            unselectTab(tab);
        }
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * All tabs are reset first, so at most one is styled. An index past the last tab leaves none
     * bold, yet currentPosition still stores it and onDraw then draws nothing.
     */
    public void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            unselectTab(tabsContainer.getChildAt(i));
        }
        currentPosition = position;
        View tab = tabsContainer.getChildAt(position);
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(SELECTED_COLOR);
            ((TextView) tab).setTypeface(Typeface.DEFAULT_BOLD);
        }
        // invalidate makes onDraw move the underline to the new tab.
        invalidate();
    }

    public void unselectTab(View tab) {
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(NORMAL_COLOR);
            ((TextView) tab).setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // The underline is 2 dp tall at the strip's bottom edge, e.g. 6 px at density 3.
            float height = getResources().getDisplayMetrics().density * 2;
            // It is inset by a quarter of the tab's width on each side, so it covers the middle
            // half: a tab from 270 to 540 gets a line from 337.5 to 472.5.
            float inset = tab.getWidth() / 4f;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - height, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
