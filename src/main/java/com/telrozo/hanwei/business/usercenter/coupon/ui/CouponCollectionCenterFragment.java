/*
 * Lists the coupons a user can still claim and those already claimed in one RecyclerView. The list
 * is refilled each time couponCenterList emits. Pull-to-refresh goes through
 * CouponCenterRefreshListener, and adapter taps go through CouponCenterFragmentCallback; both hold
 * this fragment. A claim result arrives from GoodsDetailAdditionViewModel. It is shown as a toast,
 * is broadcast on the "refresh" event channel when successful, and always triggers a reload of the
 * center list.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponCenterListBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.goods.detail.viewmodel.GoodsDetailAdditionViewModel;
import app.usercenter.coupon.adapter.CouponCenterAdapter;
import app.usercenter.coupon.adapter.CouponCenterFragmentCallback;
import app.usercenter.coupon.adapter.CouponCenterRefreshListener;
import coupon.viewmodel.CouponViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券领取中心
 */
public class CouponCollectionCenterFragment extends BaseFragment {

    public CouponViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    public CouponCenterAdapter adapter;
    /**
     * The adapter holds this same list object, so the observer clears and refills it in place and
     * then calls notifyDataSetChanged instead of replacing it.
     */
    public List<CouponCenterListBean.ListBean> couponList = new ArrayList<>();
    public Context context;
    public GoodsDetailAdditionViewModel receiveViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void initContentView(View mView) {
        viewModel = ViewModelProviders.of(this).get(CouponViewModel.class);
        receiveViewModel = ViewModelProviders.of(this).get(GoodsDetailAdditionViewModel.class);

        refreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        refreshLayout.setOnRefreshListener(new CouponCenterRefreshListener(this));

        emptyView = mView.findViewById(R.id.layout_empty);
        recyclerView = mView.findViewById(R.id.coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The refresh listener is attached above, before this call, so the automatic first refresh
        // has a handler to run.
        refreshLayout.autoRefresh();
        adapter = new CouponCenterAdapter(getActivity(), couponList);
        recyclerView.setAdapter(adapter);
        //adapter点击事件的回调
        adapter.callback = new CouponCenterFragmentCallback(this);

        viewModel.couponCenterList.observe(this, couponCenterListBean -> {
            // Ends the refresh indicator whether the load came from a pull or from autoRefresh.
            refreshLayout.finishRefresh();
            hideCommonLoading();
            couponList.clear();

            // The empty view shows only when both lists are null or empty. Otherwise claimable
            // coupons come first with receive false, then claimed ones with receive true. For
            // example, 2 claimable and 1 claimed give three rows: indices 0 and 1 are false and
            // index 2 is true.
            if (CommonUtils.isNullOrEmpty(couponCenterListBean.getHasReceiveList()) && CommonUtils.isNullOrEmpty(couponCenterListBean.getCanReceiveList())) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                for (CouponCenterListBean.ListBean item : couponCenterListBean.getCanReceiveList()) {
                    item.setReceive(false);
                    couponList.add(item);
                }

                for (CouponCenterListBean.ListBean item : couponCenterListBean.getHasReceiveList()) {
                    item.setReceive(true);
                    couponList.add(item);
                }
            }

            adapter.notifyDataSetChanged();
        });

        receiveViewModel.receiveCouponDetail.observe(this, result -> {
            hideCommonLoading();
            // An empty message is taken as a successful claim.
            if (CommonUtils.isEmptyString(result.getMsg())) {
                // MyCouponListFragment listens on this "refresh" channel through
                // CouponListRefreshObserver, so the user's own coupon tabs can update after a
                // claim.
                LiveEventBus.get().with("refresh").post("COUPON_RECEIVED");
                showCommonToast("已领取一张优惠券");
            } else {
                showCommonToast(result.getMsg());
            }
            //重新获取优惠券中心列表
            viewModel.loadCouponCenter((error, code, message) -> {
                hideCommonLoading();
                showCommonToast(message);
                refreshLayout.finishRefresh();
            });
        });
    }

    /**
     * 重新获取优惠券中心列表
     */
    public static void reloadCouponCenter(CouponCollectionCenterFragment fragment) {
        // Static so listeners holding only a fragment reference can reload. Errors get the same
        // handling as the reload in initContentView.
        fragment.viewModel.loadCouponCenter((error, code, message) -> {
            fragment.hideCommonLoading();
            fragment.showCommonToast(message);
            fragment.refreshLayout.finishRefresh();
        });
    }
}
