/*
 * Draws a rounded-rectangle bubble with a triangular pointer behind its child views, using a paint
 * with a shadow. onSizeChanged sets the rectangle to the view bounds minus padding and places the
 * middle of the pointer's base on the edge chosen by direction, shifted by triangleOffset. onDraw
 * then fills one path made of both shapes. The padding on the pointer's side also sets the
 * pointer's size, because the tip sticks out half that padding beyond the rectangle. direction 1
 * is left, 2 top, 3 right and 4 bottom, and bottom is the default.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.telrozo.hanwei.R;

public class BubbleLayout extends FrameLayout {

    public Paint paint;
    /**
     * Middle of the triangle's base, lying on the rectangle edge. It stays at 0,0 until a width of
     * at least 100 pixels is laid out, and onDraw draws nothing while it is there.
     */
    public Point trianglePoint; /*三角形点*/
    public Path path;
    public RectF rect;

    public int radius;
    public int direction;
    public int triangleOffset; /*三角形点偏移距离，偏移方向由 direction 决定*/

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        int bgColor = ta.getColor(R.styleable.BubbleLayout_background_color, Color.WHITE);
        int shadowColor = ta.getColor(R.styleable.BubbleLayout_shadow_color, Color.parseColor("#999999"));
        // COMPLEX_UNIT_PX returns the value unchanged, so the default shadow blur is 4 pixels on
        // every screen density.
        int defaultShadowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 4, getResources().getDisplayMetrics());
        int shadowSize = ta.getDimensionPixelSize(R.styleable.BubbleLayout_shadow_size, defaultShadowSize);
        radius = ta.getDimensionPixelSize(R.styleable.BubbleLayout_radius, 0);
        direction = ta.getInt(R.styleable.BubbleLayout_direction, 4);
        triangleOffset = ta.getDimensionPixelOffset(R.styleable.BubbleLayout_offset, 0);
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setShadowLayer(shadowSize, 0, 0, shadowColor);

        path = new Path();
        rect = new RectF();
        trianglePoint = new Point();

        // FrameLayout skips onDraw unless willNotDraw is cleared. The software layer is used so
        // the paint's shadow layer is drawn for the path.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 根据 triangleOffset 和 direction 偏移正确的位置
     */
    public final void offsetTriangle() {
        // Moves the pointer along its edge: down for left and right, across for top and bottom. It
        // adds to the current position, so callers must run it either on a freshly computed point
        // or with triangleOffset holding only a difference.
        switch (direction) {
            case 1: // left
            case 3: // right
                trianglePoint.y += triangleOffset;
                break;
            case 2: // top
            case 4: // bottom
                trianglePoint.x += triangleOffset;
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 有效区域才绘制
        if (trianglePoint.x > 0 && trianglePoint.y > 0) {
            // Reached only when onSizeChanged has placed the pointer at positive coordinates; an
            // offset that pushes it to zero or below also stops drawing.
            path.reset();
            switch (direction) {
                case 1: // left
                    int paddingLeft = getPaddingLeft();
                    // With zero padding on the pointer side there is no room for the pointer, so
                    // nothing is drawn at all, not even the rectangle.
                    if (paddingLeft != 0) {
                        // The rectangle and the triangle go into one path, so a single drawPath
                        // fills and shadows them together with no seam.
                        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
                        // Example: a 200x100 view with paddingLeft 20 gives a base from (20,40) to
                        // (20,60) and a tip at (10,50), half the padding outside the rectangle.
                        path.moveTo(trianglePoint.x, trianglePoint.y - paddingLeft / 2);
                        path.lineTo(trianglePoint.x - paddingLeft / 2, trianglePoint.y);
                        path.lineTo(trianglePoint.x, trianglePoint.y + paddingLeft / 2);
                        path.close();
                        canvas.drawPath(path, paint);
                    }
                    break;

                case 2: // top
                    int paddingTop = getPaddingTop();
                    if (paddingTop != 0) {
                        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
                        path.moveTo(trianglePoint.x + paddingTop / 2, trianglePoint.y);
                        path.lineTo(trianglePoint.x, trianglePoint.y - paddingTop / 2);
                        path.lineTo(trianglePoint.x - paddingTop / 2, trianglePoint.y);
                        path.close();
                        canvas.drawPath(path, paint);
                    }
                    break;

                case 3: // right
                    int paddingRight = getPaddingRight();
                    if (paddingRight != 0) {
                        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
                        path.moveTo(trianglePoint.x, trianglePoint.y - paddingRight / 2);
                        path.lineTo(trianglePoint.x + paddingRight / 2, trianglePoint.y);
                        path.lineTo(trianglePoint.x, trianglePoint.y + paddingRight / 2);
                        path.close();
                        canvas.drawPath(path, paint);
                    }
                    break;

                case 4: // bottom
                    int paddingBottom = getPaddingBottom();
                    if (paddingBottom != 0) {
                        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
                        path.moveTo(trianglePoint.x + paddingBottom / 2, trianglePoint.y);
                        path.lineTo(trianglePoint.x, trianglePoint.y + paddingBottom / 2);
                        path.lineTo(trianglePoint.x - paddingBottom / 2, trianglePoint.y);
                        path.close();
                        canvas.drawPath(path, paint);
                    }
                    break;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度小于 100 时不处理
        if (w < 100) return;

        // Reached only for widths of at least 100 pixels. Narrower sizes keep the old rectangle
        // and pointer, which on first layout means no bubble is drawn.
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();

        switch (direction) {
            case 1: // left
                trianglePoint.x = getPaddingLeft();
                trianglePoint.y = h / 2;
                break;
            case 2: // top
                trianglePoint.x = w / 2;
                trianglePoint.y = getPaddingTop();
                break;
            case 3: // right
                trianglePoint.x = w - getPaddingRight();
                trianglePoint.y = h / 2;
                break;
            case 4: // bottom
                // Example: a 200x100 view with paddingBottom 20 puts the base midpoint at
                // (100,80), and onDraw draws the tip at (100,90).
                trianglePoint.x = w / 2;
                trianglePoint.y = h - getPaddingBottom();
                break;
        }
        // 偏移三角形
        if (triangleOffset != 0) {
            // The full offset is applied here because trianglePoint has just been recomputed from
            // the view's edges.
            offsetTriangle();
        }
    }

    /**
     * 设置三角形偏移量，偏移方向由 direction 决定
     */
    public void setTriangleOffset(int offset) {
        // Only the difference from the current offset is applied, because trianglePoint already
        // includes the old offset. For example, going from 10 to 30 moves the pointer by 20, then
        // 30 is stored so a later onSizeChanged reapplies the full value.
        this.triangleOffset = offset - this.triangleOffset;
        offsetTriangle();
        this.triangleOffset = offset;
        invalidate();
    }
}
