/*
 * A loading screen that blocks touches: each constructor inflates the loading layout into this
 * LinearLayout through initView, which hands the loading drawable to the view_loading_gif image,
 * and dispatchTouchEvent claims every touch.
 */
package com.aldetec.hanwei.common.widgets.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import common.util.CountdownHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telrozo.hanwei.R;

/**
 * @description: 加载中界面,不可点击
 */
public class CommonLoading extends LinearLayout {

    public CommonLoading(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Final because the constructors call it, so a subclass cannot override it and have its
     * version run before the subclass's own fields are set.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_layout_loading,this,true);
        SimpleDraweeView gifImageView = findViewById(R.id.view_loading_gif);
        CountdownHelper.setDrawableRes(gifImageView,R.drawable.common_view_loading);
    }

    public CommonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonLoading(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returning true without calling super means no child ever sees the event, yet the event
     * counts as consumed, so taps on this screen never reach the views underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }


}
