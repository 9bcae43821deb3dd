/*
 * Click handler that collapses whatever header or footer the refresh layout is showing and then
 * animates the list back to its first item.
 */
package list.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshToTopClickListener implements View.OnClickListener {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public RefreshToTopClickListener(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onClick(View v) {
        // Closing runs before the scroll starts, and both happen on the same click.
        refreshLayout.closeHeaderOrFooter();
        recyclerView.smoothScrollToPosition(0);
    }
}
