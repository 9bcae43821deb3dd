/*
 * Error handler for a sub-tab's goods requests. It ignores the error details and only updates the
 * adapter's load-more state.
 */
package app.home.adapter;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.home.ui.GoodsListFragment;

/**
 * A failed page ends the load-more as failed, so a scroll to the end tries it again.
 */
public class GoodsListErrorListener implements BaseViewModel.OnErrorListener {
    public final GoodsListFragment fragment;

    public GoodsListErrorListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable, int errCode, String errMsg) {
        // The adapter can still be null when an error arrives; nothing happens in that case.
        if (fragment.adapter != null) {
            fragment.adapter.loadMoreFail();
        }
    }
}
