/*
 * Updates the fragment from new list data. Each new WelriTorBean makes the container and the list
 * visible, replaces the fragment's suitList with the bean's list, and tells the adapter to redraw
 * every row.
 */
package welritor.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.common.welritor.model.WelriTorBean;
import com.telrozo.hanwei.common.welritor.ui.WelriTorFragment;

public class WelriTorDataObserver implements Observer {
    public final WelriTorFragment fragment;

    public WelriTorDataObserver(WelriTorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        // data must be a non-null WelriTorBean, or the getList call throws.
        WelriTorBean result = (WelriTorBean) data;
        // Showing both views here undoes the hiding done by WelriTorErrorHandler after a failed
        // load.
        WelriTorFragment.getContainerLayout(fragment).setVisibility(View.VISIBLE);
        WelriTorFragment.getRecyclerView(fragment).setVisibility(View.VISIBLE);
        fragment.suitList = result.getList();
        fragment.adapter.notifyDataSetChanged();
    }
}
