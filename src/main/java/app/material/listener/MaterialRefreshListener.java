/*
 * Reloads the material through the fragment's view model on pull-to-refresh.
 */
package app.material.listener;

import com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MaterialRefreshListener implements OnRefreshListener {

    public final MaterialLibraryFragment fragment;

    public MaterialRefreshListener(MaterialLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh runs before the load starts, so the header closes at once instead of
        // waiting for the result of loadMaterial.
        refreshLayout.finishRefresh();
        fragment.viewModel.loadMaterial();
    }
}
