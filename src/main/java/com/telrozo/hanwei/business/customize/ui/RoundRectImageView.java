/*
 * An ImageView that clips its drawing to a rounded rectangle with a separate radius for each
 * corner. The radii are read from the corners array on every onDraw.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义四个角不同弧度的ImageView
 */
public class RoundRectImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Holds eight values as x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left. The default therefore rounds only the two left corners, by 25 pixels each.
     */
    public float[] corners = new float[]{25, 25, 0, 0, 0, 0, 25, 25};

    public RoundRectImageView(Context context) {
        super(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        clipPath.addRoundRect(new RectF(0, 0, w, h), corners, Path.Direction.CW);
        // The clip is applied before super.onDraw, so the image content is trimmed. The
        // background, which View.draw paints before onDraw, is not clipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
