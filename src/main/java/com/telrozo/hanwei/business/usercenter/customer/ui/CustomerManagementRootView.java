/*
 * Wraps the customer-management screen and sees every touch before its children: while the
 * activity's animating flag is set, a touch clears it, marks the tips panel hidden, and slides the
 * panel from its height back to zero over 400 ms. The listener passed to
 * setICustomerVipTipsShowListener must be a ManagementRootViewListener, since its activity field
 * is read through a cast.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import customer.management.listeners.ManagementAnimationEndListener;
import customer.management.listeners.ManagementRootViewListener;
import customer.management.listeners.ManagementMarginAnimator;

public class CustomerManagementRootView extends LinearLayout {

    public CustomerVipTipsShowListener  tipsShowListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null != tipsShowListener) {
            // The cast fails with ClassCastException if a listener of another type was installed.
            CustomerManagementActivity activity = ((ManagementRootViewListener)tipsShowListener).activity;
            // 提示面板已弹出时,任意触摸收回
            if (activity.animating) {
                activity.animating = false;
                CustomerManagementActivity.setPanelVisible(activity, false);
                TextView panel = ((ManagementRootViewListener)tipsShowListener).activity.panel;
                float startValueF = panel.getHeight();
                float endValueF = 0f;
                ObjectAnimator animatorY = ObjectAnimator
                        .ofFloat(panel, "translationY", startValueF, endValueF)
                        .setDuration(400);
                animatorY.addUpdateListener(new ManagementMarginAnimator(((ManagementRootViewListener)tipsShowListener).activity));
                animatorY.addListener(new ManagementAnimationEndListener(((ManagementRootViewListener)tipsShowListener).activity));
                animatorY.start();
            }
        }
        // The event always continues to normal dispatch, so the touch that closes the panel still
        // reaches the touched child.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Empty marker type; the root view only ever casts it to ManagementRootViewListener.
     */
    public interface CustomerVipTipsShowListener{

    }

    public CustomerManagementRootView(Context context) {
        super(context);
    }

    public CustomerManagementRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerManagementRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setICustomerVipTipsShowListener(CustomerVipTipsShowListener tipsShowListener) {
        this.tipsShowListener= tipsShowListener;
    }
}
