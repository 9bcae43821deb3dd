/*
 * Shows one two-column grid of goods matching a search key and sort type, loading ten items per
 * request through CategoryApi and appending further pages on load-more. Loading is lazy: the
 * arguments are read and page 0 is requested only the first time setUserVisibleHint reports the
 * fragment visible. A direction event from the default EventBus resets the page counter and list
 * and reloads with the new direction. After each request, the empty-state view is shown or hidden
 * according to the accumulated list.
 */
package com.telrozo.hanwei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.GoodsListAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.bean.GoodsBeanResp;
import com.telrozo.hanwei.bean.event.GoodsFragmentDirectionEvent;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.GridSpacingItemDecoration;
import com.telrozo.hanwei.util.DimenUtil;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

//搜索结果的商品列表fragment
public class SearchGoodsListFragment extends BaseFragment {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.esl)
    EasyRefreshLayout esl;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private static final String ORDER_TYPE = "order_type";//排序方式参数的key
    private static String SEARCH_KEY = "search_key";
    private String orderType;//本fragment对应的商品的排序方式
    private String searchKey;//本fragment对应的商品的搜索关键字
    private GoodsListAdapter goodsListAdapter;
    /**
     * Zero-based; advanced only after a non-empty page has been appended.
     */
    private int page;//当前的页码
    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    private String direction = "desc";//排序方式，升序or降序
    private boolean pageable = true;//当前页面是否还有下一页数据
    private boolean isFirst = true;//标识当前fragment是否第一次展示在屏幕上
    /**
     * The same list instance is handed to the adapter, so later appends and clears change it in
     * place and then notify the adapter.
     */
    private List<GoodsBean> list = new ArrayList<>();


    public static Fragment newInstance(String orderType, String searchKey) {
        SearchGoodsListFragment fragment = new SearchGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_TYPE, orderType);
        bundle.putString(SEARCH_KEY, searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Only load-more is used, so onRefreshing below is left empty.
        esl.setEnablePullToRefresh(false);
        esl.setEnableLoadMore(true);
        esl.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                getGoodsList();
            }

            @Override
            public void onRefreshing() {
            }
        });
        // Two spans; the decoration below uses the same span count of 2, with 10dp spacing
        // converted to pixels.
        GridLayoutManager manage = new GridLayoutManager(getContext(), 2);
        rvGoods.setLayoutManager(manage);

        goodsListAdapter = new GoodsListAdapter(R.layout.item_category_product);
        goodsListAdapter.setNewData(list);
        int goodsListSpace = DimenUtil.dipTopx(getContext(), 10);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, goodsListSpace, false);
        rvGoods.addItemDecoration(gridSpacingItemDecoration);
        rvGoods.setAdapter(goodsListAdapter);
    }

    private void initData() {
        orderType = getArguments().getString(ORDER_TYPE);
        searchKey = getArguments().getString(SEARCH_KEY);
        getGoodsList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFirst makes this a one-shot load: hiding and showing the page again neither refetches
        // nor duplicates items.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            initData();
        }
    }

    private void getGoodsList() {
        // Requests the current page with a fixed size of 10; the size check in onSuccess depends
        // on this same number.
        mCategoryApi.searchGoods(searchKey, orderType, direction, page, 10).enqueue(new MyCallBack<BaseCallModel<GoodsBeanResp>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<GoodsBeanResp>> response) {
                List<GoodsBean> goodsList = response.body().getData().getList();
                // Example: page 0 returns 10, so page becomes 1 and load-more stays on; page 1
                // returns 4, so the list holds 14, page becomes 2 and load-more turns off.
                if (goodsList.size() < 10) {//标志数据已经全部加载完
                    esl.setEnableLoadMore(false);
                }
                // An empty page leaves page unchanged and only stops the load-more spinner.
                if (goodsList.size() == 0) {//没有请求到下一页数据，回调加载结束状态
                    esl.loadMoreComplete();
                } else {
                    list.addAll(goodsList);
                    goodsListAdapter.notifyDataSetChanged();
                    page++;
                }
            }

            @Override
            public void onFail(String message) {
                SearchGoodsListFragment.this.showToast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the load-more spinner only when it is running.
                if (esl.isLoading()) {
                    esl.loadMoreComplete();
                }
                //判断是否需要展示空列表页面
                if (list.size() == 0) {
                    rvGoods.setVisibility(View.GONE);
                    tvEmpty.setText("没有符合当前搜索条件的商品呢");
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rvGoods.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGoodsList(GoodsFragmentDirectionEvent event) {
        // orderType stays null until initData runs, so pages not yet shown also return here and
        // keep "desc".
        if (TextUtils.isEmpty(orderType)) {//说明第一个fragment不需要重新请求
            return;
        }
        if (event.isDesc()) {
            direction = "desc";
        } else {
            direction = "asc";
        }
        // Paging is reset before the request so the reload starts at page 0 and replaces, rather
        // than extends, the old results.
        page = 0;
        list.clear();
        goodsListAdapter.notifyDataSetChanged();
        // Re-enabled because a short last page may have turned load-more off.
        esl.setEnableLoadMore(true);
        getGoodsList();
    }

    @Override
    protected void destroy() {
        EventBus.getDefault().unregister(this);
    }


}
