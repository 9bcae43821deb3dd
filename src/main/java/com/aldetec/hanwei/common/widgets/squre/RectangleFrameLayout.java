/*
 * A FrameLayout that sizes itself to exactly the space its parent offers, ignoring its children,
 * then measures the children against that fixed size.
 */
package com.aldetec.hanwei.common.widgets.squre;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectangleFrameLayout extends FrameLayout {

    public RectangleFrameLayout(Context context) {
        super(context);
    }

    public RectangleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 yields the spec size under EXACTLY or AT_MOST and 0 under
        // UNSPECIFIED. So wrap_content in a 300px slot becomes 300px.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
