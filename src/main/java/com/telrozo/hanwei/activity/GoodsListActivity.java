/*
 * Shows a two-column, paged grid of goods for the category named in the launching intent, and lets
 * the user re-sort it by default, price, discount or sales order, each repeated tap toggling the
 * direction. Every load goes through getGoodsList, which requests the current page with the
 * current sort and appends the result to the shared list. Sort taps and pull-to-refresh first
 * reset that list and the page to zero, and reaching the end asks for the next page. A counter
 * tags each request so only the newest may update the list, the refresh layout and the empty view.
 * Tapping an item opens its detail screen.
 */
package com.telrozo.hanwei.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.GoodsListAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CommonListResp;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.DividerGridItemDecoration;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv)
    RecyclerView rvGoods;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.esl)
    EasyRefreshLayout esl;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_rebate)
    LinearLayout llRebate;
    @BindView(R.id.iv_rebate)
    ImageView ivRebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;

    private boolean isDesc = true;

    private GoodsListAdapter goodsListAdapter;
    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    private String categoryId;
    private String orderType = "default";//排序方式：default、price、discount、sales
    private String direction = "desc";//默认：desc
    private String keyWords = null;
    /**
     * page counts pages already loaded, starting at 0, and advances only when a response carries
     * items; size is also the threshold for detecting the last page.
     */
    private int page = 0, size = 20;//当前页,每页数量
    private boolean pageable = true;
    private boolean hotProduct;
    @BindColor(R.color.white)
    int green;
    @BindColor(R.color.login_gray)
    int gray;
    /**
     * Each flag flips on every tap of its tab before the request: true sends asc and shows the up
     * arrow, false sends desc and the down arrow. The first tap of a tab therefore gives
     * ascending.
     */
    private boolean priceSort = false;//false:逆序 true:正序
    private boolean rebateSort = false;
    private boolean volumeSort = false;
    /**
     * Holds every item loaded under the current sort; results are appended here and passed to the
     * adapter, and sort taps and refresh clear it before reloading page 0.
     */
    private List<GoodsBean> list = new ArrayList<>();
    /**
     * Incremented for each request; a callback whose captured id differs from this value belongs
     * to a superseded request.
     */
    private int latestRequestId;

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent; the value is passed through
        // unchanged to every request.
        categoryId = getIntent().getStringExtra("category_id");
        hotProduct = getIntent().getBooleanExtra("hot_product", false);
        goodsListAdapter = new GoodsListAdapter(R.layout.item_category_product);

        // Two columns, with divider lines drawn between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        DividerGridItemDecoration dividerItemDecoration = new DividerGridItemDecoration(this, R.drawable.view_divider_line);
        rvGoods.setLayoutManager(gridLayoutManager);
        rvGoods.addItemDecoration(dividerItemDecoration);
        rvGoods.setAdapter(goodsListAdapter);

        getGoodsList();

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which spans every page loaded so far.
                GoodsBean goodsInfo = (GoodsBean) adapter.getData().get(position);
                IntentManager.toGoodsDetailActivity(GoodsListActivity.this, goodsInfo.getId());
            }
        });

        // Only the default tab starts enabled, matching the initial orderType.
        tvVolume.setEnabled(false);
        tvPrice.setEnabled(false);
        tvRebate.setEnabled(false);
        tvComprehensive.setEnabled(true);

        esl.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                getGoodsList();
            }

            @Override
            public void onRefreshing() {
                // Pull-to-refresh restarts at page 0 with the current sort; loadMoreComplete ends
                // any load-more state still open before the new request.
                page = 0;
                list.clear();
                esl.loadMoreComplete();
                getGoodsList();
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("商品列表");
    }

    private void getGoodsList() {
        // For a first page, load-more is re-enabled in case the previous sort reached its last
        // page, and the adapter is refreshed so a just-cleared list shows as empty.
        if (page == 0) {
            esl.setEnableLoadMore(true);
            goodsListAdapter.notifyDataSetChanged();
        }
        // Example: tapping price and then sales quickly issues ids 2 and 3. When the price
        // response arrives, latestRequestId is 3, so that response is ignored in both onSuccess
        // and onFinish.
        final int requestId = ++latestRequestId;
        mCategoryApi.getGoodsList(categoryId, keyWords, page, size, orderType, direction, pageable, null).enqueue(new MyCallBack<BaseCallModel<CommonListResp<GoodsBean>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<CommonListResp<GoodsBean>>> response) {
                if (requestId != latestRequestId) {
                    return;
                }
                List<GoodsBean> data = response.body().getData().getList();
                // A short page marks the end. With size 20, a page of 7 items disables load-more
                // while the 7 are still appended; a full page of 20 leaves it on.
                if (data.size() < size) {
                    esl.setEnableLoadMore(false);
                }
                // An empty page leaves page unchanged and the list as it was.
                if (data.size() == 0) {
                    esl.loadMoreComplete();
                    return;
                }
                list.addAll(data);
                goodsListAdapter.setNewData(list);
                goodsListAdapter.notifyDataSetChanged();
                // page moves on only after items are added, so the next load-more asks for the
                // following page; after pages 0 and 1 succeed, page is 2.
                page++;
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (requestId != latestRequestId) {
                    return;
                }
                esl.loadMoreComplete();
                esl.refreshComplete();
                // Whether the grid or the empty view shows depends on the whole accumulated list,
                // not on the last response.
                if (list.size() == 0) {
                    rvGoods.setVisibility(View.GONE);
                    tvEmpty.setText("还没有商品呢");
                    ImageUtil.loadRes(getApplicationContext(), R.drawable.shopping_empty, ivEmpty);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rvGoods.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_price, R.id.ll_rebate, R.id.ll_comprehensive, R.id.ll_volume})
    public void onViewClicked(View v) {
        // Every sort tab clears the list and resets page before its request, so the new order
        // starts from page 0. The tapped tab is enabled, the others disabled, and the other tabs'
        // arrows return to gray.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_comprehensive:
                list.clear();
                page = 0;
                tvComprehensive.setEnabled(true);
                tvRebate.setEnabled(false);
                tvPrice.setEnabled(false);
                tvVolume.setEnabled(false);
                orderType = "default";
                direction = "asc";
                ivVolume.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivPrice.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivRebate.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                getGoodsList();
                break;
            case R.id.ll_price:
                list.clear();
                page = 0;
                tvPrice.setEnabled(true);
                tvVolume.setEnabled(false);
                tvComprehensive.setEnabled(false);
                tvRebate.setEnabled(false);
                // The flip comes before the icon and direction are set. Starting from false, the
                // first tap gives true, the up arrow and asc; the next tap gives desc. Other tabs'
                // flags keep their values when the user switches away.
                priceSort = !priceSort;
                ivPrice.setBackgroundResource(priceSort ? R.drawable.ic_red_two_arrow_up : R.drawable.ic_red_two_arrow_down);
                ivRebate.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivVolume.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                orderType = "price";
                direction = priceSort ? "asc" : "desc";
                getGoodsList();
                break;
            case R.id.ll_rebate:
                list.clear();
                page = 0;
                tvRebate.setEnabled(true);
                tvPrice.setEnabled(false);
                tvComprehensive.setEnabled(false);
                tvVolume.setEnabled(false);
                rebateSort = !rebateSort;
                ivRebate.setBackgroundResource(rebateSort ? R.drawable.ic_red_two_arrow_up : R.drawable.ic_red_two_arrow_down);
                ivPrice.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivVolume.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                orderType = "discount";
                direction = rebateSort ? "asc" : "desc";
                getGoodsList();
                break;
            case R.id.ll_volume:
                list.clear();
                page = 0;
                tvRebate.setEnabled(false);
                tvPrice.setEnabled(false);
                tvComprehensive.setEnabled(false);
                tvVolume.setEnabled(true);
                volumeSort = !volumeSort;
                ivVolume.setBackgroundResource(volumeSort ? R.drawable.ic_red_two_arrow_up : R.drawable.ic_red_two_arrow_down);
                ivPrice.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivRebate.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                orderType = "sales";
                direction = volumeSort ? "asc" : "desc";
                getGoodsList();
                break;
        }
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_goods_list;
    }
}
