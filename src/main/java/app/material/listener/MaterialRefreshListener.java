package app.material.listener;

import com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment;

import e.q.a.a.b.i_2;
import e.q.a.a.e.c_2;

public class MaterialRefreshListener implements c_2 {

    public final MaterialLibraryFragment fragment;

    public MaterialRefreshListener(MaterialLibraryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * fragment.viewModel is read on every call, so it must be set before the first refresh.
     */
    @Override
    public void a(i_2 refreshLayout) {
        refreshLayout.b();
        fragment.viewModel.loadMaterial();
    }
}
