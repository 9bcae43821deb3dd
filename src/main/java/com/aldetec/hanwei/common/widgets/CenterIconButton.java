/*
 * Keeps a button's left and right compound icons beside its text and centres them together by
 * turning the spare width into horizontal padding. The padding the caller asked for is saved in
 * leftPadding and rightPadding. layoutIcons sets each side to the larger of the saved value and
 * the centring value, and it calls super.setPadding so the saved values are kept. Changes to size,
 * text, icons or padding all run layoutIcons again, and nothing happens while the measured width
 * is still 0. An optional drawableTint colour recolours the icons declared in XML once, during
 * construction.
 */
package com.aldetec.hanwei.common.widgets;

import androidx.core.graphics.drawable.DrawableCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.telrozo.hanwei.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CenterIconButton extends AppCompatButton {

    /**
     * 0 means no tint. A tint is applied only when the XML sets a non-zero colour.
     */
    public int tintColor = 0; // 图标着色
    public int leftPadding;
    public int rightPadding;
    public Rect textBounds;

    public CenterIconButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CenterIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CenterIconButton);
            tintColor = ta.getColor(R.styleable.CenterIconButton_drawableTint, tintColor);
            // The gap between icon and text comes from android:drawablePadding, or else from the
            // center_icon_button_default_drawable_padding dimension.
            float defaultPadding = getResources().getDimension(R.dimen.center_icon_button_default_drawable_padding);
            int padding = (int) ta.getDimension(R.styleable.CenterIconButton_android_drawablePadding, defaultPadding);
            setCompoundDrawablePadding(padding);
            if (tintColor != 0) {
                Drawable[] oriDrawables = getCompoundDrawables();
                if (oriDrawables.length == 4) {
                    Drawable[] tintedOriDrawables = new Drawable[4];
                    for (int i = 0; i < oriDrawables.length; i++) {
                        if (oriDrawables[i] != null) {
                            // mutate gives the wrapped icon its own state, so tinting it does not
                            // recolour other users of the same drawable.
                            Drawable tintedDrawables = DrawableCompat.wrap(oriDrawables[i]).mutate();
                            DrawableCompat.setTint(tintedDrawables, tintColor);
                            tintedOriDrawables[i] = tintedDrawables;
                        }
                    }
                    setCompoundDrawablesWithIntrinsicBounds(tintedOriDrawables[0], tintedOriDrawables[1], tintedOriDrawables[2], tintedOriDrawables[3]);
                }
            }
            ta.recycle();
        }
        // Saved after the XML attributes are applied. This is the caller's padding, which centring
        // may enlarge but never reduce.
        leftPadding = getPaddingLeft();
        rightPadding = getPaddingRight();
    }

    @Override
    public boolean isAllCaps() {
        final TransformationMethod method = getTransformationMethod();
        if (method == null) {
            return false;
        }
        // Detects all-caps from the simple class name of the transformation method, so the text is
        // measured the way it will be shown.
        return method.getClass().getSimpleName().equals("AllCapsTransformationMethod");
    }

    private int getTextWidth() {
        if (textBounds == null) {
            textBounds = new Rect();
        }
        Paint textPaint = getPaint();
        String string = getText().toString();
        if (string.isEmpty()) {
            string = "";
        } else {
            // 以\n分割字符串
            List<String> stringList = new ArrayList<String>();
            // StringTokenizer drops empty lines, so text made only of line breaks is measured as
            // empty.
            StringTokenizer st = new StringTokenizer(string, "\n", false);
            while (st.hasMoreTokens()) {
                stringList.add(st.nextToken());
            }
            // 得出包含最多字符的一行
            if (stringList.isEmpty()) {
                string = "";
            } else if (stringList.size() == 1) {
                string = stringList.get(0);
                if (isAllCaps()) {
                    string = string.toUpperCase();
                }
            } else {
                // Picks the line with the most characters, not the widest in pixels. On a tie the
                // first such line wins, because only a strictly longer line replaces it.
                string = stringList.get(0);
                for (int i = 0; i < stringList.size() - 1; i++) {
                    if (stringList.get(i + 1).length() > string.length()) {
                        string = stringList.get(i + 1);
                    }
                }
                if (isAllCaps()) {
                    string = string.toUpperCase();
                }
            }
        }
        // 获得该行的宽度
        textPaint.getTextBounds(string, 0, string.length(), textBounds);
        return textBounds.width();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutIcons(w);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        refreshPadding();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        refreshPadding();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        refreshPadding();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding set from outside becomes the new saved base before recentring. layoutIcons calls
        // super.setPadding instead, so it neither overwrites these values nor calls itself again.
        super.setPadding(left, top, right, bottom);
        this.leftPadding = left;
        this.rightPadding = right;
        refreshPadding();
    }

    public final void refreshPadding() {
        // Uses the measured width, which is 0 until the first measure. Calls made during
        // construction therefore return early, and onSizeChanged does the first layout.
        layoutIcons(getMeasuredWidth());
    }

    public final void layoutIcons(int width) {
        if (width == 0) {
            return;
        }
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables.length == 0) {
            return;
        } else if (drawables.length == 4) {
            // Only the left and right icons take part. If neither is set, the padding is left as
            // it is.
            if (drawables[0] == null && drawables[2] == null) {
                return;
            } else {
                int padding;
                int textWidth = getTextWidth();
                // page is the gap on each side of an icon, at least 1 pixel.
                int page = Math.max(this.getCompoundDrawablePadding(), 1);
                if (drawables[0] != null && drawables[2] != null) {
                    // Example with only a left icon: width 300, icon 24, page 8 and text 100 give
                    // (300 - 24 - 16 - 100) / 2 = 80 per side. With both icons, four gaps are
                    // subtracted instead of two.
                    padding = (width - drawables[0].getIntrinsicWidth() - drawables[2].getIntrinsicWidth() - textWidth - page * 4) / 2;
                } else if (drawables[0] != null) {
                    padding = (width - drawables[0].getIntrinsicWidth() - page * 2 - textWidth) / 2;
                } else {
                    padding = (width - drawables[2].getIntrinsicWidth() - page * 2 - textWidth) / 2;
                }
                // When the content is wider than the button the computed value is negative, and
                // the saved padding is kept.
                int newLeft = Math.max(leftPadding, padding);
                int newRight = Math.max(padding, rightPadding);
                super.setPadding(newLeft, getPaddingTop(), newRight, getPaddingBottom());
            }
        }
    }
}
