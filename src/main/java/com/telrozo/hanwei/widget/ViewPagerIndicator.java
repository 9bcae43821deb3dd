/*
 * Draws one dot per page in a centred row and fills the selected dot with the accent colour.
 * setCount re-measures and redraws, while setSelectedIndex only redraws. bindViewPager sets both
 * values and then maps each selected pager position to a dot index, shifting it back by one when
 * startPositionOne is set.
 */
package com.telrozo.hanwei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, the selected one filled. Bound to a pager it follows the pager;
 * with startPositionOne the pager's first real page is at position 1 (a looping banner).
 */
public class ViewPagerIndicator extends View {

    public int count;
    public int selectedIndex;
    public boolean startPositionOne;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartPositionOne(boolean startPositionOne) {
        this.startPositionOne = startPositionOne;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    public void bindViewPager(ViewPager viewPager, final int count) {
        setCount(count);
        setSelectedIndex(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The guard avoids a modulo by zero while count is zero.
                if (ViewPagerIndicator.this.count > 0) {
                    int index = startPositionOne ? position - 1 : position;
                    // Adding count before the second modulo keeps the index in 0..count-1. With
                    // startPositionOne and 4 dots, pager position 0 gives dot 3 and position 5
                    // gives dot 0.
                    setSelectedIndex((index % ViewPagerIndicator.this.count + ViewPagerIndicator.this.count) % ViewPagerIndicator.this.count);
                }
            }
        });
    }

    public final float dot() {
        return 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets a cell of twice the 6 dp dot size. With 5 dots at density 3, the wanted
        // width is 180 pixels and the height is 36.
        int width = (int) (count * dot() * 2);
        int height = (int) (dot() * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = dot();
        // The row is centred in the actual width, and start is the centre of the first cell.
        // Circles of radius dot/2 are 6 dp wide with 6 dp gaps between them.
        float start = (getWidth() - count * dot * 2) / 2 + dot;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selectedIndex ? Color.parseColor("#FF3A3A") : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(start + i * dot * 2, getHeight() / 2f, dot / 2, paint);
        }
    }
}
