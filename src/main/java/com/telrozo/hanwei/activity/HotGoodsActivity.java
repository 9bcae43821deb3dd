/*
 * Lists hot products in a two-column grid with pull-to-refresh and load-more, using the goods-list
 * layout with its sort bar hidden. Every fetch goes through getGoodsList, which calls the
 * parameterless getHotGoods endpoint and appends the result to list before handing list to the
 * adapter. Refresh and each sort header clear list first. onFinish then stops both spinners and
 * shows either the grid or an empty-state view, depending on whether list holds anything. Tapping
 * an item opens the detail screen for its product id.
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
import com.telrozo.hanwei.adapter.HotGoodsAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.HotGoodsBean;
import com.telrozo.hanwei.http.CategoryApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.DividerGridItemDecoration;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HotGoodsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_rebate)
    ImageView ivRebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.ll_rebate)
    LinearLayout llRebate;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.rv)
    RecyclerView rvGoods;
    @BindView(R.id.esl)
    EasyRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;

    /**
     * Grid adapter; it is given list on each non-empty successful load.
     */
    private HotGoodsAdapter goodsListAdapter;
    //实例化CategoryApi
    private CategoryApi mCategoryApi = RetrofitUtil.createApi(CategoryApi.class);
    private String orderType;
    private String direction = "desc"; //排序方式,默认倒序
    private String categoryId;
    private String keyWords = null;
    /**
     * Count of non-empty loads; reset to 0 by refresh and by each sort tap.
     */
    private int page = 0;
    /**
     * Threshold for load-more: a reply with fewer items than this turns load-more off.
     */
    private int size = 20;
    private boolean pageable = true;
    /**
     * Products shown in the grid: appended on each success, cleared by refresh and by sort taps.
     */
    private List<HotGoodsBean> list = new ArrayList<>();
    @BindColor(R.color.login_gray)
    int gray;
    @BindColor(R.color.green)
    int green;



    @Override
    protected int getChileLayout() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initData() {
        llSort.setVisibility(View.GONE);
        goodsListAdapter = new HotGoodsAdapter(R.layout.item_category_product);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(this,R.drawable.view_divider_line);
        rvGoods.setLayoutManager(manager);
        rvGoods.addItemDecoration(decoration);
        rvGoods.setAdapter(goodsListAdapter);
        // The first load starts only after the adapter is attached, so its reply always has an
        // adapter to fill.
        getGoodsList();
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotGoodsBean hotGoodsBean = (HotGoodsBean) adapter.getData().get(position);
                IntentManager.toGoodsDetailActivity(HotGoodsActivity.this,hotGoodsBean.getProductId());
            }
        });
    }

    /**
     * Each flag is flipped on every tap of its sort header; true shows the up arrow and false the
     * down arrow.
     */
    private boolean priceSort = false;

    private boolean rebateSort = false;

    private boolean volumeSort = false;

    /**
     * 获取商品数据
     */
    private void getGoodsList() {
        //获取商品数据
        mCategoryApi.getHotGoods().enqueue(new MyCallBack<BaseCallModel<List<HotGoodsBean>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<HotGoodsBean>>> response) {
                List<HotGoodsBean> data = response.body().getData();
                // Example: with size 20, a reply of 12 items turns load-more off, while a reply of
                // exactly 20 leaves it on for another request.
                if (data.size() < size) {
                    refreshLayout.setEnableLoadMore(false);
                }
                // An empty reply only ends the load-more spinner; list and page stay as they were.
                if (data.size() == 0) {
                    refreshLayout.loadMoreComplete();
                } else {
                    // Items are appended rather than replaced, so load-more grows the grid; any
                    // caller that wants a fresh list must clear it before fetching.
                    list.addAll(data);
                    goodsListAdapter.setNewData(list);
                    goodsListAdapter.notifyDataSetChanged();
                    page++;
                }
            }

            @Override
            public void onFail(String errMsg) {
                showToast(errMsg);// 失败的回调
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped because the same fetch serves either gesture.
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
                // With list empty the grid is hidden and the empty image and text appear;
                // otherwise the grid is shown and the empty view hidden.
                if (list.size()==0) {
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

    @Override
    protected void initView() {
        tvTitle.setText("热门商品");
        refreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                getGoodsList();
            }

            @Override
            public void onRefreshing() {
                // Refresh resets page, empties list and notifies the adapter so old rows disappear
                // while the new request is pending.
                page=0;
                list.clear();
                goodsListAdapter.notifyDataSetChanged();
                getGoodsList();
            }
        });
        tvVolume.setEnabled(false); //排序文字默认置灰
        tvPrice.setEnabled(false);
        tvRebate.setEnabled(false);
    }


    /**
     * Each sort header clears list and page, updates the label and arrow states, then fetches
     * again. getHotGoods takes no arguments, so the chosen sort only changes these header views.
     */
    @OnClick({R.id.iv_back,R.id.ll_comprehensive, R.id.ll_price, R.id.ll_rebate, R.id.ll_volume, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sort:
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
            case R.id.ll_price: // 价格
                list.clear();
                page = 0;
                tvPrice.setSelected(true);
                tvVolume.setEnabled(false);
                tvComprehensive.setEnabled(false);
                tvRebate.setEnabled(false);
                // The flag flips before the icon is chosen: the first price tap sets priceSort
                // true and shows the up arrow, and the second tap shows down.
                priceSort =! priceSort;
                ivPrice.setBackgroundResource(priceSort ? R.drawable.ic_red_two_arrow_up : R.drawable.ic_red_two_arrow_down);
                ivRebate.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivVolume.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                getGoodsList();
                break;
            case R.id.ll_rebate: // 返利
                list.clear();
                page = 0;
                // Rebate marks its own label selected and clears price's selected state, while
                // comprehensive and volume are disabled.
                tvRebate.setSelected(true);
                tvPrice.setSelected(false);
                tvComprehensive.setEnabled(false);
                tvVolume.setEnabled(false);
                rebateSort =! rebateSort;
                ivRebate.setBackgroundResource(rebateSort ? R.drawable.ic_red_two_arrow_up : R.drawable.ic_red_two_arrow_down);
                ivPrice.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivVolume.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                getGoodsList();
                break;
            case R.id.ll_volume:
                list.clear();
                page = 0;
                tvRebate.setEnabled(false);
                tvPrice.setEnabled(false);
                tvComprehensive.setEnabled(false);
                tvVolume.setEnabled(true);
                // Volume follows the same pattern as price: flip volumeSort, show up when it is
                // true, and turn the other two arrows grey.
                volumeSort =! volumeSort;
                ivVolume.setBackgroundResource(volumeSort ? R.drawable.ic_red_two_arrow_up : R.drawable.ic_red_two_arrow_down);
                ivPrice.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                ivRebate.setBackgroundResource(R.drawable.ic_gray_two_arrow);
                getGoodsList();
                break;

        }

    }
}
