// Stand-in for SmartRefreshLayout 1.1.x RefreshInternal: what a header or footer shows to the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * Declares far fewer methods than the library's interface does.
 */
public interface RefreshInternal extends OnStateChangedListener {

    View getView();

    /** The refresh or load has ended; returns how long (ms) the finished look stays before it closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
