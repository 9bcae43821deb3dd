/*
 * Shows one tab of the user's own coupons as a paged list. CouponListLoader drives the paging and
 * calls back into loadPage. The tab type from the arguments picks the request. Types other than 4
 * call loadCouponList filtered by that status, and type 4 calls loadCouponListByStatus with no
 * status set. Both result streams feed listController.setData. loadProducts fetches the products
 * for one coupon, and the reply is written into the entry at currentPosition. The list is also
 * reloaded when the "refresh" or "success" event is posted on LiveEventBus.
 */
package com.telrozo.hanwei.business.usercenter.coupon.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListRequestForm;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponProductListBean;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponProductListRequestForm;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.kit.base.view.list.paging.LoadMoreHelper;
import app.usercenter.coupon.adapter.CouponListAdapter;
import app.usercenter.coupon.adapter.CouponListLoader;
import app.usercenter.coupon.adapter.CouponListRefreshObserver;
import app.usercenter.coupon.adapter.CouponListReloadObserver;
import app.usercenter.coupon.adapter.MyCouponListCallback;
import coupon.viewmodel.CouponViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表
 */
public class MyCouponListFragment extends BaseFragment {

    /**
     * 0 when the fragment has no arguments. MyCouponsActivity creates tabs with types 1 to 4.
     */
    public int tabType;
    /**
     * Index into couponList of the coupon whose product reply is expected. Here it is only set to
     * 0, so whatever requests products must point it at the right row first.
     */
    public int currentPosition;
    public CouponViewModel viewModel;
    public Context context;
    public RecyclerView recyclerView;
    public CouponListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout emptyView;
    public LoadMoreHelper listController;
    /**
     * Shared by reference with the adapter and the loader, which fill and display it.
     */
    public List<CouponListBean.CouponBean> couponList = new ArrayList<>();
    //优惠券列表请求实体类
    public CouponListRequestForm listRequest = new CouponListRequestForm();
    /**
     * Reused across calls. loadProducts overwrites its page, size, type and id every time.
     */
    public CouponProductListRequestForm productRequest = new CouponProductListRequestForm();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static MyCouponListFragment newInstance(int index) {
        MyCouponListFragment fragment = new MyCouponListFragment();
        Bundle args = new Bundle();
        args.putInt("coupon_tab_key", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initContentView(View mView) {
        viewModel = ViewModelProviders.of(this).get(CouponViewModel.class);
        Bundle argument = getArguments();
        if (argument != null) {
            //tab
            tabType = argument.getInt("coupon_tab_key", 0);
        }
        currentPosition = 0;

        //初始化优惠券列表请求实体类
        listRequest.setPageize(10);
        // Tab type 4 leaves the status unset, because it is loaded through the by-status endpoint
        // in loadPage.
        if (tabType != 4) {
            listRequest.setStatus(tabType);
        }

        refreshLayout = mView.findViewById(R.id.smartRefreshLayout);
        emptyView = mView.findViewById(R.id.layout_empty);
        recyclerView = mView.findViewById(R.id.coupon_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponListAdapter(getActivity(), getChildFragmentManager(), couponList);
        adapter.viewType = tabType;
        //adapter回调
        adapter.callback = new MyCouponListCallback(this);
        recyclerView.setAdapter(adapter);
        //初始化分页后配置
        listController = new CouponListLoader(this, refreshLayout, couponList, adapter);
        //使用EventBus通知刷新列表
        LiveEventBus.get().with("refresh", String.class).observe(this, new CouponListRefreshObserver(this));
        // The "refresh" channel is also posted by CouponCollectionCenterFragment after a
        // successful claim.
        LiveEventBus.get().with("success", String.class).observe(this, new CouponListReloadObserver(this));
        //监听我的优惠券列表数据变化
        viewModel.couponList.observe(this, couponListBean -> {
            hideCommonLoading();
            // Only a non-empty page shows the list and hides the empty view. An empty page changes
            // no visibility here but is still passed to setData with the total.
            if (couponListBean.getList() != null && couponListBean.getList().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            listController.setData(couponListBean.getList(), couponListBean.getTotal());
        });

        //监听我的优惠券列表数据变化
        viewModel.couponListByStatus.observe(this, couponListBean -> {
            hideCommonLoading();
            if (couponListBean.getList() != null && couponListBean.getList().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            listController.setData(couponListBean.getList(), couponListBean.getTotal());
        });

        //监听商品使用的优惠券列表
        viewModel.productList.observe(this, couponProductListBean -> {
            hideCommonLoading();
            // The row is marked as requested even when no products come back, so it records that
            // the lookup happened.
            couponList.get(currentPosition).setRequestProduct(true);
            if (couponProductListBean.getList() != null && couponProductListBean.getList().size() > 0) {
                couponList.get(currentPosition).setList(couponProductListBean.getList());
                adapter.notifyDataSetChanged();
            } else {
                // With no products the row gets a fresh empty list instead of keeping its previous
                // one.
                ArrayList<CouponProductListBean.CouponProductBean> list = new ArrayList<>();
                couponList.get(currentPosition).setList(list);
            }
        });
    }

    /**
     * 加载优惠券列表数据
     */
    public void loadPage(int page) {
        // The page number comes from the paging loader. On failure stopLoading ends its loading
        // state so another page can be requested.
        listRequest.setPage(page);
        if (tabType != 4) {
            viewModel.loadCouponList(listRequest, (error, code, message) -> {
                hideCommonLoading();
                showCommonToast(message);
                listController.stopLoading();
            });
        } else {
            viewModel.loadCouponListByStatus(listRequest, (error, code, message) -> {
                hideCommonLoading();
                showCommonToast(message);
                listController.stopLoading();
            });
        }
    }

    /**
     * 加载商品使用的优惠券列表
     */
    public void loadProducts(long id) {
        // Hidden again by the productList observer on success or by the error callback.
        showCommonLoading();
        productRequest.setPage(1);
        productRequest.setPageSize(10);
        productRequest.setPromotionsType("coupon");
        productRequest.setPromotionsId(id);
        viewModel.loadProductList(productRequest, (error, code, message) -> hideCommonLoading());
    }
}
