/*
 * Fills a curved shape hanging from the top edge of the view in one colour, using a quadratic
 * Bézier from the top-left corner to the top-right corner. onSizeChanged stores the size that
 * onDraw uses for the curve. setBgColor swaps the paint colour and triggers a redraw.
 */
package com.telrozo.hanwei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class HomeBesselView extends View {
    //画笔
    public Paint paint;
    //路径
    public Path path;

    //控件宽度
    public float viewWidth;
    //控件高度
    public float viewHeight;


    public HomeBesselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HomeBesselView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * 初始化
     */
    public final void initPaint() {
        paint = new Paint();
        //设置画笔颜色
        paint.setColor(Color.parseColor("#F05959"));
        //设置画笔的类型，FILL为实心
        paint.setStyle(Paint.Style.FILL);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //初始化路径
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The control point sits at twice the height, and a quadratic curve gets half way to its
        // control point, so the curve's lowest point reaches the bottom edge; for example, height
        // 100 puts the control point at 200 and the dip at 100. Filling the path closes it back
        // along the top edge.
        super.onDraw(canvas);
        //清除上一次绘制的路径
        path.reset();
        //设置开始点位置,贝塞尔曲线的起始点
        path.moveTo(0,0);
       //设置贝塞尔曲线的第一个控制点和结束点
        path.quadTo(viewWidth/2,viewHeight*2,viewWidth,0);
        //绘制路径
        canvas.drawPath(path,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs afterwards and sets the measured size again, replacing the values
        // passed here.
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取控件宽高
        viewWidth = w;
        viewHeight = h;
    }

    public void setBgColor(int color){
        try {
            // 设置图形的填充颜色
            paint.setColor(color);
            // invalidate schedules another onDraw so the new colour appears.
            invalidate();
        }catch (Exception ex){}
    }
}
