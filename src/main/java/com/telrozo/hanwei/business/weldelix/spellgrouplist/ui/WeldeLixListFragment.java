/*
 * Shows one paged list of a given spell type and reports its loading state to the host activity.
 * initContentView reads the type and position arguments, sets up the adapter with load-more and
 * empty views, registers WeldeLixListObserver on the view model's list data, and requests the
 * current page. requestData passes the page and spell type to the view model. On failure it swaps
 * in the error view and either notifies the host or marks load-more as failed. The host is reached
 * through OnWeldeLixLoadListener only while the fragment is attached.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;

import app.loadmore.PrimaryLoadMoreView;
import app.weldelix.list.binding.WeldeLixListObserver;
import app.weldelix.list.viewmodel.WeldeLixListViewModel;

public class WeldeLixListFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_spell_group_list;
    }

    public RecyclerView recyclerView;
    public WeldeLixListAdapter adapter;
    /**
     * Both default to 0 when the fragment has no arguments.
     */
    public int spellType, position;
    public WeldeLixListViewModel viewModel;
    /**
     * Starts at 1; requestData treats 1 as the first page for host notices and error handling.
     */
    public int page = 1;
    public OnWeldeLixLoadListener listener;

    /**
     * Implemented by the host activity. isLoading true marks the start of a first-page load, and
     * position is the fragment's key_position.
     */
    public interface OnWeldeLixLoadListener {
        void onLoadFinished(boolean isLoading, boolean isHasData);
        void setPageHasData(boolean isHasData, int position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and the notify
        // helpers then do nothing.
        if (context instanceof OnWeldeLixLoadListener) {
            listener = (OnWeldeLixLoadListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the static notify helpers skip a host the fragment is no longer attached to.
        listener = null;
    }

    @Override
    public void initContentView(View view) {
        if(getArguments() != null){
            spellType = getArguments().getInt("key_type_spell");
            position = getArguments().getInt("key_position");
        }
        // Scoped to this fragment, so each page has its own view model and list data.
        viewModel = ViewModelProviders.of(this).get(WeldeLixListViewModel.class);
        recyclerView = view.findViewById(R.id.rv_list);
        adapter = new WeldeLixListAdapter(R.layout.app_spell_group_list_item,position);
        // 管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new PrimaryLoadMoreView());
        adapter.setEmptyView(R.layout.layout_empty_feight_center_page, (ViewGroup) recyclerView.getParent());
        // Load-more requests reuse requestData with the current page value.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 加载更多
                loadMore(WeldeLixListFragment.this);
            }
        }, recyclerView);
        bindScrollToTop(recyclerView);
        // observer
        viewModel.weldeLixListData.observe(getViewLifecycleOwner(), new WeldeLixListObserver(this));
        requestData();
    }

    public static void loadMore(WeldeLixListFragment fragment) {
        fragment.requestData();
    }

    public final void requestData() {
        // Captured once, so the error callback acts on the page that was requested even if page
        // changes before the callback runs.
        boolean isFirstpage = page == 1;
        if (isFirstpage) {
            // Tells the host that a first-page load has started; isLoading true keeps the refresh
            // running.
            notifyLoadFinished(this, true, false);
        }
        viewModel.loadWeldeLixList(page,spellType,new BaseViewModel.OnErrorListener(){

            @Override
            public void onError(Throwable e, int code, String errorMessage) {
                // 请求失败时更换空页面
                adapter.setEmptyView(R.layout.layout_error_page, (ViewGroup) recyclerView.getParent());
                // A failed first page ends the refresh and records this position as empty, so the
                // cover stops scrolling when the page is shown again. A failed later page only
                // marks load-more as failed.
                if (isFirstpage) {
                    notifyLoadFinished(WeldeLixListFragment.this, false, false);
                    notifyPageState(WeldeLixListFragment.this, false);
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    public static void notifyLoadFinished(WeldeLixListFragment fragment, boolean isLoading, boolean isHasData) {
        if (fragment.listener != null) {
            fragment.listener.onLoadFinished(isLoading, isHasData);
        }
    }

    public static void notifyPageState(WeldeLixListFragment fragment, boolean isHasData) {
        if (fragment.listener != null) {
            fragment.listener.setPageHasData(isHasData, fragment.position);
        }
    }
}
