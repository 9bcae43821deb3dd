/*
 * On a failed load, hides the fragment's container and list whatever the error details are;
 * WelriTorDataObserver makes them visible again on the next successful result.
 */
package welritor.ui;

import android.view.View;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.common.welritor.ui.WelriTorFragment;

public class WelriTorErrorHandler implements BaseViewModel.ErrorCallback {
    public final WelriTorFragment fragment;

    public WelriTorErrorHandler(WelriTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable t, int state, String err) {
        fragment.containerLayout.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
