/*
 * Turns the app bar's raw vertical offset into three states and calls onStateChanged only when the
 * state changes, so subclasses see transitions rather than every scroll pixel. mCurrentState
 * remembers the last state between callbacks and starts as IDLE.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.ui;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * AppBarLayout 三个状态
     */
    public enum State {
        /**
         * 展开状态
         */
        EXPANDED,
        /**
         * 折叠状态
         */
        COLLAPSED,
        /**
         * 中间状态
         */
        IDLE
    }
    /**
     * 当前AppBarLayout 状态
     */
    public State mCurrentState = State.IDLE;
    /**
     * AppbarLayout Offset 变化时 会执行这里面的代码
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example with a scroll range of 300: offset 0 gives EXPANDED, -300 gives COLLAPSED and
        // -150 gives IDLE; the zero test runs first, so a bar with range 0 counts as expanded.
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            // Because the state starts as IDLE, a first callback with a partial offset fires no
            // onStateChanged.
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 状态发生变化时回调，由子类实现
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
