package brand.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.brand.ui.LiveRoomFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.kit.base.view.list.paging.LoadMoreHelper;

import java.util.List;

/**
 * Connects LoadMoreHelper paging to the live room fragment. loadPage asks the fragment's view
 * model for ten entries per page and can show the loading view first. showEmptyView swaps the
 * refresh layout for the empty layout. The helper gets the refresh layout, the shared item list
 * and the adapter.
 */
public class LiveRoomRefreshListener extends LoadMoreHelper {
    public final LiveRoomFragment fragment;

    public LiveRoomRefreshListener(LiveRoomFragment fragment, SmartRefreshLayout layout, List items, RecyclerView.Adapter adapter) {
        super(layout, items, adapter);
        this.fragment = fragment;
    }

    @Override
    public void loadPage(int currentPage, boolean isShowLoading) {
            // isShowLoading is decided by the helper, so the loading indicator shows only for the
            // loads it chooses.
            if (isShowLoading) {
                fragment.showCommonLoading();
            }
            // A failure hides the loading state, toasts and stops the load-more helper.
            fragment.liveListViewModel.loadLiveList(currentPage, 10, (throwable, code, message) -> {
                fragment.onRequestFailed(throwable, code, message);
            });
    }

    @Override
    public void showEmptyView() {
        // Hides the whole refresh layout, not just the list, so the empty layout takes its place.
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
    }
}
