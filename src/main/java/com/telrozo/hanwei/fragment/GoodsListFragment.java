/*
 * Shows goods in two columns, filtered by category, keywords and order type, and loads one page
 * after another. Data loads lazily: the first time setUserVisibleHint reports that the fragment is
 * visible, initData reads the arguments and fetches page 0. Each load-more gesture fetches the
 * next page into the same list the adapter holds. A GoodsFragmentDirectionEvent from EventBus
 * switches the sort direction and reloads from page 0. The fragment registers with EventBus in
 * onViewCreated and unregisters in destroy.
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
import com.telrozo.hanwei.bean.CommonListResp;
import com.telrozo.hanwei.bean.GoodsBean;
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

public class GoodsListFragment extends BaseFragment {
    /**
     * Bundle keys written by the two newInstance overloads. The two-argument overload leaves
     * KEY_WORDS absent, so keyWords reads back as null.
     */
    private static final String ORDER_TYPE = "order_type";
    private static final String CATEGORY_ID = "category_id";
    private static final String KEY_WORDS = "key_words";

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.esl)
    EasyRefreshLayout esl;

    @BindView(R.id.view_empty)
    View viewEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);

    private String orderType;
    /**
     * The sort direction sent with every request. It starts as "desc" and is changed only by
     * refreshGoodsList.
     */
    private String direction = "desc";
    private String categoryId;
    private String keyWords;
    /**
     * page is the zero-based index of the next page to fetch. size is both the page size that is
     * requested and the threshold for deciding that a page was the last one.
     */
    private int page;
    private int size = 20;

    private boolean pageable = true;
    /**
     * Keeps the first fetch from running more than once, so becoming visible again later does not
     * reload or duplicate the list.
     */
    private boolean isFirst = true;
    private List<GoodsBean> list = new ArrayList<>();

    private GoodsListAdapter goodsListAdapter;

    public static Fragment newInstance(String orderType, String categoryId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_TYPE, orderType);
        bundle.putString(CATEGORY_ID, categoryId);

        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance(String orderType, String categoryId, String keyWords) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_TYPE, orderType);
        bundle.putString(CATEGORY_ID, categoryId);
        bundle.putString(KEY_WORDS, keyWords);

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
        // Registration is paired with the unregister call in destroy; events posted before this
        // point do not reach refreshGoodsList.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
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
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // A row at index list.size(), one past the last goods item, spans the whole width. With 5
        // goods, positions 0 to 4 take one column each and position 5 takes both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == list.size()) {
                    return layoutManager.getSpanCount();
                }

                return 1;
            }
        });
        rvGoods.setLayoutManager(layoutManager);
        goodsListAdapter = new GoodsListAdapter(R.layout.item_category_product);
        goodsListAdapter.setNewData(list);

        // The grid spacing comes from 10.0F passed through DimenUtil.dipTopx and applies to the 2
        // columns declared here.
        int dip = DimenUtil.dipTopx(getContext(), 10.0F);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2, dip, false);
        rvGoods.addItemDecoration(spacingItemDecoration);

        rvGoods.setAdapter(goodsListAdapter);
    }

    private void initData() {
        orderType = getArguments().getString(ORDER_TYPE);
        categoryId = getArguments().getString(CATEGORY_ID);
        keyWords = getArguments().getString(KEY_WORDS);

        getGoodsList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            initData();
        }
    }

    private void getGoodsList() {
        // The request uses whatever page, direction and filters are current, so the same method
        // serves the first load, load-more and a direction change.
        mCategoryApi.getGoodsList(categoryId, keyWords, page, size, orderType, direction, pageable, null)
                .enqueue(new MyCallBack<BaseCallModel<CommonListResp<GoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<CommonListResp<GoodsBean>>> response) {
                        CommonListResp<GoodsBean> resp = response.body().getData();

                        List<GoodsBean> tempList = resp.getList();
                        // A page smaller than size is treated as the last one. With size 20, a
                        // reply of 12 turns load-more off, appends the 12 rows and moves page from
                        // 0 to 1.
                        if (tempList.size() < size) {
                            esl.setEnableLoadMore(false);
                        }
                        if (tempList.size() == 0) {
                            esl.loadMoreComplete();
                        } else {
                            list.addAll(tempList);
                            goodsListAdapter.notifyDataSetChanged();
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

                        // The first load and direction reloads start without a load-more gesture,
                        // so the spinner is completed only when one is running.
                        if (esl.isLoading()) {
                            esl.loadMoreComplete();
                        }
                        // Visibility follows the whole accumulated list, so the empty view appears
                        // only when nothing at all has been loaded.
                        if (list.size() == 0) {
                            rvGoods.setVisibility(View.GONE);
                            tvEmpty.setText("还没有商品呢");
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
        // An empty or still-unread orderType means this fragment ignores the event. This covers a
        // fragment that has not been shown yet, because initData has not set orderType.
        if (TextUtils.isEmpty(orderType)) {
            return;
        }
        if (event.isDesc()) {
            direction = "desc";
        } else {
            direction = "asc";
        }

        // Start over from the first page. The list is cleared in place because the adapter holds
        // this same list. Load-more is turned back on because the previous order may have reached
        // its last page.
        page = 0;
        list.clear();
        goodsListAdapter.notifyDataSetChanged();
        esl.setEnableLoadMore(true);
        getGoodsList();
    }

    /**
     * The counterpart of the register call in onViewCreated, so the event bus drops its reference
     * to this fragment.
     */
    @Override
    protected void destroy() {
        EventBus.getDefault().unregister(this);
    }
}
