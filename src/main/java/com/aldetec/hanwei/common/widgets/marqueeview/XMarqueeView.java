package com.aldetec.hanwei.common.widgets.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import widget.ui.marquee.FlipperAdapter;

/**
 * Shows the adapter's rows one at a time, each sliding up in turn after the other every
 * flipInterval ms.
 */
public class XMarqueeView extends ViewFlipper {

    /**
     * Told of the marquee's rows being tapped.
     */
    public interface OnItemClickListener {
    }

    public FlipperAdapter<?> adapter;
    public OnItemClickListener flipperListener;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setFlipperListener(OnItemClickListener listener) {
        this.flipperListener = listener;
    }

    public void setAdapter(FlipperAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.dataChangedListener = new FlipperAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                refresh();
            }
        };
        refresh();
    }

    public final void refresh() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.createView(this);
            adapter.bindView(this, view, i);
            addView(view);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
