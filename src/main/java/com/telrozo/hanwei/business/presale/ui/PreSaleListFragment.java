/*
 * Shows one presale list page inside PreSaleActivity's pager and loads it page by page through its
 * own PreSaleViewModel. initContentView reads the arguments, builds the adapter with load-more and
 * empty views, starts observing the list result and makes the first request; later requests come
 * from load-more. loadData reports loading to the activity over the event bus. On failure it swaps
 * in the error view and either fails the load-more or closes the first-page loading state.
 */
package com.telrozo.hanwei.business.presale.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;
import app.loadmore.PrimaryLoadMoreView;
import com.telrozo.hanwei.business.presale.model.AssemblyPreSaleListBean;
import presale.ui.PreSaleListLoadObserver;
import presale.viewmodel.PreSaleViewModel;
import seckill.state.ItemState;
import seckill.state.SecKillStatus;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class PreSaleListFragment extends BaseFragment {

    /**
     * List type sent with each request; the activity passes 4 or 3.
     */
    public int type;
    /**
     * Page index in the pager, used as the adapter's tabType and as the key of need-scroll events.
     */
    public int position;
    /**
     * Page the activity opened first; loading events are posted only when it equals position.
     */
    public int checkPosition;
    /**
     * 1-based; loadData treats 1 as the first request.
     */
    public int page = 1;
    public RecyclerView recyclerView;
    public PreSaleListAdapter adapter;
    public PreSaleViewModel viewModel;

    public static PreSaleListFragment newInstance(int type, int position, int checkPosition) {
        PreSaleListFragment fragment = new PreSaleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type_full_presale", type);
        bundle.putInt("key_position", position);
        bundle.putInt("key_check_position", checkPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_presale;
    }

    @Override
    public void initContentView(View view) {
        // Without arguments all three fields stay 0.
        if(getArguments() != null){
            type = getArguments().getInt("key_type_full_presale");
            position = getArguments().getInt("key_position");
            checkPosition = getArguments().getInt("key_check_position");
        }
        // Scoped to this fragment, so each page has its own view model, apart from the activity's.
        viewModel = ViewModelProviders.of(this).get(PreSaleViewModel.class);
        recyclerView = view.findViewById(R.id.fragment_rv);
        List<AssemblyPreSaleListBean> list = new ArrayList<>();
        adapter = new PreSaleListAdapter(list, type == 4, position);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        bindScrollToTop(recyclerView);
        adapter.setLoadMoreView(new PrimaryLoadMoreView());
        adapter.setEmptyView(R.layout.common_view_state_empty, (ViewGroup)recyclerView.getParent());
        // Each load-more request runs loadData with whatever page currently holds.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, recyclerView);
        // Observed before the first loadData call so the first result already has an observer.
        viewModel.assemblyList.observe(this, new PreSaleListLoadObserver(this));
        loadData();
    }

    public final void loadData() {
        // Captured before the request so the error callback acts on the page that was asked for,
        // not on a later value of page.
        boolean isFirstPage = page == 1;
        if(isFirstPage){
            postLoadingEvent(true, false);
        }
        viewModel.loadPreSaleList(page, type, new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable e, int code, String msg) {
                // After a failure the error layout replaces the empty layout for this list.
                adapter.setEmptyView(R.layout.common_view_state_error, (ViewGroup)recyclerView.getParent());
                if(!isFirstPage){
                    adapter.loadMoreFail();
                }else{
                    postLoadingEvent(false, false);
                    postNeedScroll(PreSaleListFragment.this, false);
                }
            }
        });
    }

    // only the page that was initially selected reports its loading state
    public final void postLoadingEvent(boolean needScroll, boolean empty) {
        if (position == checkPosition) {
            SecKillStatus status = new SecKillStatus();
            status.empty = empty;
            LiveEventBus.get().with("event_bus_key_full_presale_show_loading").post(status);
        }
    }

    public static void postLoadingState(PreSaleListFragment fragment, boolean isNeedScroll, boolean empty) {
        fragment.postLoadingEvent(isNeedScroll, empty);
    }

    /**
     * Sent from every page regardless of checkPosition, keyed by this fragment's position.
     */
    public static void postNeedScroll(PreSaleListFragment fragment, boolean isNeedScroll) {
        ItemState state = new ItemState();
        state.key = fragment.position;
        state.value = isNeedScroll;
        LiveEventBus.get().with("event_bus_key_full_presale_need_scroll").post(state);
    }

    public static RecyclerView getRecyclerView(PreSaleListFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Requests the current value of page again.
     */
    public static void loadMore(PreSaleListFragment fragment) {
        fragment.loadData();
    }

}
