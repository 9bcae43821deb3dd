package brand.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.brand.ui.LiveRoomFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import widget.ui.LoadMoreHelper;

import java.util.List;

/**
 * Loads the live room list 10 items per page into the fragment.
 */
public class LiveRoomRefreshListener extends LoadMoreHelper {
    public final LiveRoomFragment fragment;

    public LiveRoomRefreshListener(LiveRoomFragment fragment, SmartRefreshLayout layout, List items, RecyclerView.Adapter adapter) {
        super(layout, items, adapter);
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int currentPage, boolean isShowLoading) {
            if (isShowLoading) {
                fragment.showCommonLoading();
            }
            // This replaces the ViewModel's shared error listener on every page load. The per-call
            // listener below is a separate path that goes to onRequestFailed.
            fragment.liveListViewModel.setOnErrorListener((throwable, code, message) -> {
                fragment.onLoadFailed(throwable, code, message);
            });
            fragment.liveListViewModel.loadLiveList(currentPage, 10, (throwable, code, message) -> {
                fragment.onRequestFailed(throwable, code, message);
            });
    }

    @Override
    public void onEmpty() {
        // Hiding the refresh layout also removes pull-to-refresh until something makes it visible
        // again.
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}
