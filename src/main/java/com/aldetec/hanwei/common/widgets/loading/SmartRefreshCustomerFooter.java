/*
 * A load-more footer for SmartRefreshLayout built from the common_nomal_view_load_more layout. The
 * constructor finds the loading, failed and ended child views. onStateChanged turns on the loading
 * view for a single state, and onFinish picks the ended view on success or the failed view on
 * failure. Nothing else touches these views, so between calls the last setting stays.
 */
package com.aldetec.hanwei.common.widgets.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.telrozo.hanwei.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * @description: 底部加载
 */
public class SmartRefreshCustomerFooter extends InternalAbstract implements RefreshFooter {

    /**
     * Shared by onStateChanged and onFinish; each update makes one of the three visible and hides
     * the other two.
     */
    public View loadingView;
    public View loadFailView;
    public View loadEndView;

    public SmartRefreshCustomerFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshCustomerFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshCustomerFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.common_nomal_view_load_more, this, true);
        loadingView = root.findViewById(R.id.ll_load_more_loading_view);
        loadFailView = root.findViewById(R.id.fl_load_more_load_fail_view);
        loadEndView = root.findViewById(R.id.load_more_load_end_view);
    }

    /**
     * Matches by ordinal, which follows RefreshState's declaration order; every other state
     * changes nothing.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // the state at ordinal 12 shows the loading view
        if (newState.ordinal() == 12) {
            loadingView.setVisibility(View.VISIBLE);
            loadFailView.setVisibility(View.GONE);
            loadEndView.setVisibility(View.GONE);
        }

    }

    /**
     * The flag is dropped and true is returned every time, so this footer shows no separate
     * no-more-data state.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }

    /**
     * Hides the loading view either way, then returns the base class's result unchanged.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if(success){
            //数据加载成功
            loadingView.setVisibility(View.GONE);
            loadFailView.setVisibility(View.GONE);
            loadEndView.setVisibility(View.VISIBLE);
        }else{
            //数据加载失败
            loadingView.setVisibility(View.GONE);
            loadFailView.setVisibility(View.VISIBLE);
            loadEndView.setVisibility(View.GONE);
        }
        return super.onFinish(refreshLayout,success);
    }
}
