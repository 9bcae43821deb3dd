package com.aldetec.hanwei.common.widgets.superbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button on its layout's background, or on a rounded shape whose fill and border colours
 * can be changed.
 */
public class SuperButton extends AppCompatTextView {

    public GradientDrawable gradient = new GradientDrawable();
    public int borderWidth;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderWidth = Math.round(density);
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setCornerRadius(4 * density);
        gradient.setColor(Color.TRANSPARENT);
        setGravity(Gravity.CENTER);
        // The layout's background stays where it gives one; the colours set in code draw on the shape.
        if (getBackground() == null) {
            setBackground(gradient);
        }
    }

    public void setColorNormal(int color) {
        gradient.setColor(color);
        setBackground(gradient);
    }

    public void setBorderColor(int color) {
        gradient.setStroke(borderWidth, color);
        setBackground(gradient);
    }
}
