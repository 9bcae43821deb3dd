/*
 * Shows the user's collected products as a paged list fetched through UserApi, with pull-up
 * loading, a row tap that opens the product detail and a child-view tap that deletes the
 * collection entry. initView builds the adapter and its listeners. initData requests page `page`
 * of `size` rows, and each success appends them and advances the page. The load-more listener
 * calls initData again after a delay. Because initData dereferences listAdapter, initView must
 * already have run. The list field mirrors every loaded row so onFinish can switch between the
 * RecyclerView and the empty view.
 */
package com.telrozo.hanwei.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.CollectionGoodsListAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CollectListBean;
import com.telrozo.hanwei.http.UserApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.CustomLoadMoreView;
import com.telrozo.hanwei.ui.DividerLinearItemDecoration;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CollectListActivity extends BaseActivity {

    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private CollectionGoodsListAdapter listAdapter;
    /**
     * Zero-based index of the next page to fetch; it only advances on success, so a failed load
     * re-requests the same page.
     */
    private int page = 0;
    /**
     * Also the threshold for detecting the last page in onSuccess.
     */
    private int size = 20;
    private UserApi mUserApi = RetrofitUtil.createApi(UserApi.class);
    /**
     * Accumulates every fetched row; it is read only by the empty check in onFinish.
     */
    private List<CollectListBean> list = new ArrayList<>();

    @Override
    protected int getChileLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initData() {

        mUserApi.getCollectionList(size, page).enqueue(new MyCallBack<BaseCallModel<List<CollectListBean>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<CollectListBean>>> response) {
                List<CollectListBean> data = response.body().getData();
                // A short page means nothing follows: with size 20, a reply of 13 rows ends
                // loading, while exactly 20 keeps load-more on for another request, which may come
                // back empty and then end.
                if (data.size() < size) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreComplete();
                }
                list.addAll(data);
                listAdapter.addData(data);
                // Incremented after appending so the next call asks for the following page.
                page++;
            }

            @Override
            public void onFail(String message) {
                showToast(message);
                // Marks the footer as failed; page is unchanged, so the next attempt repeats this
                // page.
                listAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Decides from all rows loaded so far, so an empty first page shows the empty
                // message, and later pages never hide loaded rows.
                if (list.size() == 0) {
                    rvCollect.setVisibility(View.GONE);
                    tvEmpty.setText("没有任何商品收藏");
                    ImageUtil.loadRes(getApplicationContext(), R.drawable.shopping_empty, ivEmpty);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rvCollect.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("收藏列表");
        listAdapter = new CollectionGoodsListAdapter(R.layout.item_collection_goods);
        DividerLinearItemDecoration decoration = new DividerLinearItemDecoration(
                this, R.drawable.view_item_divider, 1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The footer view is set before the adapter is attached and load-more is enabled.
        listAdapter.setLoadMoreView(new CustomLoadMoreView());

        rvCollect.addItemDecoration(decoration);
        rvCollect.setLayoutManager(manager);
        rvCollect.setAdapter(listAdapter);
        //列表上拉加载
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 2000 ms before fetching the next page, so the footer stays visible for at
                // least that long.
                rvCollect.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 2000);
            }
        }, rvCollect);
        // Called after the listener is registered, so load-more stays off while the rows do not
        // fill the RecyclerView.
        listAdapter.disableLoadMoreIfNotFullPage();

        //点击事件
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, the same rows appended in onSuccess.
                CollectListBean bean = (CollectListBean) adapter.getData().get(position);
                deleteCollect(bean.getProductId(), position);
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListBean bean = (CollectListBean) adapter.getData().get(position);
                IntentManager.toGoodsDetailActivity(CollectListActivity.this, bean.getProductId());
            }
        });
    }

    /**
     * The row at position is captured at click time, and that row is removed wherever it sits once
     * the server confirms.
     */
    private void deleteCollect(String goodsId, final int position) {
        // Captures the row object so the removal below looks it up by identity; by the time the
        // reply arrives, rows may have been appended or removed and position may point elsewhere.
        // If indexOf returns -1 because the row is already gone, nothing is removed.
        final Object item = listAdapter.getData().get(position);
        mUserApi.deleteCollection(goodsId)
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        int index = listAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            listAdapter.remove(index);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
