// Stand-in for SmartRefreshLayout 1.1.x SmartRefreshLayout: a layout holding a header, the content and a
// footer. Pulling down at the top (or autoRefresh) opens the header and calls the refresh listener; pulling
// up at the bottom, or scrolling a list to its end, opens the footer and calls the load-more listener;
// finishRefresh / finishLoadMore close them. Each state change goes to the header, footer and the
// multi-purpose listener. Written from the app's callers; no animation (the spinner moves at once).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private View headerView;
    private RefreshInternal header;
    private View contentView;
    private View footerView;
    private RefreshInternal footer;
    private View scrollableView;

    private RefreshState state = RefreshState.None;
    private int spinner;
    private float headerHeightDp = 100;
    private final float footerHeightDp = 60;
    private float headerMaxDragRate = 2.5f;
    private float headerTriggerRate = 1f;
    private int reboundDuration = 300;
    private long lastOpenTime;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private boolean footerFollowWhenNoMoreData = false;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
        if (header == null && headerView == null) {
            installHeader(new DefaultIndicator(getContext(), true));
        }
        if (footer == null && footerView == null) {
            installFooter(new DefaultIndicator(getContext(), false));
        }
    }

    /** A header / footer child is one implementing RefreshHeader / RefreshFooter; of three children the first and last are. */
    private void findParts() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == headerView || child == footerView || child == contentView) {
                continue;
            }
            if (child instanceof RefreshHeader && headerView == null) {
                headerView = child;
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footerView == null) {
                footerView = child;
                footer = (RefreshFooter) child;
                enableLoadMore = enableLoadMore || !manualLoadMore;
            } else if (count == 3 && i == 0 && headerView == null) {
                headerView = child;
            } else if (count == 3 && i == 2 && footerView == null) {
                footerView = child;
            } else if (contentView == null) {
                contentView = child;
            }
        }
        if (contentView != null && scrollableView == null) {
            scrollableView = findScrollable(contentView);
            if (scrollableView instanceof RecyclerView) {
                ((RecyclerView) scrollableView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            autoLoadMore();
                        }
                        // The "no more data" footer follows the list's last row; the list lifts for it only at its end.
                        // Posted: a move asked for while the list lays itself out would be lost.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (state == RefreshState.None && noMoreData && footerFollowWhenNoMoreData) {
                                    moveSpinner(followLift());
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    private static View findScrollable(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof androidx.core.widget.NestedScrollView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return root;
    }

    private void installHeader(RefreshHeader newHeader) {
        if (headerView != null) {
            removeView(headerView);
        }
        header = newHeader;
        headerView = newHeader.getView();
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        installFooter(newFooter);
        enableLoadMore = enableLoadMore || !manualLoadMore;
        return this;
    }

    private void installFooter(RefreshFooter newFooter) {
        if (footerView != null) {
            removeView(footerView);
        }
        footer = newFooter;
        footerView = newFooter.getView();
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newFooter.setNoMoreData(noMoreData);
    }

    // ---- measure / layout: header above the content, footer below, all moved by the spinner ----

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int headerHeight() {
        return headerView == null || headerView.getMeasuredHeight() == 0 ? dp(headerHeightDp) : headerView.getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null || footerView.getMeasuredHeight() == 0 ? dp(footerHeightDp) : footerView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            int childHeight;
            if (child == headerView || child == footerView) {
                int fixed = lp != null && lp.height > 0 ? lp.height
                        : dp(child == headerView ? headerHeightDp : footerHeightDp);
                childHeight = MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
            } else if (lp != null && lp.height >= 0) {
                childHeight = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight),
                        lp != null && lp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
            }
            child.measure(childWidth, childHeight);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int contentHeight = contentView == null ? 0 : contentView.getMeasuredHeight();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(height, contentHeight + getPaddingTop() + getPaddingBottom())
                    : contentHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == headerView) {
                child.layout(left, top + spinner - h, left + w, top + spinner);
            } else if (child == footerView) {
                int contentBottom = top + (contentView == null ? 0 : contentView.getMeasuredHeight()) - roomUnderRows();
                child.layout(left, contentBottom + spinner, left + w, contentBottom + spinner + h);
            } else {
                child.layout(left, top + spinner, left + w, top + spinner + h);
            }
        }
    }

    /** The lift showing the following footer: its height once a list longer than the view is at its end, else none. */
    private int followLift() {
        View list = scrollTarget();
        return list.canScrollVertically(-1) && !list.canScrollVertically(1) ? -footerHeight() : 0;
    }

    /** Room under the last row of a list ending above the view's bottom, where the unlifted following footer sits. */
    private int roomUnderRows() {
        RecyclerView.LayoutManager rows = scrollableView instanceof RecyclerView ? ((RecyclerView) scrollableView).getLayoutManager() : null;
        if (rows == null || rows.getChildCount() == 0 || spinner != 0 || !noMoreData || !footerFollowWhenNoMoreData) {
            return 0;
        }
        View last = rows.getChildAt(rows.getChildCount() - 1);
        return Math.max(0, scrollableView.getHeight() - scrollableView.getPaddingBottom() - rows.getDecoratedBottom(last));
    }

    private void moveSpinner(int value) {
        if (spinner != value) {
            spinner = value;
            requestLayout();
            invalidate();
        }
    }

    // ---- state ----

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, oldState, newState);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, oldState, newState);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        moveSpinner(headerHeight());
        lastOpenTime = SystemClock.uptimeMillis();
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        moveSpinner(-footerHeight());
        lastOpenTime = SystemClock.uptimeMillis();
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        // The refresh listener is called here, before autoRefresh returns, unlike
        // SmartRefreshLayout, which first animates the header open and calls the listener only
        // when that animation ends.
        startRefresh();
        return true;
    }

    private boolean autoLoadMore() {
        if (state != RefreshState.None || !canLoadMore()) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        setState(RefreshState.ReleaseToLoad);
        startLoadMore();
        return true;
    }

    private int sinceOpen() {
        return Math.max(0, reboundDuration - (int) (SystemClock.uptimeMillis() - lastOpenTime));
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(sinceOpen(), true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(sinceOpen(), success);
    }

    private RefreshLayout finishRefresh(int delayed, final boolean success) {
        if (state == RefreshState.Refreshing && success) {
            setNoMoreData(false); // a list refreshed from its first page pages again
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                int stay = header == null ? 0 : header.onFinish(SmartRefreshLayout.this, success);
                setState(RefreshState.RefreshFinish);
                closeAfter(Math.max(0, stay));
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(sinceOpen(), true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(sinceOpen(), success, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(sinceOpen(), true, true);
    }

    private RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMore) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Loading) {
                    if (noMore) {
                        setNoMoreData(true);
                    }
                    return;
                }
                int stay = footer == null ? 0 : footer.onFinish(SmartRefreshLayout.this, success);
                setState(RefreshState.LoadFinish);
                if (noMore) {
                    setNoMoreData(true);
                }
                closeAfter(Math.max(0, stay));
            }
        }, Math.max(0, delayed));
        return this;
    }

    private void closeAfter(int delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean keepFooter = state == RefreshState.LoadFinish && noMoreData && footerFollowWhenNoMoreData;
                moveSpinner(keepFooter ? followLift() : 0);
                setState(RefreshState.None);
            }
        }, delay);
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (state == RefreshState.Refreshing) {
            finishRefresh(0, true);
        } else if (state == RefreshState.Loading) {
            finishLoadMore(0, true, false);
        } else if (state != RefreshState.None && state != RefreshState.RefreshFinish && state != RefreshState.LoadFinish) {
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (!noMoreData && state == RefreshState.None && spinner < 0) {
            moveSpinner(0);
        }
        requestLayout(); // a following footer moves under the list's last row
        if (footer instanceof RefreshFooter) {
            ((RefreshFooter) footer).setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    // ---- settings and listeners ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeightDp = dp;
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    // ---- dragging ----

    private View scrollTarget() {
        return scrollableView != null ? scrollableView : contentView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = scrollTarget();
                if (state == RefreshState.None && target != null) {
                    if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
                        dragging = true;
                    } else if (dy < -touchSlop && canLoadMore() && !target.canScrollVertically(1)) {
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dy > 0) {
                    // The spinner follows half the finger's travel in a straight line up to the
                    // cap, for the header and the footer alike, unlike SmartRefreshLayout, which
                    // eases the pull on a curve, so a long pull there opens less than here.
                    int offset = (int) Math.min(dy / 2, headerHeight() * headerMaxDragRate);
                    moveSpinner(offset);
                    setState(offset >= headerHeight() * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int offset = (int) Math.max(dy / 2, -footerHeight() * 2f);
                    moveSpinner(offset);
                    setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    setState(spinner > 0 ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    /** The header / footer used when the layout names none: one line of text that follows the state. */
    private static final class DefaultIndicator extends InternalAbstract implements RefreshHeader, RefreshFooter {

        private final boolean isHeader;
        private final TextView text;
        private boolean noMoreData;

        DefaultIndicator(Context context, boolean isHeader) {
            super(context, null, 0);
            this.isHeader = isHeader;
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            text.setText(isHeader ? "下拉可以刷新" : "上拉加载更多");
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            if (noMoreData && !isHeader) {
                return;
            }
            switch (newState) {
                case PullDownToRefresh:
                    text.setText("下拉可以刷新");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case Refreshing:
                    text.setText("正在刷新...");
                    break;
                case PullUpToLoad:
                    text.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    text.setText("释放立即加载");
                    break;
                case Loading:
                    text.setText("正在加载...");
                    break;
                default:
                    break;
            }
        }

        @Override
        public int onFinish(RefreshLayout refreshLayout, boolean success) {
            if (!noMoreData || isHeader) {
                text.setText(isHeader ? (success ? "刷新完成" : "刷新失败") : (success ? "加载完成" : "加载失败"));
            }
            return 500;
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            if (!isHeader) {
                text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            }
            return true;
        }
    }
}
