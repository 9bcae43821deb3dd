/*
 * Draws a horizontal track with a red filled part and a red rounded bubble that floats above the
 * fill's end and shows a text label. onSizeChanged lays out the track path and hands it to the
 * shared PathMeasure. setProgress stores a clamped fraction and the label. onDraw multiplies the
 * measured track length by that fraction, both to cut the filled segment and to find the bubble's
 * anchor point.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.ServiceFactory;

public class BubbleProgressView extends View {
    /**
     * Track background colour and fill colour.
     */
    public int colorSchemeColor, progressColor;
    public Path trackPath, progressPath, bubblePath;

    /**
     * Measures trackPath; its length times progress gives both the fill length and the bubble
     * anchor.
     */
    public PathMeasure pathMeasure;

    public Paint strokePaint, bubblePaint, textPaint;
    /**
     * Sizes are in pixels; progress stays within 0..1 once set through setProgress.
     */
    public float cornerRadius, padding, arrowHeight, arrowHalfWidth, progress, textSize;
    /**
     * Starts empty so getTextBounds in onDraw works before setProgress is called.
     */
    public String text = "";
    /**
     * Captured once after the text size is set; changing textPaint's size later would leave the
     * baseline calculation on the old metrics.
     */
    public Paint.FontMetricsInt fontMetrics;

    public BubbleProgressView(Context context) {
        this(context, null);
    }

    public BubbleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrowHeight = ServiceFactory.dp2px(context, 6.0f);//三角形箭头高度
        arrowHalfWidth = ServiceFactory.dp2px(context, 3.0f);//箭头宽度的一半
        cornerRadius = ServiceFactory.dp2px(context, 5.0f);
        padding = ServiceFactory.dp2px(context, 15.0f);
        // 12 scaled pixels, so the label follows the user's font scale.
        textSize = 12.0f * context.getResources().getDisplayMetrics().scaledDensity;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Track thickness equals the arrow height, 6 dp.
        strokePaint.setStrokeWidth(arrowHeight);
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        trackPath = new Path();
        progressPath = new Path();
        bubblePath = new Path();
        pathMeasure = new PathMeasure();
        colorSchemeColor = Color.parseColor("#F5F5F5");
        progressColor = Color.parseColor("#E53935");
        bubblePaint.setColor(Color.parseColor("#E53935"));
        fontMetrics = textPaint.getFontMetricsInt();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //进度条
        float currentLength = pathMeasure.getLength() * progress;
        progressPath.reset();
        strokePaint.setColor(colorSchemeColor);
        canvas.drawPath(trackPath, strokePaint);
        // reset above plus startWithMoveTo true makes the fill a fresh contour each frame.
        pathMeasure.getSegment(0, currentLength, progressPath, true);
        strokePaint.setColor(progressColor);
        canvas.drawPath(progressPath, strokePaint);

        //气泡
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // padding is added once to each dimension, so each side gets half of it.
        int bubbleWidth = (int) (rect.width() + padding);
        int bubbleHeight = (int) (rect.height() + padding);
        bubblePath.reset();
        float[] pos = new float[2];
        float[] tan = new float[2];
        float currentLengthBubble = pathMeasure.getLength() * progress;
        pathMeasure.getPosTan(currentLengthBubble, pos, tan);
        // A downward triangle: the tip sits arrowHeight above the track centre line, and the base
        // lies arrowHalfWidth higher and is 2*arrowHalfWidth wide.
        bubblePath.moveTo(pos[0], pos[1] - arrowHeight);
        bubblePath.lineTo(pos[0] + arrowHalfWidth, pos[1] - arrowHalfWidth - arrowHeight);
        bubblePath.lineTo(pos[0] - arrowHalfWidth, pos[1] - arrowHalfWidth - arrowHeight);
        bubblePath.close();
        //圆角矩形随进度左右偏移
        RectF bubbleRect = new RectF(pos[0] - arrowHalfWidth - cornerRadius / 2 - progress * bubbleWidth,
                pos[1] - arrowHalfWidth - arrowHeight - bubbleHeight,
                pos[0] + arrowHalfWidth + cornerRadius / 2 + (1 - progress) * bubbleWidth,
                pos[1] - arrowHalfWidth - arrowHeight);
        //增加圆角矩形path，使用Path.Direction.CW顺时针方向
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The rounded rectangle rests on the arrow base. It is bubbleWidth + 2*arrowHalfWidth +
        // cornerRadius wide, and progress*bubbleWidth of the extra width lies left of the anchor.
        // With bubbleWidth 100 and progress 0.25, 25 px extend left and 75 px extend right, so the
        // bubble leans inward near either end.
        canvas.drawPath(bubblePath, bubblePaint);
        // Distance from the vertical centre to the baseline. With ascent −28 and bottom 8 it is
        // (8+28)/2 − 8 = 10, so the text is drawn 10 px below the centre.
        int baseline = (fontMetrics.bottom - fontMetrics.ascent) / 2 - fontMetrics.bottom;
        canvas.drawText(text, bubbleRect.centerX(), bubbleRect.centerY() + baseline, textPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track is inset 30 px on each side and lifted by 2*arrowHeight, leaving room below
        // for its stroke and above for the bubble.
        trackPath.moveTo(30, h - arrowHeight * 2);
        trackPath.lineTo(w - 30, h - arrowHeight * 2);
        // forceClosed false keeps the line open, so the length is w − 60 and not a round trip.
        pathMeasure.setPath(trackPath, false);
        invalidate();
    }

    /**
     * 设置进度，取值限制在0到1之间
     *
     * @param progress 进度
     * @param highLight 气泡中显示的文字
     */
    public void setProgress(float progress, String highLight) {
        // Values outside 0..1 are pinned, so a progress of 1.4 draws a full bar.
        if (progress <= 0f) {
            progress = 0f;
        } else if (progress >= 1f) {
            progress = 1f;
        }
        this.progress = progress;
        // Concatenation turns a null label into the text "null", so text is never null in onDraw.
        text = "" + highLight + "";
        invalidate();
    }


}
