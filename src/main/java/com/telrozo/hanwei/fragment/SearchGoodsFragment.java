/*
 * Hosts a three-tab sort bar over a non-swiping pager of search result lists, built from the
 * search key given to newInstance. Tapping a tab jumps the pager to page 0, 1 or 2 without
 * animation and recolors the tabs, showing the arrow only for the price tab. Tapping price again
 * while it is selected flips isDesc and posts the new direction on the default EventBus for the
 * list fragments to pick up, and the arrow image always follows isDesc.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.GoodsListPagerAdapter;
import com.telrozo.hanwei.bean.event.GoodsFragmentDirectionEvent;
import com.telrozo.hanwei.ui.NoScrollViewPager;
import com.telrozo.hanwei.util.ImageUtil;

import org.greenrobot.eventbus.EventBus;

//搜索商品的父fragment
public class SearchGoodsFragment extends BaseFragment {
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_direction)
    ImageView ivDirection;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    /**
     * Bundle key used by both newInstance and onViewCreated, so the search key survives fragment
     * recreation.
     */
    private static String SEARCH_KEY = "search_key";
    private String searchKey;
    /**
     * Starts true, so the first tap on price shows the up arrow without posting any event.
     */
    private boolean isDesc = true;//价格排序的方向，上升还是下降


    public static Fragment newInstance(String searchKey) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_KEY, searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Requires creation through newInstance: without arguments getArguments returns null and
        // this call throws.
        searchKey = getArguments().getString(SEARCH_KEY);
        initVP();
    }

    private void initVP() {
        // The child fragment manager is passed here, not the activity's fragment manager.
        GoodsListPagerAdapter pagerAdapter =
                new GoodsListPagerAdapter(getChildFragmentManager(), searchKey, "search");
        // The adapter gets the search key and the "search" string, and builds the pages that the
        // tabs switch between.
        vp.setAdapter(pagerAdapter);
    }

    @OnClick({R.id.tv_comprehensive, R.id.ll_price, R.id.tv_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comprehensive://综合排序
                // The guard makes a repeat tap on the tab already shown do nothing.
                if (vp.getCurrentItem() != 0) {
                    vp.setCurrentItem(0, false);
                    tvComprehensive.setTextColor(green);
                    tvPrice.setTextColor(gray);
                    ivDirection.setVisibility(View.GONE);
                    tvCategory.setTextColor(gray);
                }
                break;
            case R.id.ll_price://按照价格排序
                if (vp.getCurrentItem() != 1) {
                    vp.setCurrentItem(1, false);
                    tvComprehensive.setTextColor(gray);
                    tvPrice.setTextColor(green);
                    ivDirection.setVisibility(View.VISIBLE);
                    tvCategory.setTextColor(gray);
                } else {//已经选择价格排序的情况下，执行按照价格排序的操作
                    // Example: price selected with isDesc true, tap again: isDesc becomes false,
                    // the event carries false and the arrow switches to direction_down.
                    isDesc = !isDesc;
                    //请求重新排序商品列表
                    EventBus.getDefault().post(new GoodsFragmentDirectionEvent(isDesc));
                }
                // Runs on both branches, so the arrow is reloaded both when price is first
                // selected and on every toggle.
                if (isDesc) {
                    ImageUtil.loadRes(getContext(), R.drawable.direction_up, ivDirection, false);
                } else {
                    ImageUtil.loadRes(getContext(), R.drawable.direction_down, ivDirection, false);
                }
                break;
            case R.id.tv_category:
                if (vp.getCurrentItem() != 2) {
                    vp.setCurrentItem(2, false);
                    tvComprehensive.setTextColor(gray);
                    tvPrice.setTextColor(gray);
                    ivDirection.setVisibility(View.GONE);
                    tvCategory.setTextColor(green);
                }
                break;
        }
    }

    /**
     * Filled from resources by the binding class; only valid after bind.
     */
    @BindColor(R.color.green)
    int green;
    @BindColor(R.color.login_gray)
    int gray;
}
