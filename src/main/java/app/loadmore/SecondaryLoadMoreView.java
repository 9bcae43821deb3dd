package app.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Uses the same state view ids as the primary footer, with a different layout.
 */
public class SecondaryLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return 2131493396;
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
