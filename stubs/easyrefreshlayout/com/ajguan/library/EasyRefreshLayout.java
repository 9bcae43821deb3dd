// Stand-in for EasyRefreshLayout (com.ajguan.library): a pull-to-refresh / load-more layout around one
// content view. Pulling down at the top opens a header line and calls EasyEvent.onRefreshing; pulling up
// at the bottom, or scrolling a RecyclerView to its end, opens a footer line and calls EasyEvent.onLoadMore;
// refreshComplete / loadMoreComplete / loadMoreFail close them. Written from the app's callers.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps its first child: setUp runs once that child exists and adds hidden header and footer bars,
 * 50dp tall, with fixed text. A vertical move past touch slop is intercepted while the child can't
 * scroll further that way, and the child then follows at half the finger distance, clamped to two
 * bar heights. On release, half the distance decides: at density 2 a bar is 100px, so a 200px pull
 * down starts a refresh and a 200px pull up starts a load-more. Starting shifts the child by one
 * bar and calls every listener from a copy of the list; complete and fail both just hide the bars.
 */
public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private final int touchSlop;
    private final int barHeight;
    private TextView header;
    private TextView footer;
    private View content;
    private boolean enablePullToRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean dragging;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    private void setUp() {
        if (content != null || getChildCount() == 0) {
            return;
        }
        content = getChildAt(0);
        header = bar(Gravity.TOP, "正在刷新...");
        footer = bar(Gravity.BOTTOM, "正在加载...");
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    private TextView bar(int gravity, String text) {
        TextView bar = new TextView(getContext());
        bar.setText(text);
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void setEnablePullToRefresh(boolean enable) {
        enablePullToRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private void startRefresh() {
        if (refreshing || loading || !enablePullToRefresh || content == null) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        content.setTranslationY(barHeight);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onRefreshing();
        }
    }

    private void startLoadMore() {
        if (refreshing || loading || !enableLoadMore || content == null) {
            return;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        content.setTranslationY(-barHeight);
        for (EasyEvent event : new ArrayList<>(events)) {
            event.onLoadMore();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        close();
    }

    public void loadMoreComplete() {
        loading = false;
        close();
    }

    public void loadMoreFail() {
        loading = false;
        close();
    }

    private void close() {
        if (content == null) {
            return;
        }
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        content.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!refreshing && !loading) {
                    dragging = (dy > touchSlop && enablePullToRefresh && !content.canScrollVertically(-1))
                            || (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1));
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
                content.setTranslationY(Math.max(-barHeight * 2f, Math.min(barHeight * 2f, dy / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                content.setTranslationY(0);
                if (dy / 2 >= barHeight) {
                    startRefresh();
                } else if (-dy / 2 >= barHeight) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
