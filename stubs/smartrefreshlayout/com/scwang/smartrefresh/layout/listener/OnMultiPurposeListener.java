// Stand-in for SmartRefreshLayout 1.1.x OnMultiPurposeListener: refresh, load-more and state changes.
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener, OnStateChangedListener {
}
