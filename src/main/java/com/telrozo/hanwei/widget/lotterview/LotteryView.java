/*
 * Draws a 3×3 lottery board: a rounded red frame (a rounded rect drawn with the inner area clipped
 * out) dotted with small circles, eight outer cells each showing a number from labels above a "德分"
 * caption, and a round center cell reading "立即抽奖". Releasing a touch inside the center cell asks
 * the listener's activity view model for a lottery result. setPrize turns a prize number into the
 * target step count, and startSpinning starts the animation. spin advances progress one step at a
 * time on a worker thread, and onDraw lights the outer cell that progress % 8 selects, going
 * clockwise. Once progress reaches target, a ResultRunnable posted to the UI thread fills in the
 * result dialog.
 */
package com.telrozo.hanwei.widget.lotterview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.telrozo.hanwei.R;

import app.pay.complete.ui.LotteryViewListener;
import app.pay.complete.ui.ViewModelErrorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格转盘抽奖<br>
 * 用户自定义view必须要有三个构造函数。第一个参数上下文也就是Context是必须要有的，第二个参数attrs也就是属性值，第三个参数就是defStyle默认风格<br>
 */

public class LotteryView extends View {

    /**
     * Static, so the value read from the scale attribute in the constructor replaces it for every
     * LotteryView instance.
     */
    public static float scaleFactor = 0.85f;        // 缩放比例（自定义属性）
    /**
     * onMeasure sets height to width times this, e.g. a 1000 px wide view is 500 px tall, whatever
     * height the parent allows.
     */
    public static float heightRatio = 0.50f;        // 九宫格的高宽比

    public int width;                               // view宽
    public int height;                              // view高
    public int gap;                                 // 外围的边框大小
    public int spacing;                             // 要画的9宫格在外边框之内的间距
    public int cellWidth;                           // 一个格子的宽
    public int cellHeight;                          // 一个格子的高
    /**
     * Step count at which spinning stops; the constructor seeds it from the target attribute and
     * setPrize sets it to a ring position plus 40.
     */
    public int target;                              // 转动的目标步数
    /**
     * Set from the moment progress reaches target until ResultRunnable runs; while set, spin
     * returns at once so the result is posted only once.
     */
    public boolean resultPending = false;           // 抽奖停止，等待结果回调
    public boolean paused;                          // 渐进转动停止
    /**
     * Cleared when the center cell is released with a listener set, so further taps do not request
     * another lottery.
     */
    public boolean clickable = true;                // 是否可点击，为了防止重复点击
    public int centerRadius;                        // 中间圆圈的半径
    /**
     * Set by startSpinning and cleared on detach; while false spin does nothing and no cell is
     * highlighted.
     */
    public boolean running = false;                 // 是否正在转动
    /**
     * Steps taken so far; progress % 8 picks the highlighted outer cell clockwise from the
     * top-left corner.
     */
    public int progress;                            // 渐进转动的进度
    public int circleColor;                         // 边框小点颜色

    public Paint borderPaint;   // 边框画笔
    public Paint dotPaint;      // 边框小点画笔
    public Paint cellPaint;     // 格子画笔
    public Paint centerRingPaint;  // 中心圈圈画笔
    public Paint gridPaint;        // 格子底部颜色画笔

    public int highlightTextColor; // 高亮格子及中心的文字颜色
    public int centerColor;        // 中间内圈颜色
    public int accentColor;        // 边框及高亮格子颜色
    public int labelColor;         // 文字颜色
    public int cellColor;          // 格子颜色
    public int gridColor;          // 格子底部颜色
    public float centerRingWidth;  // 中间格子的外圈宽度
    public float numberTextSize;   // 数字大小
    public float scoreTextSize;    // “德分”字体大小
    public float actionTextSize;   // “立即抽奖”字体大小
    public float defaultTextSize;  // 默认字体大小

    public int dotRadius;          // 边框小圆的半径

    public ClickListener listener;

    /**
     * One entry per cell in row-major order, index 0 top-left to 8 bottom-right, each as ((left,
     * right), (top, bottom)) in view pixels; onTouchEvent relies on this order to tell which cell
     * was hit.
     */
    public ArrayList<Pair<Pair<Integer, Integer>, Pair<Integer, Integer>>> cellBounds; // 存储格子坐标区间宽+坐标区间高
    public boolean hasLaidOut = false;              // 是否已经记录过格子的坐标区间
    /**
     * Eight values for the outer cells: cells 0–3 show entries 0–3 and cells 5–8 show entries 4–7,
     * skipping the center.
     */
    public List<Integer> labels;                    // 每个格子显示的数值
    /**
     * Shared by both text-measuring methods, so each measurement overwrites the previous one.
     */
    public Rect textBounds = new Rect();            // 字体的像素宽高
    public Context context;

    public LotteryView(Context context) {
        this(context, null);
    }

    // 返回使 次数*9 超过当前进度的最小次数
    private int getAddCount() {
        // Smallest i with 9 * i greater than progress, e.g. progress 20 gives 3 because 27 > 20;
        // if progress is 891 or more no i below 100 qualifies and 0 is returned.
        for (int i = 0; i < 100; i++) {
            if (i * 9 - progress > 0) {
                return i;
            }
        }
        return 0;
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 自定义属性初始化
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LotteryView);
        // 边框小圆颜色
        circleColor = typedArray.getColor(R.styleable.LotteryView_circle_color, 0);
        // 结果位置
        target = typedArray.getInt(R.styleable.LotteryView_target, 0);
        // 缩放比例
        scaleFactor = typedArray.getFloat(R.styleable.LotteryView_scale, scaleFactor);
        // 九宫格格子颜色
        cellColor = typedArray.getColor(R.styleable.LotteryView_cell_color, Color.parseColor("#ffffff"));

        // Every attribute is read before recycling, since the array must not be used afterwards.
        typedArray.recycle();

        // 字体大小
        this.numberTextSize = context.getResources().getDimension(R.dimen.sp_32);
        this.scoreTextSize = context.getResources().getDimension(R.dimen.sp_24);
        this.actionTextSize = context.getResources().getDimension(R.dimen.sp_36);
        this.defaultTextSize = context.getResources().getDimension(R.dimen.sp_28);

        // getDimension returns pixels, so gap, spacing and dotRadius, like the text sizes above,
        // are pixel values truncated to int.
        this.gap = (int) context.getResources().getDimension(R.dimen.dp_5);
        this.spacing = (int) context.getResources().getDimension(R.dimen.dp_1);
        this.dotRadius = (int) context.getResources().getDimension(R.dimen.dp_4);

        // 字体颜色
        labelColor = context.getResources().getColor(R.color.color_FFE39C36);
        // 当前激活的数据格子状态下的字体颜色
        highlightTextColor = context.getResources().getColor(R.color.color_WHITE);
        // 中间内圈颜色
        centerColor = context.getResources().getColor(R.color.color_FFFEEFD5);
        accentColor = context.getResources().getColor(R.color.color_FFE9070E);
        // 大边框画笔
        borderPaint = new Paint();
        borderPaint.setColor(accentColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(gap);
        borderPaint.setStyle(Paint.Style.FILL);              //设置填充样式

        // 大边框上的小圆点颜色，取自定义设置的值
        circleColor = circleColor == 0 ? context.getResources().getColor(R.color.color_CircleColor) : circleColor;
        // 大边框上的小圆点画笔
        dotPaint = new Paint();
        // A circle_color of 0 counts as unset and was replaced by the color_CircleColor resource,
        // so a fully transparent custom color cannot be chosen.
        dotPaint.setColor(circleColor);
        dotPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.FILL);              //设置填充样式

        // 九宫格剩余部分颜色
        gridColor = context.getResources().getColor(R.color.color_FFF8EDD3);
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.FILL);              //设置填充样式

        cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);       // 格子画笔
        cellPaint.setTypeface(Typeface.DEFAULT_BOLD);
        centerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 中心圆圈的外框线
        centerRingPaint.setColor(Color.WHITE);
        centerRingPaint.setStyle(Paint.Style.STROKE);   // 描边

        // 2 dp converted to pixels for the current density; onDraw also uses it to push the ring
        // outward by half its width.
        centerRingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getContext().getResources().getDisplayMetrics());           // 外框线粗

        centerRingPaint.setStrokeWidth(centerRingWidth);

        // ！！！这个集合很重要，每个格子的左边区间右边区间和上边区间下边区间，九宫格的坐标点区间就靠它了。
        // 左 < x < 右  &&  上 < y < 下
        cellBounds = new ArrayList<>();

        // 为了防止空指针，先用0占位
        labels = new ArrayList<>();
        // Eight zeros let onDraw index entries 0–7 before setLabels supplies real values.
        for (int i = 0; i < 8; i++) {
            labels.add(0);
        }
    }

    // 计算文字宽度
    public final int measureTextWidth(String text, Paint paint) {
        // Measures into the shared textBounds rect and returns its width; the height variant works
        // the same way, so read one result before measuring again.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    // 计算文字高
    public final int measureTextHeight(String text, Paint paint) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width spec's size is used; height is derived from heightRatio and ignores the
        // height spec.
        int viewHeight = (int) (viewWidth * heightRatio);

        setMeasuredDimension(viewWidth, viewHeight);

        width = viewWidth;
        height = viewHeight;
        // Inside the padding and a frame of width gap on each side, three cells share the space
        // with four spacings, two at the edges and two between. Example: width 1000, no padding,
        // gap 5, spacing 1 gives (1000 - 10 - 4) / 3 = 328; with height 500 the cell height is
        // (500 - 10 - 4) / 3 = 162, so centerRadius is 81.
        cellWidth = (width - getPaddingLeft() - getPaddingRight() - 2 * gap - 4 * spacing) / 3;
        cellHeight = (height - getPaddingTop() - getPaddingBottom() - 2 * gap - 4 * spacing) / 3;
        centerRadius = cellHeight / 2;
    }

    /**
     * @param w 当前宽度
     * @param h 当前高度
     * @param oldw 当前更新前的宽度
     * @param oldh 当前更新前的高度
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 九宫格画布
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        // ============画布背景===================
        canvas.save();

        // 设置limit区间
        canvas.clipRect(gap + getPaddingLeft(), gap + getPaddingTop(), width - gap - getPaddingRight(), height - gap - getPaddingBottom(), Region.Op.DIFFERENCE);
        // 画大边框，在画布Different区间设置之外画
        canvas.drawRoundRect(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom(), 18, 18, borderPaint);

        // 回滚到之前的全局画布
        canvas.restore();

        // 边框小点集合
        // 上边框
        int lineWidth = width - 2 * gap - getPaddingLeft() - getPaddingRight();
        // Eight dots across the top strip: the width left after taking eight dot diameters from
        // lineWidth is split into nine equal gaps, and dot i is placed after i + 1 gaps and i
        // diameters. center_y works out to about gap / 2, the middle of the frame strip.
        for (int i = 0; i < 8; i++) {
            int center_x = (lineWidth - 2 * dotRadius * 8) / 9 * (i + 1) + gap + 2 * dotRadius * i + getPaddingLeft();
            int center_y = (gap - 2 * dotRadius) / 2 + dotRadius;
            canvas.drawCircle(center_x, center_y + getPaddingTop(), dotRadius, dotPaint);
        }

        // 下边框
        for (int i = 0; i < 8; i++) {
            // Same x positions as the top row; center_y is about height - gap / 2, the middle of
            // the bottom strip.
            int center_x = (lineWidth - 2 * dotRadius * 8) / 9 * (i + 1) + gap + 2 * dotRadius * i + getPaddingLeft();
            int center_y = (gap - 2 * dotRadius) / 2 + (height - gap) + dotRadius - getPaddingBottom();
            canvas.drawCircle(center_x, center_y, dotRadius, dotPaint);
        }

        // 左边框
        for (int i = 0; i < 5; i++) {
            // Five dots down each side at x = gap / 2; y starts at 2 * gap and each next dot moves
            // down by one eighth of the free top-edge width plus one dot diameter.
            int center_x = gap / 2 + getPaddingLeft();
            int center_y = gap * 2 + (lineWidth - 2 * dotRadius * 8) / 8 * i + 2 * dotRadius * i;
            canvas.drawCircle(center_x, center_y + getPaddingTop(), dotRadius, dotPaint);
        }

        // 右边框
        for (int i = 0; i < 5; i++) {
            // Mirrors the left column at gap / 2 from the right edge.
            int center_x = width - gap / 2 - getPaddingRight();
            int center_y = gap * 2 + (lineWidth - 2 * dotRadius * 8) / 8 * i + 2 * dotRadius * i;
            canvas.drawCircle(center_x, center_y + getPaddingTop(), dotRadius, dotPaint);
        }

        // 底部画布
        canvas.drawRect(gap + getPaddingLeft(), gap + getPaddingTop(), width - gap - getPaddingRight(), height - gap - getPaddingBottom(), gridPaint);

        // ============格子集合===================
        // 画文本方框，并记录格子的位置区间
        // 九宫格，数据格子的方块，从左到右，从上到下
        for (int i = 0; i < 9; i++) {
            // left, right, top, bottom
            int l = gap + spacing + i % 3 * cellWidth + i % 3 * spacing + getPaddingLeft();
            // Cell i sits in column i % 3 and row i / 3; each step across or down adds one cell
            // size plus one spacing. With the onMeasure example, cell 4 has l = 5 + 1 + 328 + 1 =
            // 335 and t = 5 + 1 + 162 + 1 = 169.
            int t = gap + spacing + i / 3 * cellHeight + i / 3 * this.spacing + getPaddingTop();
            int r = l + cellWidth;
            int b = t + cellHeight;

            // 记录格子的坐标，左 < x < 右  &&  上 < y < 下
            if (!hasLaidOut) {
                // Bounds are stored only on the first draw, so cellBounds keeps that pass's layout
                // even if the size changes later.
                cellBounds.add(new Pair<>(new Pair<>(l, r), new Pair<>(t, b)));
            }

            // 九宫格的固定不变的位置
            boolean lit = false;
            // Maps progress % 8 to cells clockwise around the ring: 0, 1, 2 along the top, then 3
            // → 5, 4 → 8, 5 → 7, 6 → 6, 7 → 3; e.g. progress 44 gives 4 and lights the
            // bottom-right cell. No step lights the center cell 4.
            if (!paused) {
                // progress为转动的次数
                lit = progress % 8 == 0 && i == 0
                        || progress % 8 == 1 && i == 1
                        || progress % 8 == 2 && i == 2
                        || progress % 8 == 6 && i == 6
                        || progress % 8 == 3 && i == 5
                        || progress % 8 == 4 && i == 8
                        || progress % 8 == 5 && i == 7
                        || progress % 8 == 7 && i == 3;
            }
            // 背景颜色
            cellPaint.setColor(cellColor);

            // 如果当前格子为渐变的时候，改变当前格子颜色
            if (running && lit) {
                // A lit cell takes the frame's accent color only while running, so after a detach
                // no cell is highlighted.
                cellPaint.setColor(accentColor);
            }

            // 中间格子画成圆形
            if (i == 4) {
                // The center ignores the highlight: it is always filled with centerColor and
                // ringed by a white stroke centered on radius + width / 2, so the stroke's inner
                // edge meets the fill.
                cellPaint.setColor(centerColor);
                canvas.drawCircle(l + cellWidth / 2, t + cellHeight / 2, centerRadius, cellPaint);
                canvas.drawCircle(l + cellWidth / 2, t + cellHeight / 2, centerRadius + centerRingWidth / 2, centerRingPaint);
            } else
                canvas.drawRoundRect(l, t, r, b, 12, 12, cellPaint);

            // 数据字体的颜色
            if (running && lit) {
                cellPaint.setColor(highlightTextColor);
            } else {
                cellPaint.setColor(labelColor);
            }
            // 中间格子显示“立即抽奖”
            if (i == 4) {
                // Center text always uses highlightTextColor; the two words are stacked and each
                // centered horizontally, the second baseline lower by about one text height plus a
                // tenth of the cell height.
                cellPaint.setTextSize(actionTextSize);
                cellPaint.setColor(highlightTextColor);
                cellPaint.setTypeface(Typeface.DEFAULT_BOLD);
                int text_x1 = l + (cellWidth - measureTextWidth("立即", cellPaint)) / 2;
                int text_x2 = l + (cellWidth - measureTextWidth("抽奖", cellPaint)) / 2;
                int text_y1 = t + cellHeight / 4 + measureTextHeight("立即", cellPaint) - 8;
                int text_y2 = t + cellHeight / 4 + measureTextHeight("抽奖", cellPaint) * 2
                        + cellHeight / 10 - 10;
                canvas.drawText("立即", text_x1, text_y1, cellPaint);
                canvas.drawText("抽奖", text_x2, text_y2, cellPaint);
                // Restores the default size after the larger center text.
                cellPaint.setTextSize(defaultTextSize);
            } else {
                // 根据label的数据画数字和德分
                Integer value;
                // Cells after the center shift down by one in labels, so cell i reads labels[i]
                // for i < 4 and labels[i - 1] otherwise; labels therefore needs at least eight
                // entries.
                if (i < 4) {
                    value = labels.get(i);
                } else {
                    value = labels.get(i - 1);
                }
                String text = value + "";

                cellPaint.setTextSize(numberTextSize);
                int text_x1 = l + (cellWidth - measureTextWidth(text, cellPaint)) / 2;
                // The baseline uses the height of "9" rather than of text, so every number sits at
                // the same height whatever its digits.
                int text_y1 = t + cellHeight / 4 + measureTextHeight("9", cellPaint) - 8;
                cellPaint.setTypeface(Typeface.DEFAULT_BOLD);
                canvas.drawText(text, text_x1, text_y1, cellPaint);

                // 德分
                cellPaint.setTextSize(scoreTextSize);
                int text_x2 = l + (cellWidth - measureTextWidth("德分", cellPaint)) / 2 + 2;
                // The caption baseline is one digit height at the smaller caption size plus 4 px
                // below the number's.
                int text_y2 = text_y1 + measureTextHeight("9", cellPaint) + 4;
                cellPaint.setTypeface(Typeface.SANS_SERIF);
                canvas.drawText("德分", text_x2, text_y2, cellPaint);
            }
        }
        hasLaidOut = true;  // 9宫格的坐标点区间只记录一次
    }

    /**
     * 渐进转动
     */
    public void spin() {
        // Returns unless running, and also while a result is pending, so the finishing branch runs
        // once per spin.
        if (!running || resultPending) {
            return;
        }

        // Reaching target ends the spin: a final redraw is requested and ResultRunnable runs 300
        // ms later on the UI thread through the view's handler.
        if (progress >= target) {
            resultPending = true;
            postInvalidate();
            postDelayed(new ResultRunnable(target), 300);
            return;
        }

        // 启动线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 达到目标步数的时候，不再转动
                while (progress < target) {
                    // determine the speed at which we spin (i.e. change graphics)
                    int delay = 100;
                    // 300 ms per step for the first ten steps and once progress passes target - 8,
                    // 100 ms in between. With target 44, progress 0–9 and 37–43 take 300 ms each
                    // and 10–36 take 100 ms, 7.8 s in all.
                    if (progress >= 10) {
                        if (progress > target - 8) {
                            delay = 300;
                        }
                    } else {
                        delay = 300;
                    }
                    //次数+1
                    progress++;
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // 刷新界面
                    postInvalidate();
                }

                // After the loop progress has reached target, so this call takes the finishing
                // branch; it still runs on the worker thread, which is why that branch uses
                // postInvalidate and postDelayed.
                spin();

            }
        }).start();

    }

    /**
     * 改变中心颜色
     */
    public void refreshCenterColor() {
        // Swaps the center fill to another color resource; invalidate must run on the UI thread,
        // as it does when called from ResultRunnable.
        centerColor = context.getResources().getColor(R.color.color_FF87B1);
        invalidate();
    }

    public void startSpinning() {
        // Must be set before spin, which otherwise returns without moving.
        running = true;
        spin();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With running cleared spin's guard stops further spins, and progress counts from 0 again
        // on the next start.
        running = false;
        progress = 0;
    }

    /**
     * 记录格子坐标点，用于确定点击代表哪个格子
     * @param event 点击事件
     * @return 始终返回true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            // ACTION_DOWN needs no work but must reach the true return below, otherwise the view
            // would not receive the matching ACTION_UP.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // 判断点击了哪个格子，九宫格的中心是“立即抽奖”按钮
                int target = 1;
                // The local target shadows the field and counts 1-based through cellBounds until a
                // cell holds the point; bounds are strict, so edges and spacing miss. With no hit
                // it ends at 10, and before the first draw cellBounds is empty so it stays 1.
                if (cellBounds != null) {
                    for (Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> coords : cellBounds) {
                        if (x > coords.first.first && x < coords.first.second && y > coords.second.first && y < coords.second.second) { // landed on this cell?
                            break;
                        }
                        target++;
                    }
                }
                if (target == 5) { // 中间就是立即抽奖的按钮
                    if (listener != null && clickable) {
                        // clickable is cleared before the request so repeated taps cannot start
                        // another; the listener must be a LotteryViewListener or the cast throws
                        // ClassCastException.
                        clickable = false;
                        LotteryViewListener callback = (LotteryViewListener) listener;
                        callback.activity.viewModel.requestLottery(new ViewModelErrorListener(callback));
                    }
                    break;
                }
                break;
        }
        return true;
    }

    public void setListerer(ClickListener listerer) {
        this.listener = listerer;
    }

    /**
     * Empty interface used only as the listener's type; both places that use the listener cast it
     * to LotteryViewListener.
     */
    public interface ClickListener {
    }

    /**
     * 得到转盘停止的位置，把1～8的奖品位置换算为转动的格子序号
     * @param prize 最终停的位置
     */
    public void setPrize(int prize) {
        // Converts prize 1–8 to the step whose % 8 lights the matching cell; prize 6 already
        // equals its step and values outside 1–8 are left unchanged. Given the labels layout,
        // prize p lands on the cell showing labels[p - 1], e.g. prize 5 → step 3 → cell 5 →
        // labels[4].
        switch (prize) {
            case 1:
                prize = 0;
                break;
            case 2:
                prize = 1;
                break;
            case 3:
                prize = 2;
                break;
            case 5:
                prize = 3;
                break;
            case 8:
                prize = 4;
                break;
            case 7:
                prize = 5;
                break;
            case 4:
                prize = 7;
                break;
        }
        // 多转40步才停
        prize += 40;
        // 40 is a multiple of 8, so the five extra laps keep the landing cell: prize 8 → 4 + 40 =
        // 44, and 44 % 8 = 4 lights the bottom-right cell.
        this.target = prize;
    }

    /**
     * 设置9宫格每个数据显示的数
     * @param labels 每个格子的显示数值
     * @param j 多少积分
     */
    public void setLabels(List<Integer> labels, int j) {
        // Keeps the given list itself, not a copy; it needs at least eight entries for onDraw.
        this.labels = labels;
        String text = j + "";
        invalidate();
    }

    /**
     * 转动结束后回调结果
     */
    public class ResultRunnable implements Runnable {

        public ResultRunnable(int target) {
        }

        @Override
        public void run() {
            // 结束抽奖
            resultPending = false;
            // Runs on the UI thread via postDelayed, so it may update the dialog views directly;
            // resultPending is cleared first so a later spin is not blocked.
            if (listener != null) {
                LotteryViewListener callback = (LotteryViewListener) listener;
                // The title is formatted with the activity's points and the detail text shows
                // prizeText; the center color is then switched before refreshState runs.
                callback.closeLotteryDialog.setText(callback.activity.getResources().getString(R.string.lottery_complete_title, callback.activity.points));
                callback.closeLotteryDialog.setTextColor(callback.activity.getResources().getColor(R.color.lottery_title_text));
                callback.viewDetailList.setText(callback.activity.prizeText);
                callback.activity.lotteryView.refreshCenterColor();
                callback.activity.refreshState();
            }
        }
    }
}
