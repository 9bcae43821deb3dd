package app.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more footer; all three state view ids must exist in the returned layout.
 */
public final class PrimaryLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return 2131493400;
    }

    @Override
    public int getLoadingViewId() {
        return 2131297393;
    }

    @Override
    public int getLoadFailViewId() {
        return 2131296726;
    }

    @Override
    public int getLoadEndViewId() {
        return 2131297450;
    }
}
