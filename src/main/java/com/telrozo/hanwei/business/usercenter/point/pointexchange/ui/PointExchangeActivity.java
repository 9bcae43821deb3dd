/*
 * Runs the points exchange screen: a banner, the user's usable points, a row of score-range filter
 * chips and a two-column grid of goods with pull-to-refresh and load-more. initContent binds
 * views, attaches listeners, observes four LiveData streams from PointExchangeViewModel and starts
 * the first load. Requests go out through the view model and results come back through the
 * observers, which change goodsList in place and refresh the adapter. listForm and pageIndex are
 * the shared paging state: each path that asks for goods sets them first, and the goods observer
 * uses pageIndex to choose between replacing and appending.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.GoodsDetailAddCartBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.ReqGoodsDetailAddCartForm;
import com.telrozo.hanwei.business.home.ui.BannerImageLoader;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.GoodsRecommendBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointGoodsFilterTagBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.PointGoodsListRequestForm;
import com.telrozo.hanwei.widget.ViewPagerIndicator;
import com.telrozo.hanwei.widget.banner.Banner;
import com.telrozo.hanwei.widget.banner.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.point.exchange.ui.BannerDataObserver;
import app.point.exchange.ui.GoodsClickCallbackImpl;
import app.point.exchange.ui.GoodsRecommendAdapter;
import app.point.exchange.ui.LoadMoreListener;
import app.point.exchange.ui.PriceSortClickListener;
import app.point.exchange.ui.RefreshListener;
import app.point.exchange.ui.SalesSortClickListener;
import app.point.exchange.ui.ServiceClickListener;
import app.point.exchange.ui.TitleAppBarListener;
import app.point.exchange.vm.PointExchangeViewModel;
import app.util.ServiceFactory;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.main.core.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：积分兑换中心
 */
@Route(path = "/view/defenExchange")
public class PointExchangeActivity extends BaseActivity {

    public PointExchangeViewModel viewModel;
    /**
     * 积分展示控件
     */
    public TextView pointsText;
    /**
     * Banner
     */
    public Banner banner;
    /**
     * 积分卡
     */
    public CardView pointsCard;
    /**
     * banner指示器
     */
    public ViewPagerIndicator bannerIndicator;
    /**
     * 筛选栏
     */
    public RecyclerView filterRecycler;
    /**
     * 筛选适配器
     */
    public PointExchangeFilterTagAdapter filterAdapter;
    /**
     * 服务器返回的积分信息实体类
     */
    public MyPointBean myPoint;
    /**
     * 标题栏bar
     */
    public AppBarLayout appBar;
    public View placeholderView;
    /**
     * 刷新控件
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * 商品列表
     */
    public RecyclerView goodsRecycler;
    /**
     * 商品推荐适配器
     */
    public GoodsRecommendAdapter goodsAdapter;

    public NormalTitleBar headerBinding;
    /**
     * One request form reused for every goods request; filter clicks and loads change it in place,
     * so its score bounds persist across refresh and load-more.
     */
    public PointGoodsListRequestForm listForm = new PointGoodsListRequestForm();
    /**
     * The adapter is built with this list, and the observers clear and add to it in place rather
     * than assigning a new list.
     */
    public List<GoodsRecommendBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Four chips in the order All, 1-100, 101-500, above 500; a chip's position is the case number
     * used in the filter click switch.
     */
    public List<PointGoodsFilterTagBean> filterTags = new ArrayList<>();

    /**
     * Lets loadGoodsList show the loading overlay only on its first call; later loads rely on the
     * refresh layout's own indicators.
     */
    public boolean firstLoad = true;
    /**
     * 默认为第一页
     */
    public int pageIndex = 1;
    /**
     * 总条数
     */
    public int total;
    /**
     * 默认选中的筛选条目为全部
     */
    public int selectedFilter = 0;
    public int sortIndex = 0;

    public TextView ruleButton;
    public TextView recordButton;
    public ImageView headerImage;
    /**
     * 空页面
     */
    public LinearLayout emptyLayout;
    public LinearLayout cartLayout;

    /**
     * Views are looked up before listeners and adapters use them, the view model and observers are
     * set up before any request, and listForm gets its page size and sale-number value before
     * loadGoodsList sends the first request.
     */
    @Override
    public void initContent() {
        refreshLayout = findViewById(R.id.base_lay_refresh);
        goodsRecycler = findViewById(R.id.recycler);
        pointsText = findViewById(R.id.map_tv_point);
        banner = findViewById(R.id.point_map_vp);
        pointsCard = findViewById(R.id.map_cv_points);
        bannerIndicator = findViewById(R.id.indicator);
        filterRecycler = findViewById(R.id.map_rv_filter);
        placeholderView = findViewById(R.id.add_cart_placeholder);
        ruleButton = findViewById(R.id.map_tv_rule);
        ruleButton.setOnClickListener(new SalesSortClickListener(this));
        headerImage = findViewById(R.id.map_iv_bkg);
        recordButton = findViewById(R.id.map_tv_exchange_record);
        recordButton.setOnClickListener(new PriceSortClickListener(this));
        appBar = findViewById(R.id.appbar);
        appBar.addOnOffsetChangedListener(new TitleAppBarListener(this));
        emptyLayout = findViewById(R.id.empty_lay_root);
        cartLayout = findViewById(R.id.map_lay_cart);
        cartLayout.setOnClickListener(new ServiceClickListener(this));
        // Two goods per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        goodsRecycler.setLayoutManager(layoutManager);
        GridSpacingDecoration.GridSpacingBuilder builder = new GridSpacingDecoration.GridSpacingBuilder(this);
        builder.setHorizontalSpacing(R.dimen.dimen_8);
        builder.setVerticalSpacing(R.dimen.dimen_8);
        builder.setColor(R.color.transparent);
        GridSpacingDecoration decoration = builder.build();
        goodsRecycler.addItemDecoration(decoration);
        goodsAdapter = new GoodsRecommendAdapter(this, goodsList);
        goodsAdapter.listener = new GoodsClickCallbackImpl(this);
        goodsRecycler.setAdapter(goodsAdapter);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        // The view model is scoped to this activity, so its LiveData outlives configuration
        // changes and the observers below re-attach to it.
        viewModel = ViewModelProviders.of(this).get(PointExchangeViewModel.class);
        viewModel.goodsRecommend.observe(this, new Observer<GoodsRecommendBean>() {
            @Override
            public void onChanged(@Nullable GoodsRecommendBean result) {
                // Every goods response, empty or not, hides the overlay shown for the first load
                // and for filter changes.
                hideCommonLoading();
                // A null result, a null list and an empty list all take the else branch as nothing
                // came back.
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    total = result.getTotal();
                    goodsRecycler.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // Page one replaces the grid: clear, fill, jump to the top and reset the
                    // no-more-data flag so load-more works again after an earlier end of list.
                    if (pageIndex == 1) {
                        goodsList.clear();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        goodsList.addAll(result.getList());
                        goodsAdapter.notifyDataSetChanged();
                        goodsRecycler.scrollToPosition(0);
                        refreshLayout.resetNoMoreData();
                    } else {
                        // Later pages are appended after stopping the load-more footer.
                        refreshLayout.finishLoadMore();
                        goodsList.addAll(result.getList());
                        goodsAdapter.notifyDataSetChanged();
                    }
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page steps pageIndex back, so the next load-more asks for
                    // that same page again; if pageIndex was 4 when page 4 came back empty, it
                    // returns to 3.
                    if (pageIndex > 1) {
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    } else {
                        // An empty first page clears the grid and shows the empty layout in its
                        // place.
                        refreshLayout.finishRefresh(false);
                        goodsList.clear();
                        goodsRecycler.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        goodsAdapter.notifyDataSetChanged();
                    }
                    // Load-more stays off until a non-empty first page turns it back on.
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
        viewModel.myPoint.observe(this, new Observer<MyPointBean>() {
            @Override
            public void onChanged(@Nullable MyPointBean result) {
                hideCommonLoading();
                // A null result leaves myPoint and the shown points unchanged.
                if (result != null) {
                    myPoint = result;
                    pointsText.setText(ServiceFactory.formatAmount(PointExchangeActivity.this,
                            myPoint.getPayPointsUsable(), 18.0f, 18.0f));
                }
            }
        });
        viewModel.addCartResult.observe(this, new Observer<GoodsDetailAddCartBean>() {
            @Override
            public void onChanged(@Nullable GoodsDetailAddCartBean result) {
                // Reaching this observer is treated as success; failures arrive through the error
                // callback passed in addToCart instead.
                hideCommonLoading();
                showMessage("加入购物车成功");
            }
        });
        viewModel.bannerList.observe(this, new BannerDataObserver(this));
        banner.setBannerStyle(0);
        banner.setImageLoader(new BannerImageLoader(R.drawable.img_default_banner));
        banner.setNeedChangeAnimation(true);
        banner.setBannerAnimation(Transformer.FadingPage);
        banner.isAutoPlay(true);
        // With auto-play on, the banner advances every 3000 ms.
        banner.setDelayTime(3000);
        bannerIndicator.setStartPositionOne(true);
        // 初始化筛选数据
        PointGoodsFilterTagBean bean_0 = new PointGoodsFilterTagBean();
        bean_0.setTag(getString(R.string.point_exchange_filter_all));
        bean_0.setClicked(true);
        filterTags.add(bean_0);
        PointGoodsFilterTagBean bean_1 = new PointGoodsFilterTagBean();
        bean_1.setTag("1-100");
        filterTags.add(bean_1);
        PointGoodsFilterTagBean bean_2 = new PointGoodsFilterTagBean();
        bean_2.setTag("101-500");
        filterTags.add(bean_2);
        PointGoodsFilterTagBean bean_3 = new PointGoodsFilterTagBean();
        bean_3.setTag(getString(R.string.point_exchange_filter_above_500));
        filterTags.add(bean_3);
        // The manager is created vertical and then switched to horizontal, so the chips scroll
        // sideways.
        LinearLayoutManager filterLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        filterLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        filterRecycler.setLayoutManager(filterLayoutManager);
        filterAdapter = new PointExchangeFilterTagAdapter(R.layout.item_point_exchange_filter_tag, filterTags);
        filterRecycler.setAdapter(filterAdapter);
        // Receives taps on the chip text view registered in the adapter's convert; tapping the
        // chip already selected does nothing.
        filterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedFilter != position) {
                    // Moves the clicked flag from the old chip to the new one, so exactly one chip
                    // stays highlighted and selectedFilter always points at it.
                    filterTags.get(selectedFilter).setClicked(false);
                    filterTags.get(position).setClicked(true);
                    selectedFilter = position;
                    // Each case matches its chip label; the All and above-500 cases both send
                    // score_max 0, and All also sends score_min 0.
                    switch (position) {
                        case 0:
                            listForm.setScoreMin(0);
                            listForm.setScoreMax(0);
                            break;
                        case 1:
                            listForm.setScoreMin(1);
                            listForm.setScoreMax(100);
                            break;
                        case 2:
                            listForm.setScoreMin(101);
                            listForm.setScoreMax(500);
                            break;
                        case 3:
                            listForm.setScoreMin(501);
                            listForm.setScoreMax(0);
                            break;
                        default:
                    }
                    // Repaints the chips so convert applies the new colours.
                    filterAdapter.notifyDataSetChanged();
                    // A new filter restarts paging at page one so the observer replaces the grid
                    // instead of appending to the old range; it calls requestGoodsPage directly,
                    // so points and banners are not reloaded.
                    listForm.setPage(1);
                    pageIndex = 1;
                    showCommonLoading();
                    requestGoodsPage();
                }
            }
        });
        // Fixed query settings for this screen, set once before the first request.
        listForm.setSpuSaleNumber(2);
        listForm.setPage(pageIndex);
        listForm.setPageSize(10);
        showCommonLoading();
        // pageIndex is still 1 here, so this first load also fetches the points and the banners.
        loadGoodsList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 re-fetches the points when that screen returns, whatever its result
        // code; on failure the callback hides the overlay and shows the message.
        if (requestCode == 10000) {
            viewModel.loadMyPoint((isHideCommonStatusLayout, errorNo, errorMessage) -> {
                hideCommonLoading();
                showMessage(errorMessage);
            });
        }
    }

    /**
     * On page one it also reloads the points and the banner list before asking for goods; on any
     * page it copies pageIndex into listForm, so callers set pageIndex first and then call this.
     */
    public void loadGoodsList() {
        if (pageIndex == 1) {
            viewModel.loadMyPoint((isHideCommonStatusLayout, errorNo, errorMessage) -> {
                hideCommonLoading();
                showMessage(errorMessage);
            });
            viewModel.loadBanners("109");
        }
        if (firstLoad) {
            showCommonLoading();
            firstLoad = false;
        }
        listForm.setPage(pageIndex);
        requestGoodsPage();
    }

    /**
     * Sends listForm as it stands; success arrives through the goodsRecommend observer, and
     * failure only hides the overlay and shows errorMessage, leaving pageIndex unchanged.
     */
    public void requestGoodsPage() {
        viewModel.loadGoodsRecommend(listForm, (isHideCommonStatusLayout, errorNo, errorMessage) -> {
            hideCommonLoading();
            showMessage(errorMessage);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.point_map_act;
    }

    @Override
    public int getTitleResId() {
        return R.string.my_point_exchange_center;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // The label is capped at 20 characters by the length filter, and the bar's root view is
        // what the base class places as the title.
        headerBinding = (NormalTitleBar) factory
                .createTitleBar(513);
        headerBinding.label.setText(getResources().getString(R.string.my_point_exchange_center));
        headerBinding.label.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        return headerBinding.rootView;
    }

    /**
     * Static entry that forwards to addToCart on the given instance.
     */
    public static void addSkuToCart(PointExchangeActivity instance, long skuId, int type) {
        instance.addToCart(skuId, type);
    }

    /**
     * Builds a one-line cart request with quantity 1 for skuId; type 1 gives cart type 3 and any
     * other type gives 0, so addToCart(42, 1) sends one unit of sku 42 with cart type 3.
     */
    public final void addToCart(long skuId, int type) {
        ReqGoodsDetailAddCartForm addCartForm = new ReqGoodsDetailAddCartForm();
        List<ReqGoodsDetailAddCartForm.GoodsInfoBean> goodsInfoBeanList = new ArrayList<>();
        ReqGoodsDetailAddCartForm.GoodsInfoBean goodsInfoBean =
                new ReqGoodsDetailAddCartForm.GoodsInfoBean();
        goodsInfoBean.setSkuId(skuId);
        goodsInfoBean.setQty(1L);
        goodsInfoBeanList.add(goodsInfoBean);
        addCartForm.setGoodsInfo(goodsInfoBeanList);
        if (type == 1) {
            addCartForm.setCartType(3);
        } else {
            addCartForm.setCartType(0);
        }
        showCommonLoading();
        viewModel.addToCart(addCartForm, (isHideCommonStatusLayout, errorNo, errorMessage) -> {
            hideCommonLoading();
            showMessage(errorMessage);
        });
    }
}
