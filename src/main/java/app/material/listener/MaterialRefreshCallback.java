/*
 * Pauses the banner's auto play while the user pulls down to refresh, and resumes it once the
 * refresh layout returns to the None state. Any other state leaves the banner as it is. A
 * triggered refresh reloads the fragment's data through the static
 * MaterialLibraryFragment.reloadData.
 */
package app.material.listener;

import com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class MaterialRefreshCallback extends SimpleMultiPurposeListener {

    public final MaterialLibraryFragment fragment;

    public MaterialRefreshCallback(MaterialLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshlayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) {
            fragment.banner.isAutoPlay(false);
            fragment.banner.setIsRefresh(true);
            fragment.banner.stopAutoPlay();
        }
        if (newState == RefreshState.None) {
            fragment.banner.isAutoPlay(true);
            fragment.banner.setIsRefresh(false);
            fragment.banner.startAutoPlay();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        MaterialLibraryFragment.reloadData(fragment);
    }
}
