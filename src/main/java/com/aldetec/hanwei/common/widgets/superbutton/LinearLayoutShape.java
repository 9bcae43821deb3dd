/*
 * A LinearLayout that draws its own background as a GradientDrawable, built once in the
 * constructor from ShapeLayout attributes. The drawable is either a two-color linear gradient or a
 * solid color, shaped as an oval or a rectangle, with per-corner radii and a border stroke.
 * Attributes are first copied into the public fields, and the drawable is then built from those
 * fields, so changing a field later redraws nothing. Any background set in XML is replaced by this
 * drawable.
 */
package com.aldetec.hanwei.common.widgets.superbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telrozo.hanwei.R;

/**
 * @description_view: LinearLayout <Normal/Circle/Oval(rectangle/square)/Radius(Independent four corners)>
 * <normal>(Linear gradient)
 */

public class LinearLayoutShape extends LinearLayout {

    public GradientDrawable gradient;
    public int normalColor = Color.WHITE;
    /**
     * 1 means oval; any other value, including this default, draws a rectangle.
     */
    public int shapeType = 2;
    /**
     * Color.WHITE is the int -1, which the constructor treats as unset for startColor and
     * endColor.
     */
    public int startColor = Color.WHITE;
    public int endColor = Color.WHITE;
    /**
     * Values 1 to 8 select a gradient orientation; the default 7 is LEFT_RIGHT.
     */
    public int colorDirection = 7;
    public int cornerRadius;
    /**
     * -1 means not set, so this corner falls back to cornerRadius.
     */
    public int cornerLeftTop = -1;
    public int cornerLeftBottom = -1;
    public int cornerRightTop = -1;
    public int cornerRightBottom = -1;
    public int borderWidth;
    public int borderColor;

    public LinearLayoutShape(Context context) {
        this(context, null);
    }

    public LinearLayoutShape(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearLayoutShape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLayout);
        // getIndexCount covers only the attributes present in the XML, so absent ones keep the
        // field defaults above.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ShapeLayout_shape_color_normal) {
                normalColor = typedArray.getColor(attr, Color.WHITE);

            }
            if (attr == R.styleable.ShapeLayout_shape_type) {
                shapeType = typedArray.getInt(attr, 2);
            }
            if (attr == R.styleable.ShapeLayout_shape_color_start) {
                startColor = typedArray.getColor(attr, Color.TRANSPARENT);
            }
            if (attr == R.styleable.ShapeLayout_shape_color_end) {
                endColor = typedArray.getColor(attr, Color.TRANSPARENT);
            }
            if (attr == R.styleable.ShapeLayout_shape_color_direction) {
                colorDirection = typedArray.getInt(attr, 7);
            }
            if (attr == R.styleable.ShapeLayout_shape_corner) {
                cornerRadius = typedArray.getDimensionPixelSize(attr, 0);
            }
            if (attr == R.styleable.ShapeLayout_shape_corner_left_top) {
                cornerLeftTop = typedArray.getDimensionPixelSize(attr, -1);
            }
            if (attr == R.styleable.ShapeLayout_shape_corner_right_top) {
                cornerRightTop = typedArray.getDimensionPixelSize(attr, -1);
            }
            if (attr == R.styleable.ShapeLayout_shape_corner_left_bottom) {
                cornerLeftBottom = typedArray.getDimensionPixelSize(attr, -1);
            }
            if (attr == R.styleable.ShapeLayout_shape_corner_right_bottom) {
                cornerRightBottom = typedArray.getDimensionPixelSize(attr, -1);
            }
            if (attr == R.styleable.ShapeLayout_shape_border_width) {
                borderWidth = typedArray.getDimensionPixelSize(attr, 0);
            }
            if (attr == R.styleable.ShapeLayout_shape_border_color) {
                borderColor = typedArray.getColor(attr, Color.TRANSPARENT);
            }
        }
        typedArray.recycle();
        gradient = new GradientDrawable();
        // A gradient is drawn only when both colors differ from -1 (white). For example, setting
        // only shape_color_start leaves endColor at white, so normalColor is drawn solid instead.
        if (startColor != -1 && endColor != -1) {
            //设置渐变方向
            if (colorDirection == 1) {
                gradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            } else if (colorDirection == 2) {
                gradient.setOrientation(GradientDrawable.Orientation.TR_BL);
            } else if (colorDirection == 3) {
                gradient.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
            } else if (colorDirection == 4) {
                gradient.setOrientation(GradientDrawable.Orientation.BR_TL);
            } else if (colorDirection == 5) {
                gradient.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
            } else if (colorDirection == 6) {
                gradient.setOrientation(GradientDrawable.Orientation.BL_TR);
            } else if (colorDirection == 7) {
                gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            } else if (colorDirection == 8) {
                gradient.setOrientation(GradientDrawable.Orientation.TL_BR);
            } else {
                // Values outside 1 to 8 fall back to LEFT_RIGHT.
                gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
            // startColor sits at the origin side of the orientation, e.g. the left edge for
            // LEFT_RIGHT.
            gradient.setColors(new int[]{startColor, endColor});
        } else {
            setShapeBackgroundColor(normalColor);
        }
        if (shapeType == 1) {
            gradient.setShape(GradientDrawable.OVAL);
        } else {
            gradient.setShape(GradientDrawable.RECTANGLE);
        }
        // Eight values give an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. With cornerRadius 8 and only corner_right_top 0, the array is
        // 8,8,0,0,8,8,8,8. GradientDrawable honours radii only for RECTANGLE.
        gradient.setCornerRadii(new float[]{
                cornerLeftTop == -1 ? cornerRadius : cornerLeftTop, cornerLeftTop == -1 ? cornerRadius : cornerLeftTop,
                cornerRightTop == -1 ? cornerRadius : cornerRightTop, cornerRightTop == -1 ? cornerRadius : cornerRightTop,
                cornerRightBottom == -1 ? cornerRadius : cornerRightBottom, cornerRightBottom == -1 ? cornerRadius : cornerRightBottom,
                cornerLeftBottom == -1 ? cornerRadius : cornerLeftBottom, cornerLeftBottom == -1 ? cornerRadius : cornerLeftBottom
        });
        // With no border attributes this is a 0px stroke of color 0, which is transparent.
        gradient.setStroke(borderWidth, borderColor);
        setBackground(gradient);
    }

    /**
     * The ColorStateList overload needs API 21, and older versions take the plain int. The
     * constructor repeats the setBackground call at its end.
     */
    private void setShapeBackgroundColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gradient.setColor(ColorStateList.valueOf(color));
        } else {
            gradient.setColor(color);
        }
        setBackground(gradient);
    }
}
