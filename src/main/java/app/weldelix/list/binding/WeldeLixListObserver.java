/*
 * Applies each list page posted by the ViewModel to the host fragment's adapter and drives its
 * load-more state. On page 1 it reports load finish and the empty or non-empty state, installs the
 * empty view and replaces the adapter data; later pages append. It then advances the fragment's
 * shared page counter and ends load-more once a page returns fewer than 20 items.
 */
package app.weldelix.list.binding;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixListBean;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.ui.WeldeLixListFragment;

import java.util.List;

public class WeldeLixListObserver implements Observer {
    public final WeldeLixListFragment hostFragment;

    public WeldeLixListObserver(WeldeLixListFragment instance) {
        hostFragment = instance;
    }

    @Override
    public void onChanged(Object weldeLixListBeans) {
        List<WeldeLixListBean.ListBean> list = (List<WeldeLixListBean.ListBean>) weldeLixListBeans;
        WeldeLixListFragment fragment = hostFragment;
        // Captured before page++ below, so both branches test the page this result was requested
        // for.
        boolean isFirstPage = fragment.page == 1;
        if (isFirstPage) {
            boolean hasData = list != null && list.size() > 0;
            WeldeLixListFragment.notifyLoadFinished(hostFragment, false, hasData);
            WeldeLixListFragment.notifyPageState(hostFragment, hasData);
        }
        hostFragment.page++;
        int productSize = list == null ? 0 : list.size();

        if (isFirstPage) {
            fragment.adapter.setEmptyView(R.layout.view_no_goods,
                    (ViewGroup) fragment.recyclerView.getParent());
            fragment.adapter.setNewData(list);
        } else {
            // The counter has already advanced, so a null later page ends load-more without
            // appending anything.
            if (list == null) {
                fragment.adapter.loadMoreEnd();
                return;
            }
            fragment.adapter.addData(list);
        }

        // a page holds 20 items
        if (productSize < 20) {
            fragment.adapter.loadMoreEnd();
        } else {
            fragment.adapter.loadMoreComplete();
        }
    }
}
