/*
 * Shows one seckill page in a paged RecyclerView backed by SecKillListAdapter and the fragment's
 * own SecKillViewModel. newInstance stores the kill type, page position and initially checked
 * position in the arguments, and initContentView reads them back before building the adapter and
 * starting the first load. Results arrive through FragmentListObserver, while failures are handled
 * in loadData's callback. Loading, empty and scroll state go to the hosting activity over two
 * LiveEventBus keys.
 */
package com.telrozo.hanwei.business.seckill.seckilllist.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.seckill.seckilllist.model.AssemblySecKillListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import seckill.state.ItemState;
import seckill.state.SecKillStatus;
import seckill.ui.FragmentListObserver;
import seckill.viewmodel.SecKillViewModel;
import app.loadmore.PrimaryLoadMoreView;

import java.util.ArrayList;

public class SecKillListFragment extends BaseFragment {
    public SecKillViewModel viewModel;
    public SecKillListAdapter adapter;
    public RecyclerView recyclerView;

    public int killType;
    public int position;
    public int checkPosition;
    /**
     * Page 1 marks a refresh; loadData treats any other value as a load-more request.
     */
    public int page = 1;


    /**
     * Values go into the arguments Bundle so they are restored when the system recreates the
     * fragment.
     */
    public static SecKillListFragment newInstance(int killType, int position, int checkPosition) {
        SecKillListFragment fragment = new SecKillListFragment();
        Bundle args = new Bundle();
        args.putInt("key_type_sec_kill", killType);
        args.putInt("key_position", position);
        args.putInt("key_position", position);
        args.putInt("key_check_position", checkPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sec_kill_common;
    }

    @Override
    public void initContentView(View view) {
        // Without arguments the three fields keep their defaults of 0.
        if (getArguments() != null) {
            killType = getArguments().getInt("key_type_sec_kill");
            position = getArguments().getInt("key_position");
            checkPosition = getArguments().getInt("key_check_position");
        }
        viewModel = ViewModelProviders.of(this).get(SecKillViewModel.class);
        recyclerView = view.findViewById(R.id.rv_sec_kill_list);
        ArrayList<AssemblySecKillListBean> list = new ArrayList<>();
        // Stock ratios are enabled only for kill type 4, and the page position becomes the
        // adapter's listType.
        adapter = new SecKillListAdapter(list, killType == 4, position);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        bindScrollToTop(recyclerView);
        adapter.setLoadMoreView(new PrimaryLoadMoreView());
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        // Load-more requests reuse loadData, which uses whatever page the field currently holds.
        adapter.setOnLoadMoreListener(() -> loadData(), recyclerView);
        viewModel.listLiveData.observe(this, new FragmentListObserver(this));

        loadData();
    }

    public final void loadData() {
        // Captured before the asynchronous call, so the failure callback acts on the page that was
        // requested.
        boolean isRefresh = page == 1;
        if (isRefresh) {
            postShowLoading(true, false);
        }
        viewModel.loadSecKillList(page, killType, (error, errorCode, errorMsg) -> {
            // On failure the empty view switches to the relieve layout; a later page reports
            // loadMoreFail, while the first page posts loading off and no scroll need.
            adapter.setEmptyView(R.layout.sec_kill_empty_relieve_layout, (ViewGroup) recyclerView.getParent());
            if (!isRefresh) {
                adapter.loadMoreFail();
            } else {
                postShowLoading(false, false);
                postNeedScroll(this, false);
            }
        });
    }

    public final void postShowLoading(boolean showLoading, boolean showEmpty) {
        // Only the page whose position matches checkPosition posts, so only the initially selected
        // page drives the activity's loading and empty state; the event carries only the empty
        // flag.
        if (position == checkPosition) {
            SecKillStatus secKillStatus = new SecKillStatus();
            secKillStatus.empty = showEmpty;
            LiveEventBus.get().with("event_bus_key_show_loading").post(secKillStatus);
        }
    }

    public static void loadMore(SecKillListFragment fragment) {
        fragment.loadData();
    }

    public static RecyclerView getRecyclerView(SecKillListFragment fragment) {
        return fragment.recyclerView;
    }

    public static void dispatchShowLoading(SecKillListFragment fragment, boolean showLoading, boolean showEmpty) {
        fragment.postShowLoading(showLoading, showEmpty);
    }

    /**
     * The event is keyed by page position, and the activity's ItemStateObserver receives it on the
     * same bus key.
     */
    public static void postNeedScroll(SecKillListFragment fragment, boolean need) {
        ItemState itemState = new ItemState();
        itemState.key = fragment.position;
        itemState.value = need;
        LiveEventBus.get().with("event_bus_key_need_scroll").post(itemState);
    }
}
