package app.material.listener;

import com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import e.q.a.a.b.i_2;
import e.q.a.a.e.f_2;

public class MaterialRefreshCallback extends f_2 {

    public final MaterialLibraryFragment fragment;

    public MaterialRefreshCallback(MaterialLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i_2 refreshlayout, RefreshState oldState, RefreshState newState) {
        // Pulling down stops banner autoplay and marks it as refreshing.
        if (newState == RefreshState.PullDownToRefresh) {
            fragment.banner.setAutoPlayIng(false);
            fragment.banner.setIsRefresh(true);
            fragment.banner.stopAutoPlay();
        }
        // Returning to None resumes autoplay. Any other state leaves the banner unchanged.
        if (newState == RefreshState.None) {
            fragment.banner.setAutoPlayIng(true);
            fragment.banner.setIsRefresh(false);
            fragment.banner.startAutoPlay();
        }
    }

    @Override
    public void a(i_2 refreshLayout) {
        // A reload goes through the fragment's static reloadData.
        MaterialLibraryFragment.reloadData(fragment);
    }
}
