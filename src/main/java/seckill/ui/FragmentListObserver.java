/*
 * Applies each page of assembled seckill rows to the fragment's adapter and advances the
 * fragment's page counter. The first page replaces the adapter data and drives the loading and
 * scroll state; later pages are appended. Whether more pages can load is judged from the count on
 * the first row against SecKillViewModel.PAGE_SIZE.
 */
package seckill.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.seckill.seckilllist.model.AssemblySecKillListBean;
import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListFragment;

import seckill.viewmodel.SecKillViewModel;

import java.util.List;

public class FragmentListObserver implements Observer {
    public final SecKillListFragment fragment;

    public FragmentListObserver(SecKillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        List it = (List) value;
        SecKillListFragment current = this.fragment;
        // empty view layout
        current.adapter.setEmptyView(R.layout.layout_seckill_list_empty, (ViewGroup) SecKillListFragment.getRecyclerView(this.fragment).getParent());
        int count = 0;
        // Read before the increment below, so this reflects the page value in effect when the data
        // arrived.
        boolean firstPage = this.fragment.page == 1;
        if (firstPage) {
            SecKillListFragment.dispatchShowLoading(this.fragment, false, it != null && it.size() > 0);
            SecKillListFragment.postNeedScroll(this.fragment, it != null && it.size() > 0);
        }

        current = this.fragment;
        if (it == null) {
            // A null list stops further loading without touching the page counter or the adapter
            // data.
            current.adapter.loadMoreEnd();
        } else {

            // The counter advances even when the list is empty.
            current.page++;
            if (it.size() != 0) {
                // Every row built by SecKillViewModel carries the size of the server's session
                // list, so the first row's count stands for the whole page.
                count = ((AssemblySecKillListBean) it.get(0)).getCount();
            }

            if (firstPage) {
                current.adapter.setNewData(it);
            } else {
                current.adapter.addData(it);
            }

            // Example: 3 sessions give count 3, below 5, so loading ends; 5 sessions allow another
            // page. An empty list leaves count at 0 and also ends loading.
            if (count < SecKillViewModel.PAGE_SIZE) {
                current.adapter.loadMoreEnd();
            } else {
                current.adapter.loadMoreComplete();
            }

        }
    }
}
