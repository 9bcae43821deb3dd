/*
 * A replacement span that paints a filled rounded rectangle, spanning the full line height, behind
 * its text. getSize and draw compute the same width, and draw puts the paint's colour back when
 * done.
 */
package widget.ui.spannable.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws a segment on a rounded block of backgroundColor, in textColor, with emphasisSize px of
 * room around the text.
 */
public class ColoredEmphasisSpan extends ReplacementSpan {

    public final int backgroundColor;
    public final int textColor;
    public final int padding;

    public ColoredEmphasisSpan(int backgroundColor, int textColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // padding is added on each side: 30 px of text with padding 6 reserves 42 px.
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * padding;
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        // padding also serves as the corner radius, so more room means rounder corners. The fill
        // uses the paint's current style, which draw leaves unchanged.
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), padding, padding, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The colour is restored because the Paint is shared with the rest of the text.
        paint.setColor(color);
    }
}
