/*
 * Shows text led by a short tag that is drawn smaller inside a rounded outline. showWithTag puts
 * the tag and a space in front of the content and covers only the tag characters with a TagSpan.
 * The span measures and draws those characters with a paint at three quarters of the text size.
 * The two public setters differ only in the colour of the tag.
 */
package com.telrozo.hanwei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text (a goods name) led by a small boxed tag, e.g. "跨境" or "赠品".
 */
public class TagTextView extends AppCompatTextView {

    public static final int TAG_COLOR = Color.parseColor("#FF3A3A");
    public static final int GIFT_TAG_COLOR = Color.parseColor("#FF8A00");

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty tag shows the content alone.
     */
    public void setContentAndTag(String content, String tag) {
        showWithTag(content, tag, TAG_COLOR);
    }

    public void setContentAndTagGift(String content, String tag) {
        showWithTag(content, tag, GIFT_TAG_COLOR);
    }

    public final void showWithTag(String content, String tag, int color) {
        // A null content shows as empty text, so a tag with no content still shows as the tag
        // followed by a space.
        String text = content == null ? "" : content;
        if (TextUtils.isEmpty(tag)) {
            setText(text);
            return;
        }
        // The space after the tag lies outside the span, so it keeps its normal width and
        // separates the frame from the content.
        SpannableString spannable = new SpannableString(tag + " " + text);
        spannable.setSpan(new TagSpan(color, getResources().getDisplayMetrics().density), 0, tag.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    /**
     * Draws its text smaller, in a rounded frame of the tag colour.
     */
    public static class TagSpan extends ReplacementSpan {
        public final int color;
        public final float density;

        public TagSpan(int color, float density) {
            this.color = color;
            this.density = density;
        }

        /**
         * Works on a copy of the line's paint, so shrinking the text size here leaves the rest of
         * the line unchanged.
         */
        public final Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * 0.75f);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves 8 dp beyond the shrunk text, 2 dp more than the frame's width. For example,
            // at density 2 a 40-pixel tag takes 56 pixels.
            return (int) (tagPaint(paint).measureText(text, start, end) + 8 * density);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end) + 6 * density;
            Paint.FontMetrics metrics = p.getFontMetrics();
            // The frame runs from 1 dp above the small text's ascent to 1 dp below its descent,
            // measured from the same baseline y as the rest of the line.
            RectF frame = new RectF(x, y + metrics.ascent - density, x + width, y + metrics.descent + density);
            p.setColor(color);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(density);
            canvas.drawRoundRect(frame, 2 * density, 2 * density, p);
            p.setStyle(Paint.Style.FILL);
            // The text starts 3 dp in, which centres it in a frame that is 6 dp wider than the
            // text.
            canvas.drawText(text, start, end, x + 3 * density, y, p);
        }
    }
}
