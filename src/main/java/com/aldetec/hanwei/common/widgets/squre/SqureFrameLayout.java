/*
 * A FrameLayout kept square, with each side equal to the width its parent offers.
 */
package com.aldetec.hanwei.common.widgets.squre;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * @description_view: 正方形容器
 */

public class SqureFrameLayout extends FrameLayout {

    public SqureFrameLayout(Context context) {
        super(context);
    }

    public SqureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SqureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width from this step is used, and under an UNSPECIFIED width spec it is 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        getMeasuredHeight();
        //方形，即正方形 square
        int sizeSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The width spec is passed for both dimensions, so an offered 400x900 measures this view
        // and its children at 400x400.
        super.onMeasure(sizeSpec, sizeSpec);
    }
}
