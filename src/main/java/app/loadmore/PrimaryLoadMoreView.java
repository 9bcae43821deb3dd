/*
 * Supplies the primary load-more footer layout and the ids of its loading, failed and ended
 * children, which LoadMoreView switches between as paging state changes.
 */
package app.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.telrozo.hanwei.R;

public final class PrimaryLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_primary;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
