/*
 * Shows one page after another of the user's coupons for the status given at creation. initData
 * reads the status and requests the first page. Each load-more gesture requests the next page
 * through the same getCouponList. Every response is appended to couponBeanList, the one list the
 * adapter holds, and page moves forward only when rows arrive. Load-more is turned off once a
 * response holds fewer than 20 rows. After each request the fragment shows either the list or the
 * empty view, based on everything loaded so far.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.CouponListAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CouponBean;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CouponListFragment extends BaseFragment {
    /**
     * The Bundle key that newInstance writes and initData reads back.
     */
    private static final String COUPON_STATUS = "coupon_status";

    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCoupon;

    @BindView(R.id.esl)
    EasyRefreshLayout esl;

    @BindView(R.id.view_empty)
    View viewEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);

    private String couponStatus;
    /**
     * The zero-based page index sent with the next request. It is advanced only after a non-empty
     * response, so a failed or empty request repeats the same page.
     */
    private int page;
    private boolean pageable = true;

    private List<CouponBean> couponBeanList = new ArrayList<>();

    private CouponListAdapter couponListAdapter;

    public static Fragment newInstance(String couponStatus) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COUPON_STATUS, couponStatus);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initData runs before initView, so the first request is already enqueued when the adapter
        // is attached; the response callback is where couponListAdapter gets used.
        initData();
        initView();
    }

    private void initView() {
        // Pull-to-refresh is off and onRefreshing does nothing, so onLoadMore is the only gesture
        // that fetches data.
        esl.setEnablePullToRefresh(false);
        esl.setEnableLoadMore(true);
        esl.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                getCouponList();
            }

            @Override
            public void onRefreshing() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCoupon.setLayoutManager(layoutManager);
        couponListAdapter = new CouponListAdapter(getContext(), couponBeanList, couponStatus);
        rvCoupon.setAdapter(couponListAdapter);
    }

    private void initData() {
        // Arguments exist only when the fragment was made through newInstance; without them
        // getArguments() returns null and this line throws.
        couponStatus = getArguments().getString(COUPON_STATUS);

        getCouponList();
    }

    private void getCouponList() {
        // The page size is fixed at 20 here, and the same number is the threshold in onSuccess
        // below.
        mUserApi.getMyCouponList(couponStatus, 20, page)
                .enqueue(new MyCallBack<BaseCallModel<List<CouponBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<CouponBean>>> response) {
                        List<CouponBean> couponBeans = response.body().getData();

                        // A short page means nothing more is left to fetch. For example, a reply
                        // of 7 rows turns load-more off, appends the 7 rows and moves page from 0
                        // to 1; a reply of 20 keeps load-more on.
                        if (couponBeans.size() < 20) {
                            esl.setEnableLoadMore(false);
                        }
                        // An empty page leaves page unchanged and only stops the spinner; the size
                        // check above has already turned load-more off.
                        if (couponBeans.size() == 0) {
                            esl.loadMoreComplete();
                        } else {
                            couponBeanList.addAll(couponBeans);
                            couponListAdapter.notifyDataSetChanged();
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        esl.loadMoreComplete();

                        // The check uses the accumulated list, not this response, so a failed
                        // later page still keeps the rows already loaded on screen.
                        if (couponBeanList.size() == 0) {
                            rvCoupon.setVisibility(View.GONE);
                            tvEmpty.setText("还没有优惠卷呢");
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rvCoupon.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
