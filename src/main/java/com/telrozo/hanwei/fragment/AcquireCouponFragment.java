/*
 * Shows a load-more-only list of coupons the user can claim, and sends a claim request when an
 * item's claim control is tapped. onViewCreated enqueues the first page request and then builds
 * the list; each later page is fetched by the refresh layout's load-more event. Pages of 20 are
 * appended to couponBeanList, which the adapter shares, and page advances only after a page with
 * items. The claim callbacks check isKilled, so no toast is shown once the fragment is destroyed.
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
import com.telrozo.hanwei.adapter.AcquireCouponListAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.BaseCallModelRc;
import com.telrozo.hanwei.bean.CouponBean;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcquireCouponFragment extends BaseFragment {

    @BindView(R.id.esl)
    EasyRefreshLayout esl;
    @BindView(R.id.rv_coupon_list)
    RecyclerView rvCoupon;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Starts at 0 and is sent with each list request; it is incremented only after a page with
     * items, so an empty reply leaves it unchanged.
     */
    private int page;
    private boolean pageable = true;
    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    /**
     * The same list instance is handed to the adapter, so new pages appear by appending here and
     * calling notifyDataSetChanged; click positions index into it directly.
     */
    private List<CouponBean> couponBeanList = new ArrayList<>();
    private AcquireCouponListAdapter couponListAdapter;

    public static Fragment newInstance() {
        return new AcquireCouponFragment();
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
        // initData only enqueues the request, so its reply is handled after initView has created
        // the adapter that onSuccess updates.
        initData();
        initView();
    }

    //初始化视图
    private void initView() {
        // 禁用默认下拉刷新功能，即只能加载更多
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
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCoupon.setLayoutManager(manager);
        couponListAdapter = new AcquireCouponListAdapter(getContext(), couponBeanList);
        // position indexes couponBeanList, which is valid because the adapter was built on that
        // same list.
        couponListAdapter.setOnGetCouponClick(new OnViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                final CouponBean bean = couponBeanList.get(position);
                getCoupon(bean);
            }
        });
        rvCoupon.setAdapter(couponListAdapter);
    }

    private void getCoupon(final CouponBean couponBean) {
        mUserApi.acquireCoupon(couponBean.getId())
                .enqueue(new Callback<BaseCallModelRc<Object>>() {
                    @Override
                    public void onResponse(Call<BaseCallModelRc<Object>> call, Response<BaseCallModelRc<Object>> response) {
                        // Skips the toast once onDestroy has set isKilled.
                        if (isKilled) return;
                        if (response.body() == null) {
                            showToast("优惠券领取失败");
                            return;
                        }
                        // The toast joins the coupon name directly to the server message: name "A"
                        // and message "B" show "AB".
                        showToast(couponBean.getName() + response.body().getMsg());
                    }

                    @Override
                    public void onFailure(Call<BaseCallModelRc<Object>> call, Throwable t) {
                        if (isKilled) return;
                        showToast("优惠券领取失败，请检查网络状况");
                    }
                });
    }

    private void initData() {
        getCouponList();
    }

    //获取优惠券。列表
    private void getCouponList() {
        mUserApi.getCouponList(20, page)
                .enqueue(new MyCallBack<BaseCallModel<List<CouponBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<CouponBean>>> response) {
                        List<CouponBean> data = response.body().getData();
                        // A short page means no more data. With 13 items, load-more is turned off,
                        // the 13 are appended and page advances. With exactly 20, load-more stays
                        // on for another fetch.
                        if (data.size() < 20) {
                            esl.setEnableLoadMore(false);
                        }
                        if(data.size() == 0) {
                            // An empty page ends the load-more animation here and returns before
                            // page++, so the list is left as it was.
                            esl.loadMoreComplete();
                            return;
                        }
                        couponBeanList.addAll(data);
                        couponListAdapter.notifyDataSetChanged();
                        page++;
                    }
                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the load-more indicator only if it is running; the first-page
                        // request starts while it is idle.
                        if(esl.isLoading()) {
                            esl.loadMoreComplete();
                        }
                        // Chooses between the list and the empty message from the total collected
                        // so far, so the empty view appears only while no page has returned a
                        // coupon.
                        if(couponBeanList.size() == 0) {
                            rvCoupon.setVisibility(View.GONE);
                            tvEmpty.setText("很遗憾，暂时没有优惠");
                            viewEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rvCoupon.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
