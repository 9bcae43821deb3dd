/*
 * Shows one tab of coupons in a RecyclerView and shows an empty-state view when the list is null
 * or empty. The list and the click listener can arrive before or after the view is built.
 * updateCoupons keeps the list in a field so that initContentView can hand it to the adapter, and
 * it refreshes the adapter directly once the adapter exists.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponNewBean;

import order.confirm.list.CouponAdapter;

import java.util.List;

/**
 * 优惠券列表Fragment
 */
public class CouponListFragment extends BaseFragment {

    private static final String COUPON_TAB_KEY = "coupon_tab_key";

    public RecyclerView recyclerView;

    public CouponAdapter adapter;

    public List<MatchCouponNewBean> coupons;


    public LinearLayout llEmpty;

    /**
     * Passed to the adapter only when it is built in initContentView, so setItemListener must be
     * called before the view is created.
     */
    public CouponAdapter.CouponClickListener itemListener;

    /**
     * Captured in onAttach and used to build the layout manager and adapter.
     */
    public Context context;
    public CouponListFragment() {

    }

    /**
     * Puts the tab type into the arguments bundle, so it survives fragment recreation.
     */
    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_TAB_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void initContentView(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int couponTabType = bundle.getInt(COUPON_TAB_KEY, 0);
        }

        llEmpty = rootView.findViewById(R.id.empty_coupon_list);

        AppCompatImageView emptyCouponIV = rootView.findViewById(R.id.iv_empty_coupon);

        AppCompatTextView emptyCouponTV = rootView.findViewById(R.id.tv_empty_coupon);

        recyclerView = rootView.findViewById(R.id.rv_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CouponAdapter(context, itemListener);
        recyclerView.setAdapter(adapter);
        // Hands over whatever list updateCoupons stored before the view existed, which may be
        // null; the empty view keeps the visibility the layout gives it until the next update.
        adapter.setCoupons(coupons);
    }

    /**
     * Always stores the list. The empty view and the adapter are touched only once they exist, so
     * an early call just waits for initContentView.
     */
    public void updateCoupons(List<MatchCouponNewBean> coupons) {
        this.coupons = coupons;
        if(llEmpty != null) {
            if(coupons== null || coupons.size()==0){
                llEmpty.setVisibility(View.VISIBLE);
            }else {
                llEmpty.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            // The adapter's list is replaced with the same reference, so later changes to the
            // caller's list show up on the next notify.
            adapter.coupons = coupons;
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemListener(CouponAdapter.CouponClickListener listener) {
        itemListener = listener;
    }
}
