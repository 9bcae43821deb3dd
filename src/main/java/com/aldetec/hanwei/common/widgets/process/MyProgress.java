/*
 * A ProgressBar that reports each progress value to a ProgressCallBack and can animate up to a
 * target. setTextProgress runs a ValueAnimator whose every frame goes through setProgress.
 * setProgress first hands the value to the callback via setText and then to the base bar. onDraw
 * records the current width for getmWidth.
 */
package com.aldetec.hanwei.common.widgets.process;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.telrozo.hanwei.R;

import app.core.ui.widget.progress.callback.ProgressCallBack;

public class MyProgress extends ProgressBar {

    /**
     * Animation length in milliseconds, read only when setTextProgress builds its animator, so
     * setDuration affects the next animation only.
     */
    public int duration = 2000;
    public Paint paint;

    public ProgressCallBack callBack;
    /**
     * Stays 0 until the first onDraw, so getmWidth returns 0 before the view has drawn.
     */
    public int width;

    public MyProgress(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        paint=new Paint();
        paint.setColor(getResources().getColor(R.color.common_color_ffffff));
    }

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();


    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setText(int progress) {
        // Copies the field to a local so the null check and the call use the same reference.
        ProgressCallBack callBack = this.callBack;
        if(null != callBack){
            callBack.onProgress(progress);
        }
    }

    public int getmWidth() {
        return width;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
    @Override
    public synchronized void setProgress(int i) {
        // The callback hears the value before the base bar stores it.
        setText(i);

        super.setProgress(i);
    }

    public void setTextProgress(int progress){
        // Always starts from 0: for example, progress 80 with duration 2000 climbs from 0 to 80
        // over 2 seconds, and each frame's value reaches the callback.
        ValueAnimator animator = ValueAnimator.ofInt(0,progress).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void setCallBackI(ProgressCallBack callBackI){
        this.callBack = callBackI;
    }

}
