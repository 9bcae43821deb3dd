/*
 * Draws the row of step circles and their connecting line for the horizontal step view. setStepNum
 * counts lit and unlit nodes and requests layout. onMeasure sizes the view from those counts,
 * onSizeChanged turns them into a centered list of circle x positions, and onDraw strokes the line
 * segments and then draws an icon over each position. The host reads the position list through
 * getCircleCenterPointPositionList and the OnDrawListener, which fires after the positions are
 * rebuilt and at the start of every draw.
 */
package com.telrozo.hanwei.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepViewIndicator extends View {
    /**
     * 步骤数量
     */
    public int stepCount = 0;

    /**
     * 点亮和未点亮的个数
     */
    public int lightCount  = 0;
    /**
     * setStepNum recomputes these counts of lit and unlit nodes; together with the radii they give
     * the row length used for measuring and centering.
     */
    public int darkCount   = 0;
    /**
     * 最后一个点亮节点的下标
     */
    public int currentIndex;
    /**
     * 未完成直线颜色
     */
    public int unCompletedLineColor = Color.parseColor("#FFE2E2");

    /**
     * 已完成直线颜色
     */
    public int completedLineColor = Color.parseColor("#E74D4D");
    /**
     * 默认高度
     */
    public int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
                                                                                                     .getDisplayMetrics());
    /**
     * 步骤列表
     */
    public List<StepViewNode> stepNodes = new ArrayList<>();

    /**
     * 未点亮的路径
     */
    public Path unCompletedPath = new Path();

    /**
     * 点亮的路径
     */
    public Path completedPath = new Path();

    /**
     * 宿主控件宽度
     */
    public int width;

    /**
     * 点亮圆心半径
     */
    public float selectedRadius;

    /**
     * 未点亮圆心半径
     */
    public float unselectedRadius;

    /**
     * 圆圈间隔
     */
    public float gapWidth;

    /**
     * Vertical middle of the view, set in onSizeChanged; every line and icon is drawn on this y.
     */
    public float centerY;

    /**
     * 圆心点位置坐标
     */
    public List<Float> circleCenterPointPositionList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy; it is cleared and refilled on each size change.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return circleCenterPointPositionList;
    }

    public Paint unCompletedPaint;
    public Paint completedPaint;

    public Drawable completeIcon;
    public Drawable attentionIcon;
    public Drawable defaultIcon;
    public Drawable lastDefaultIcon;
    public Drawable lastAttentionIcon;

    /**
     * Lets the host place its own views from the circle positions; it is called from onSizeChanged
     * and at the start of onDraw.
     */
    public interface OnDrawListener {
        void onIndicatorDraw();
    }

    public OnDrawListener onDrawListener;

    public HorizontalStepViewIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStepViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unCompletedPaint = new Paint();
        unCompletedPaint.setAntiAlias(true);
        unCompletedPaint.setColor(unCompletedLineColor);
        unCompletedPaint.setStyle(Paint.Style.STROKE);
        unCompletedPaint.setStrokeWidth(6);

        completedPaint = new Paint();
        completedPaint.setAntiAlias(true);
        completedPaint.setColor(completedLineColor);
        completedPaint.setStyle(Paint.Style.STROKE);
        completedPaint.setStrokeWidth(6);

        // Both radii are 16.5% of the 40dp default height and the gap is 110% of it; at density 1
        // that gives a 6.6px radius and a 44px gap.
        selectedRadius = defaultHeight * 0.165f;
        unselectedRadius = defaultHeight * 0.165f;
        gapWidth = defaultHeight * 1 * 1.1f;

        completeIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_point_complete_pic);
        attentionIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_point_pic);
        lastDefaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.last_ic_point_no);
        lastAttentionIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_point_false_pic);
        defaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_point_no);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /*
         * 每次绘制时都使其回调
         * 作用：使宿主控件可以在此方法中拿到指示器上每个小点的坐标，以便布局
         */
        if (onDrawListener != null) {
            // Fires before the early return below, so the host is called even when no positions
            // exist yet.
            onDrawListener.onIndicatorDraw();
        }

        if (circleCenterPointPositionList == null || circleCenterPointPositionList.size() == 0) {
            return;
        }

        // Colors set through the setters only take effect here, on the next draw.
        unCompletedPaint.setColor(unCompletedLineColor);
        completedPaint.setColor(completedLineColor);
        float lineStartX;
        float lineEndX;
        // Both paths gather segments across the loop and are drawn again after each step, so they
        // must start empty on every draw.
        completedPath.reset();
        unCompletedPath.reset();

        /*
         * 步骤条
         */
        for (int i = 0; i < circleCenterPointPositionList.size(); i++) {
            // Segment i runs from center i to center i+1; the last index reuses the previous
            // spacing, and Math.max keeps a single node from reading index -1.
            if (i == circleCenterPointPositionList.size() - 1) {
                lineStartX = circleCenterPointPositionList.get(Math.max(i - 1, 0));
                lineEndX = circleCenterPointPositionList.get(i);
            } else {
                lineStartX = circleCenterPointPositionList.get(i);
                lineEndX = circleCenterPointPositionList.get(i + 1);
            }

            StepViewNode node = stepNodes.get(i);
            if (node.isLight()) {
                /*
                 * 画已经完成过的部分
                 */
                completedPath.moveTo(lineStartX, centerY);
                if (i == circleCenterPointPositionList.size() - 1 && node.isFailed()) {
                    // A failed last node gets an unlit stub that starts one center spacing past
                    // its center and ends one radius before it; with centers 150 and 207.2 it runs
                    // from 264.4 back to 200.6.
                    unCompletedPath.moveTo(lineEndX - lineStartX + lineEndX, centerY);
                    unCompletedPath.lineTo(lineEndX - selectedRadius, centerY);
                    canvas.drawPath(unCompletedPath, unCompletedPaint);
                } else {
                    if (currentIndex == i) {
                        // The last lit node's line stops halfway to the next center, for example
                        // 92.8 to 121.4 when the next center is 150.
                        completedPath.lineTo(lineEndX - (lineEndX - lineStartX) / 2, centerY);
                    } else {
                        // Earlier lit nodes stop one radius short of the next center, at the edge
                        // of its icon.
                        completedPath.lineTo(lineEndX - selectedRadius, centerY);
                    }
                }
                canvas.drawPath(completedPath, completedPaint);
            } else {

                /*
                 * 画默认状态下的path
                 */
                if (i == circleCenterPointPositionList.size() - 1) {
                    unCompletedPath.moveTo(lineEndX - (lineEndX - lineStartX) / 2, centerY);
                    unCompletedPath.lineTo(lineEndX - selectedRadius, centerY);
                } else {
                    // An unlit segment starts half a center spacing left of its own center, where
                    // the last lit node's half line ended: after a lit node at 92.8 it runs from
                    // 121.4 to 200.6 for centers 150 and 207.2.
                    unCompletedPath.moveTo(lineStartX - (lineEndX - lineStartX) / 2, centerY);
                    unCompletedPath.lineTo(lineEndX - selectedRadius, centerY);
                }
                canvas.drawPath(unCompletedPath, unCompletedPaint);
            }
        }

        /*
         * 步骤点
         */
        for (int i = 0; i < circleCenterPointPositionList.size(); i++) {
            // Icons are drawn after all the lines so they cover the line ends.
            float cx = circleCenterPointPositionList.get(i);
            StepViewNode node = stepNodes.get(i);
            // The icon is chosen by comparing the index with currentIndex, not by each node's
            // isLight, so an unlit node before the last lit one still gets the complete icon.
            if (i <= currentIndex) {

                Rect rect = new Rect(
                        (int) (cx - selectedRadius),
                        (int) (centerY - selectedRadius),
                        (int) (cx + selectedRadius),
                        (int) (centerY + selectedRadius));
                if (i == circleCenterPointPositionList.size() - 1) {
                    if (node.isFailed()) {
                        lastAttentionIcon.setBounds(rect);
                        lastAttentionIcon.draw(canvas);
                    } else {
                        attentionIcon.setBounds(rect);
                        attentionIcon.draw(canvas);
                    }
                } else {
                    completeIcon.setBounds(rect);
                    completeIcon.draw(canvas);
                }
            } else {
                Rect rect = new Rect(
                        (int) (cx - unselectedRadius),
                        (int) (centerY - unselectedRadius),
                        (int) (cx + unselectedRadius),
                        (int) (centerY + unselectedRadius));
                if (i == circleCenterPointPositionList.size() - 1) {
                    lastDefaultIcon.setBounds(rect);
                    lastDefaultIcon.draw(canvas);
                } else {
                    defaultIcon.setBounds(rect);
                    defaultIcon.draw(canvas);
                }
            }
        }

    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode  = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Keeps the previous width when the parent gives no bound; onSizeChanged reads this field
        // rather than its w argument.
        if (widthMode != View.MeasureSpec.UNSPECIFIED) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }

        int height = defaultHeight;

        // The height never exceeds the 40dp default, though a smaller bound shrinks it.
        if (heightMode != View.MeasureSpec.UNSPECIFIED) {
            height = Math.min(defaultHeight, View.MeasureSpec.getSize(heightMeasureSpec));
        }

        // The row's diameters and gaps; onSizeChanged centers the row in the given width, so the
        // view spans at least that.
        int measuredWidth = (int) (lightCount *2*selectedRadius+darkCount * 2 * unselectedRadius+(stepCount-1)*gapWidth) ;
        // With 2 lit nodes and 1 unlit node at a 6.6px radius and a 44px gap, the row is 127.6,
        // truncated to 127, so a 300px bound still wins.
        setMeasuredDimension(Math.max(measuredWidth, width), height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // getHeight already holds the new height when this callback runs.
        centerY = getHeight() * 0.5f;

        circleCenterPointPositionList.clear();
        // The leftover width outside the row; half of it becomes the left margin so the row is
        // centered. For width 300 and row 127.6, leftX is 86.2 and the centers land at 92.8, 150.0
        // and 207.2.
        float indicatorWidth=width-(lightCount*selectedRadius*2 +darkCount*2*unselectedRadius)-(stepCount-1)*gapWidth;
        float leftX = indicatorWidth / 2;

        for (int i = 0; i < stepCount; i++) {

            StepViewNode node = stepNodes.get(i);
            // A null node adds no position, so the list can hold fewer entries than stepCount.
            if (node != null) {
                if (node.isLight()) {
                    float tempX;
                    // The first step moves one radius from the margin to its center, and each
                    // later step moves a full diameter plus a gap. The two radii are equal, so lit
                    // and unlit nodes are spaced alike.
                    if (i == 0) {
                        tempX = selectedRadius;
                    } else {
                        tempX = selectedRadius * 2 + gapWidth;
                    }

                    leftX += tempX;
                    circleCenterPointPositionList.add(leftX);
                } else {
                    float tempX;
                    if (i == 0) {
                        tempX = unselectedRadius;
                    } else {
                        tempX =  unselectedRadius * 2 + gapWidth;
                    }

                    leftX += tempX;
                    circleCenterPointPositionList.add(leftX);
                }
            }
        }



        // Tells the host after the positions are rebuilt, so labels can follow a resize before the
        // next draw.
        if (onDrawListener != null) {
            onDrawListener.onIndicatorDraw();
        }
    }

    /**
     * The icon and color setters only store the value, and nothing is redrawn until the view next
     * draws.
     */
    public void setAttentionIcon(Drawable drawable) {
        attentionIcon = drawable;
    }

    public void setCompleteIcon(Drawable drawable) {
        completeIcon = drawable;
    }

    public void setCompletedLineColor(int completedLineColor) {
        this.completedLineColor = completedLineColor;
    }

    public void setDefaultIcon(Drawable drawable) {
        defaultIcon = drawable;
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    /**
     * Replaces the node list and recounts lit and unlit nodes; the list is kept rather than
     * copied, so later changes to it show on the next layout.
     */
    public void setStepNum(List<StepViewNode> list) {
        stepCount = list.size();
        stepNodes = list;
        lightCount = 0;
        darkCount = 0;
        if(list.size()>0) {
            for(int i=0;i<stepCount;i++) {
                if(list.get(i).isLight()) {
                    // currentIndex ends at the last lit index; with no lit node it keeps its
                    // earlier value, which starts at 0.
                    currentIndex=i;
                    lightCount++;
                }else {
                    darkCount++;
                }
            }
        }
        // onMeasure runs again from the new counts, but onSizeChanged, and with it the position
        // list, runs only if the measured size actually changes.
        requestLayout();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        this.unCompletedLineColor = unCompletedLineColor;
    }
}
