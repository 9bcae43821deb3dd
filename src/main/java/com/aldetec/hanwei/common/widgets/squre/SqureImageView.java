/*
 * An AppCompatImageView that measures its height under the same spec as its width.
 */
package com.aldetec.hanwei.common.widgets.squre;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SqureImageView extends AppCompatImageView {

    public SqureImageView(Context context) {
        super(context);
    }


    public SqureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SqureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY 500px width spec yields a 500px height. Under AT_MOST, the drawable's own
        // size can still make the two sides differ.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
