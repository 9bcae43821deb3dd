/*
 * Lays out step views as ordinary LinearLayout children and draws a connector track beside them.
 * Each addSuccessView or addPendingView call records a step type in items and adds the matching
 * child, so when children are added only through them, item i describes child i. onDraw picks an
 * anchor from the position attribute and the orientation, then marks the children with dots joined
 * by lines. In vertical layout, updateNodeColors colors each segment and dot from its step type;
 * horizontal layout draws in a single color and puts the icon bitmap at the last child.
 */
package com.telrozo.hanwei.widget.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telrozo.hanwei.R;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepView extends LinearLayout {

    /*步骤集合和属性*/
    public List<StepItem> items;//步骤类型集合
    public int lineOffset;//连接物与线条的距离。
    public int nodePadding;//节点内边距。
    public int lineWidth;//直线宽度
    public int circleRadius;//圆半径。
    public int defaultColor;//默认线条颜色
    public int defaultCircleColor;//默认节点圆颜色。
    public int activeColor;//完成线条颜色
    public int activeCircleColor;//完成节点圆颜色
    public int currentLineColor;//当前线条画笔颜色
    public int currentCircleColor;
    /**
     * In horizontal layout LEFT or RIGHT, and in vertical layout TOP or BOTTOM, make onDraw use an
     * anchor of 0.
     */
    public int position;//连接物所在位置。0居中 1顶部 2左边 3底部 4右边
    /**
     * This view's bounds in its own local coordinates, read fresh at each onDraw.
     */
    public int left, right, top, bottom;
    /**
     * centerLine is the view's midpoint across the layout axis, and lineAnchor is the edge or
     * midpoint that the connector offset is measured from.
     */
    public int lineAnchor, centerLine;
    public int circleX, circleY;// 第一个节点的坐标
    /**
     * Connector point of the last child; in horizontal layout it is the top-left corner where the
     * icon bitmap is drawn.
     */
    public int lastCircleX, lastCircleY;
    /**
     * Cached copy of the layout orientation that onDraw reads; the setOrientation override keeps
     * it in step.
     */
    public int orientation;
    /**
     * Drawn only at the last child in horizontal layout, with its top-left corner at that point
     * rather than centered on it.
     */
    public Bitmap iconBitmap;

    public Paint linePaint;//直线画笔
    public Paint circlePaint;//圆画笔


    /**
     * Step record kept in items, one per child, with type holding TYPE_SUCCESS or TYPE_PENDING.
     */
    public class StepItem {
        public int type;// 0 代表可填写步骤，1 代表已写步骤
    }

    public VerticalStepView(Context context) {
        this(context, null);

    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        items = new ArrayList<>();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalStepView);
        // Each dimension falls back to a dp default converted to pixels when the attribute is
        // absent.
        lineOffset = ta.getDimensionPixelOffset(R.styleable.VerticalStepView_linkLineOffset, ServiceFactory.dp2px(context, 42));
        nodePadding = ta.getDimensionPixelOffset(R.styleable.VerticalStepView_nodePadding, ServiceFactory.dp2px(context, 10));
        lineWidth = ta.getDimensionPixelOffset(R.styleable.VerticalStepView_lineWidth, ServiceFactory.dp2px(context, 3));
        circleRadius = ta.getDimensionPixelSize(R.styleable.VerticalStepView_circleRadius, ServiceFactory.dp2px(context, 6));
        activeColor = ta.getColor(R.styleable.VerticalStepView_activeLineColor, 0xffdddddd);
        activeCircleColor = ta.getColor(R.styleable.VerticalStepView_activeCircleColor, 0xffe74d4d);
        defaultColor = ta.getColor(R.styleable.VerticalStepView_defaultColor, 0xffdddddd);
        defaultCircleColor = ta.getColor(R.styleable.VerticalStepView_defaultCircleColor, 0xffdddddd);
        // Defaults to POSITION_LEFT, which in vertical layout puts the dots lineOffset in from the
        // left edge.
        position = ta.getInt(R.styleable.VerticalStepView_verticalLinkPart, POSITION_LEFT);
        int resourceId = ta.getResourceId(R.styleable.VerticalStepView_pointStartIcon, R.drawable.ic_info_outline_black_24dp);

        // The resource must resolve to a BitmapDrawable, or this cast throws.
        BitmapDrawable bmd = (BitmapDrawable) context.getResources().getDrawable(resourceId);
        if (bmd != null) {
            //将BitmapDrawable对象转换成Bitmap对象
            iconBitmap = bmd.getBitmap();
        }

        // Takes the orientation that LinearLayout's constructor has already applied from XML.
        orientation = getOrientation();

        ta.recycle();

        // ViewGroups skip onDraw by default, so without this the track is never drawn.
        setWillNotDraw(false);//重写draw一定要调用。

        // Starts with the active colors; horizontal drawing never recolors the paints, so it uses
        // these until a vertical draw changes them.
        currentLineColor = activeColor;
        currentCircleColor = activeCircleColor;
        //直线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(currentLineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //圆的画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(currentCircleColor);
        circlePaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 添加步骤类型
     *
     * @param isActive 节点类型：1 成功，0 待填写。
     * @return 调用者。
     */
    public VerticalStepView addStep(int isActive) {
        // Records a type without adding a child, so a caller using addStep directly must add the
        // matching view itself to keep items and children aligned.
        StepItem item = new StepItem();
        item.type = isActive;
        getChildCount();
        items.add(item);
        return this;

    }

    /**
     * 添加成功的步骤
     */
    public VerticalStepView addSuccessView(View view) {
        addStep(TYPE_SUCCESS);
        addView(view);
        return this;
    }

    /**
     * 添加待填写的步骤
     */
    public VerticalStepView addPendingView(View view) {
        addStep(TYPE_PENDING);
        addView(view);
        return this;

    }

    /**
     * Keeps the cached orientation in step and redraws, since onDraw reads the field rather than
     * getOrientation.
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        this.orientation = orientation;
        invalidate();
    }

    /**
     * 连接物所在位置：0居中 1顶部 2左边 3底部 4右边
     */

    private static final int POSITION_CENTER = 0;

    private static final int POSITION_TOP = 1;

    private static final int POSITION_LEFT = 2;

    private static final int POSITION_BOTTOM = 3;

    private static final int POSITION_RIGHT = 4;

    /*节点类型
     *  TYPE_SUCCESS 成功的步骤。
     * TYPE_PENDING 待填写的步骤。
     * */
    private static final int TYPE_SUCCESS = 1;

    private static final int TYPE_PENDING = 0;

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        int childCount;
        int state;
        left = 0;
        top = 0;
        right = getWidth();
        bottom = getHeight();

        if (orientation == HORIZONTAL) {
            centerLine = (top + bottom) >> 1;//水平时取上下中线
        }

        if (orientation == VERTICAL) {
            centerLine = (left + right) >> 1;//垂直时取左右中线
        }

        // HORIZONTAL is 0 and VERTICAL is 1, so the sum is even for LEFT or RIGHT in horizontal
        // layout and for TOP or BOTTOM in vertical layout: a side lying along the layout axis
        // gives anchor 0.
        if (position != POSITION_CENTER && (position + orientation) % 2 == 0) {
            lineAnchor = 0;
        } else {

            switch (position) {

                case POSITION_LEFT:
                    lineAnchor = left;
                    break;
                case POSITION_TOP:
                    lineAnchor = top;
                    break;
                case POSITION_CENTER:
                    // A centered anchor equals centerLine, so the offset below moves toward the
                    // left or top.
                    lineAnchor = centerLine;
                    break;
                case POSITION_RIGHT:
                    lineAnchor = right;
                    break;
                case POSITION_BOTTOM:
                    lineAnchor = bottom;
                    break;
                default:
                    break;
            }
        }

        childCount = getChildCount();
        if (childCount > 0) {
            if (childCount > 1) {
                switch (orientation) {
                    //水平方向
                    case LinearLayout.HORIZONTAL:

                        drawHorizontalFirstNode(canvas);

                        if (getChildAt(childCount - 1) != null) {// 最后一个节点

                            // The last child's x is its left edge plus its left padding plus
                            // nodePadding, the same rule as the first dot.
                            lastCircleX = (getChildAt(childCount - 1).getLeft() + getChildAt(childCount - 1).getPaddingLeft() + nodePadding);
                            //按锚点相对中线的位置偏移
                            lastCircleY = ((lineAnchor >= centerLine) ? lineAnchor - lineOffset : lineAnchor + lineOffset);

                            // drawBitmap puts the bitmap's top-left corner at this point, so the
                            // icon hangs right of and below the line end instead of being centered
                            // on it.
                            canvas.drawBitmap(iconBitmap, lastCircleX, lastCircleY, null);
                        }

                        // One line runs from the first dot to the last child's x in the current
                        // paint color; this branch never calls updateNodeColors, so items are not
                        // read here.
                        canvas.drawLine(circleX, circleY, lastCircleX, circleY, linePaint);

                        for (int i = 0; i < getChildCount() - 1; i++) {// 画中间节点

                            // Index 0 is skipped because its dot is already drawn, and the loop
                            // stops before the last child, which gets the icon.
                            if ((getChildAt(i) == null) || (i == 0)) {
                                continue;
                            }
                            int curLeft = (getChildAt(i).getLeft() + getChildAt(i).getPaddingLeft() + nodePadding);

                            canvas.drawCircle(curLeft, circleY, circleRadius, circlePaint);
                        }
                        break;

                    case LinearLayout.VERTICAL: // 垂直方向

                        // Sets circleX and circleY, which the lines and dots below reuse.
                        drawVerticalFirstNode(canvas);
                        if (getChildAt(childCount - 1) != null) {

                            int lastNodeTop = getChildAt(childCount - 1).getTop();
                            // Needs at least two children, which the childCount > 1 check
                            // guarantees.
                            int preNodeTop = getChildAt(childCount - 2).getTop();
                            int preNodeBottomY = preNodeTop + getChildAt(childCount - 2).getPaddingTop() + nodePadding;

                            lastCircleX = ((lineAnchor >= centerLine) ? lineAnchor - lineOffset : lineAnchor + lineOffset);
                            lastCircleY = lastNodeTop + getChildAt(childCount - 1).getPaddingTop() + nodePadding;
                            // Sets the paints from the last step's type before the line is drawn,
                            // so the segment above a node takes that node's color.
                            state = updateNodeColors(childCount - 1);

                            // The segment starts 2 radii below the previous dot and ends one
                            // radius above the last dot: with dots at y 20 and 120 and radius 6,
                            // it runs from 32 to 114.
                            canvas.drawLine(circleX, preNodeBottomY + 2 * circleRadius, circleX, lastCircleY - circleRadius, linePaint);
                            switch (state) {
                                default:
                                case TYPE_PENDING:
                                    canvas.drawCircle(circleX, lastCircleY, circleRadius, circlePaint);
                                    break;
                                // A finished last step's dot is drawn one radius lower than a
                                // pending one.
                                case TYPE_SUCCESS:
                                    canvas.drawCircle(circleX, lastCircleY + circleRadius, circleRadius, circlePaint);
                                    break;
                            }
                        }

                        for (int i = 0; i < getChildCount() - 1; i++) {// 画中间的点，并渲染颜色

                            if ((getChildAt(i) == null) || (i == 0)) {

                                continue;
                            }

                            int preNodeTop = getChildAt(i - 1).getTop();

                            int preNodeBottomY = preNodeTop + getChildAt(i - 1).getPaddingTop() + nodePadding;
                            int lastNodeTop = getChildAt(i).getTop();
                            int curNodeBottomY = lastNodeTop + getChildAt(i).getPaddingTop() + nodePadding;

                            state = updateNodeColors(i);
                            // Middle segments stop 2 radii above the current dot, one radius
                            // earlier than the last segment: dots at y 20 and 120 with radius 6
                            // give a line from 32 to 108.
                            canvas.drawLine(circleX, preNodeBottomY + 2 * circleRadius, circleX, curNodeBottomY - 2 * circleRadius, linePaint);

                            // Both types draw the dot at the same point, and only the paint color
                            // set above differs.
                            switch (state) {
                                default:
                                case TYPE_PENDING:
                                    canvas.drawCircle(circleX, curNodeBottomY, circleRadius, circlePaint);
                                    break;
                                case TYPE_SUCCESS:
                                    canvas.drawCircle(circleX, curNodeBottomY, circleRadius, circlePaint);
                                    break;
                            }
                        }

                        break;

                    default:
                        break;
                }
            } else if (childCount == 1) {// 只有一个节点

                // A single child gets only its first dot, with no line.
                switch (orientation) {
                    case LinearLayout.HORIZONTAL:
                        drawHorizontalFirstNode(canvas);
                        break;

                    case LinearLayout.VERTICAL:
                        drawVerticalFirstNode(canvas);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 画第一个节点
     */

    public final void drawVerticalFirstNode(Canvas canvas) {
        int firstNodeTop = 0;
        int state;
        if (getChildAt(0) != null) {
            firstNodeTop = getChildAt(0).getTop();// 第一个节点的顶部坐标
            // Offsets lineOffset inward from the anchor: anchor 0 in a 400px-wide view gives x =
            // lineOffset, while a right anchor at 400 gives 400 minus lineOffset.
            circleX = ((lineAnchor >= centerLine) ? lineAnchor - lineOffset : lineAnchor + lineOffset);
            // The dot's y is the child's top plus its top padding plus nodePadding, so it moves
            // with the child's top padding.
            circleY = firstNodeTop + getChildAt(0).getPaddingTop() + nodePadding;
            // Colors the first dot from the first item, so items must not be empty once a child
            // exists.
            state = updateNodeColors(0);

            switch (state) {
                default:
                case TYPE_PENDING:
                    canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
                    break;
                case TYPE_SUCCESS:
                    canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
                    break;
            }
        }
    }

    /**
     * 画第一个节点
     */
    public final void drawHorizontalFirstNode(Canvas canvas) {
        int firstNodeLeft = 0;
        if (getChildAt(0) != null) {
            firstNodeLeft = getChildAt(0).getLeft(); //求节点坐标偏移量
            // The dot's x follows the child's left edge and left padding, plus nodePadding.
            circleX = firstNodeLeft + (getChildAt(0).getPaddingLeft()) + nodePadding;
            //按锚点相对中线的位置偏移
            circleY = ((lineAnchor >= centerLine) ? lineAnchor - lineOffset : lineAnchor + lineOffset);
            // Uses whatever paint color the last draw left, since this path does not call
            // updateNodeColors.
            canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        }
    }

    /**
     * Sets both paints from the step type at position and returns that type. An unknown type
     * leaves the previous colors in place, and onDraw then places its dot as pending. items needs
     * an entry for every child index passed here, or items.get throws.
     */
    public final int updateNodeColors(int position) {
        StepItem item = items.get(position);
        switch (item.type) {
            case TYPE_PENDING:
                currentLineColor = defaultColor;
                currentCircleColor = defaultCircleColor;
                break;
            case TYPE_SUCCESS:
                currentLineColor = activeColor;
                currentCircleColor = activeCircleColor;
                break;
            default:
                break;
        }

        linePaint.setColor(currentLineColor);
        circlePaint.setColor(currentCircleColor);
        return item.type;
    }
}
