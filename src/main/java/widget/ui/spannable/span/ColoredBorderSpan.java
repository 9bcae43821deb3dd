/*
 * A replacement span that frames its text with a stroked rectangle. getSize reserves the width and
 * draw paints the frame, then the text. draw borrows the shared Paint and restores its colour,
 * style and stroke width afterwards.
 */
package widget.ui.spannable.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws a segment in textColor inside a frame of backgroundColor, borderWidth px wide.
 */
public class ColoredBorderSpan extends ReplacementSpan {

    public final int borderColor;
    public final int textColor;
    public final int borderWidth;

    public ColoredBorderSpan(int borderColor, int textColor, int borderWidth) {
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Each side gets borderWidth of frame plus borderWidth of gap. For example, 40 px of text
        // with borderWidth 2 gives 48. fm is left alone, so the line height is unchanged.
        return Math.round(paint.measureText(text, start, end) + 4 * borderWidth);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + 4 * borderWidth;
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        float stroke = paint.getStrokeWidth();
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so insetting by half its width keeps the frame inside
        // the reserved box and the line bounds.
        float half = borderWidth / 2f;
        canvas.drawRect(new RectF(x + half, top + half, x + width - half, bottom - half), paint);
        paint.setStyle(style);
        paint.setStrokeWidth(stroke);
        paint.setColor(textColor);
        // The text starts after the frame and one gap, 2 * borderWidth from x.
        canvas.drawText(text, start, end, x + 2 * borderWidth, y, paint);
        paint.setColor(color);
    }
}
