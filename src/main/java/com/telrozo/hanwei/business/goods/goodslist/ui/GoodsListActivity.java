/*
 * Shows a paged, filterable goods list for the route "/view/goodsList", and takes its query from
 * intent extras. initContent binds the views and calls injectEvent, which wires every control,
 * registers the LiveData observers, builds goodsListRequest and starts the first load through
 * initData. Each tag, filter, sort, search or refresh change edits goodsListRequest, usually
 * resets it to page 1, and calls initData. The goodsListData observer then replaces or appends
 * rows in goodsList, which the list and grid adapters share. In mode 0 an empty first page, and in
 * any mode a failed load, swaps in a guess-you-like area paged by guessRequest. Modes 1 to 3 add
 * promotion or coupon headers and mode fragments.
 */
package com.telrozo.hanwei.business.goods.goodslist.ui;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqGoodsDetailForm;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.goods.goodslist.coupon.GoodsListCouponCountDownDialog;
import com.telrozo.hanwei.business.goods.goodslist.coupon.GoodsListCouponModeFragment;
import com.telrozo.hanwei.business.goods.goodslist.model.ActivityInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsFilterListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListTagBean;
import com.telrozo.hanwei.business.goods.goodslist.model.MyCouponInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListFrom;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListGuessForm;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqMyCouponInfoFrom;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqPromotionInfoFrom;
import com.telrozo.hanwei.business.goods.goodslist.privilege.ui.GoodListPivilegeModeFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.titlebar.TitleBarFactory;
import app.goods.list.coupon.CouponViewHolder;
import app.goods.list.filter.CouponCountdownCloseListener;
import app.goods.list.filter.CouponCountdownDismissListener;
import app.goods.list.filter.FilterPopupWindow;
import app.goods.list.filter.PromotionClickListener;
import app.goods.list.filter.PromotionViewHolder;
import app.goods.detail.viewmodel2.GoodsDetailViewModel;
import app.goods.list.viewmodel.GoodsListViewModel;
import common.rx.RxHelper;
import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/goodsList")
public class GoodsListActivity extends BaseActivity {
    /**
     * Selects the page variant. 0 is the plain list. 1 adds the promotion header and the privilege
     * fragment. 2 and 3 add the coupon header, and 3 also adds the coupon fragment. Any nonzero
     * mode keeps an emptied list visible instead of switching to the guess area.
     */
    @Autowired(name = "goodsListMode")
    public int goodsListMode = 0;
    // 促销信息
    @Autowired(name = "promotions_type")
    public String promotionsType = "";
    /**
     * Sent with every goods query and with the promotion info request, and used as the activity id
     * when checkAndBuy loads goods detail.
     */
    @Autowired(name = "promotions_id")
    public long promotionsId; // 促销ID
    // 类目ID
    @Autowired(name = "category_id")
    public int categoryId = 0;
    /**
     * Copied into the request at start and again by every reloadGoods call.
     */
    @Autowired(name = "p_category_id")
    public int pCategoryId = 0;
    // 销量排序
    @Autowired(name = "isSaleSort")
    public boolean isSaleSort;
    // 搜索热词ID
    @Autowired(name = "kw_id_key")
    public int hotKeyId;
    /**
     * Shown in the title and sent as the query. The search screen can replace it through
     * onActivityResult.
     */
    @Autowired(name = "key_word")
    public String keyWord;

    /**
     * Identifies the coupon whose details loadCouponInfo and mode 2's pull-to-refresh request.
     */
    @Autowired(name = "my_coupon_seq")
    public String myCouponSeq;

    public SmartRefreshLayout refreshGoods;
    public RecyclerView rvTags, rvGoods;
    public RelativeLayout layoutFilter;
    public TextView tvFilterText, tvCategory, tvKeyword, tvPriceSort,tvShopDiscount, tvSortSale,tvSortNew;
    public View promotionDivider, filterAnchor;//筛选弹窗的定位锚点
    public RelativeLayout layoutPriceSort;
    public IconFontTextView btnToggleView;//切换布局

    public List<GoodsListTagBean> tagList = new ArrayList<>();
    /**
     * listAdapter and gridAdapter share goodsList, so toggling the layout shows the same rows.
     * Item click positions index into this list.
     */
    public List<GoodsListBean.ListBean> goodsList = new ArrayList<>();
    /**
     * Backs both guess adapters. A page 1 guess load replaces it and later pages append.
     */
    public List<GoodsListBean.ListBean> guessList = new ArrayList<>();

    /**
     * The show methods build these adapters lazily. The layout toggle sets them to null so the
     * next show call rebuilds them with the other layout manager.
     */
    public GoodsListTagAdapter tagAdapter;
    public GoodsListAdapter listAdapter;
    public GoodsGridAdapter gridAdapter;
    public GoodsListAdapter listGuessAdapter;
    public GoodsGridAdapter gridGuessAdapter;
    public ImageView ivPriceArrow;
    public LinearLayout emptyLayout;
    public RecyclerView rvGuess;
    public SmartRefreshLayout refreshGuess;
    /**
     * When isGridMode is true the linear list is showing (showGoodsList, showGuessList); when it
     * is false the two-column grid is. isGuessShown marks that the guess area replaced the goods
     * list, and isPriceAscending is the direction the next price tap applies. isLoadingMore makes
     * the goods observer append instead of replace, and makes a failed load step the page back.
     */
    public boolean isGridMode = true, isGuessShown, isPriceAscending = true, isLoadingMore;

    /**
     * Holds all goods query state: paging, sorts, tags, categories, price range, keyword and
     * promotion. guessRequest stays null until an empty result or a failed load first needs the
     * guess area.
     */
    public ReqGoodsListFrom goodsListRequest;
    public ReqGoodsListGuessForm guessRequest;

    public GoodsListViewModel goodsListViewModel;
    /**
     * Stays null until observeCouponData runs. checkAndBuy does nothing while it is null.
     */
    public GoodsDetailViewModel goodsDetailViewModel;

    /**
     * Built on the first filter tap and then reused. A new search result dismisses and drops it,
     * so the next tap starts with no selections.
     */
    public FilterPopupWindow filterPopup;
    /**
     * The latest filter options from filterListData, handed to the popup each time it opens.
     */
    public GoodsFilterListBean filterBean;
    public GoodListPivilegeModeFragment privilegeFragment;
    public GoodsListCouponModeFragment couponFragment;
    /**
     * The first activity or coupon info emission creates these headers. detachView moves them to
     * whichever goods adapter is current.
     */
    public PromotionViewHolder promotionHeader;
    public CouponViewHolder couponHeader;

    /**
     * Binds the views, then calls injectEvent, which needs them all bound and starts the first
     * load.
     */
    @Override
    public void initContent() {
        refreshGoods = findViewById(R.id.refresh_goods);
        rvTags = findViewById(R.id.rv_goods_list_tags);
        rvGoods = findViewById(R.id.rv_goods_list);
        layoutFilter = findViewById(R.id.layout_filter);
        filterAnchor = findViewById(R.id.filter_anchor);
        tvSortSale = findViewById(R.id.tv_sort_sale);
        tvSortNew = findViewById(R.id.tv_sort_new);
        layoutPriceSort = findViewById(R.id.layout_goods_price_sort);
        tvPriceSort = findViewById(R.id.tv_price);
        tvShopDiscount = findViewById(R.id.tv_goods_shop_sale);
        // The shop discount sort is offered only above user level 2. At level 2 or below the tab
        // is gone and its request flag stays 0.
        if(userInfo.getLevel()>2){
            //显示店铺优惠选项
            tvShopDiscount.setVisibility(View.VISIBLE);
        }else {
            tvShopDiscount.setVisibility(View.GONE);
        }
        btnToggleView = findViewById(R.id.btn_toggle_view);
        ivPriceArrow = findViewById(R.id.iv_price_arrow);
        emptyLayout = findViewById(R.id.layout_empty);
        rvGuess = findViewById(R.id.rv_guess);
        refreshGuess = findViewById(R.id.refresh_guess);
        tvKeyword = findViewById(R.id.tv_keyword);
        LinearLayout btnSearch = findViewById(R.id.goods_list_btn_search);
        promotionDivider = findViewById(R.id.promotion_divider);
        tvFilterText = findViewById(R.id.tv_filter_text);
        tvCategory = findViewById(R.id.tv_filter);
        injectEvent();
    }

    /**
     * Order matters here. The view model is fetched before its observers are registered, and
     * goodsListRequest is created before the first initData. Listeners set earlier touch
     * goodsListRequest only when the user acts, and by then it exists.
     */
    private void injectEvent(){
        findViewById(R.id.btn_left).setOnClickListener((View v) -> {
            finish();
        });
        //点击搜索
        findViewById(R.id.btn_search).setOnClickListener((View v) -> {
            // Request code 1 routes the chosen keyword back to onActivityResult.
            ARouter.getInstance().build("/view/search")
                    .withBoolean("from_goods_list", true)
                    .withString("key_search_words", keyWord)
                    .navigation(this, 1);
        });

        refreshGoods.setEnableRefresh(true);
        refreshGoods.setEnableLoadMore(true);
        refreshGuess.setEnableRefresh(true);
        refreshGuess.setEnableLoadMore(true);
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        // Overrides the vertical orientation passed to the constructor, so the tags scroll
        // horizontally.
        tagLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTags.setLayoutManager(tagLayoutManager);
        tagAdapter = new GoodsListTagAdapter(
                R.layout.list_item_goods_tag, tagList);
        rvTags.setAdapter(tagAdapter);
        // A tap toggles the tag's clicked state and maps its key to a request flag: 1 when
        // selected and 0 when cleared, with is_stride using "1" and "" instead. A key not listed
        // here only changes the highlight. Either way the list reloads from page 1.
        tagAdapter.setOnItemChildClickListener((BaseQuickAdapter ada, View v1, int position) -> {
            if (!tagList.get(position).isClicked()) {
                tagList.get(position).setClicked(true);
                if ("self_support".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setSelfSupport(1);
                }
                if ("new_pro".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setNewPro(1);
                }
                if ("fashion".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setFashion(1);
                }
                if ("in_stock".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setInStock(1);
                }
                if ("is_stride".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setIsStride("1");
                }
            } else {
                tagList.get(position).setClicked(false);
                if ("self_support".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setSelfSupport(0);
                }
                if ("new_pro".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setNewPro(0);
                }
                if ("fashion".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setFashion(0);
                }
                if ("in_stock".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setInStock(0);
                }
                if ("is_stride".equals(tagList.get(position).getKey())) {
                    goodsListRequest.setIsStride("");
                }
            }
            goodsListRequest.setPage(1);
            tagAdapter.notifyDataSetChanged();
            // The list stays hidden behind the loading view until the goods observer makes it
            // visible again.
            refreshGoods.setVisibility(View.GONE);
            isLoadingMore = false;
            showCommonLoading();
            initData();
        });
        // goodsListRequest is still null at this point, so the page-1 scroll inside showGoodsList
        // is skipped.
        showGoodsList();//初始展示列表商品

        // 监听上拉加载
        refreshGoods.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // Load more asks for the next page of 10, for example page 2 after page 1. The
            // observer appends because isLoadingMore is set, and a failure steps the page back in
            // initData.
            isLoadingMore = true;
            goodsListRequest.setPage(goodsListRequest.getPage() + 1);
            goodsListRequest.setPageSize(10);
            initData();
        });
        // 监听下拉刷新
        refreshGoods.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Pull-to-refresh replaces the rows from page 1. Modes 1 and 2 also reload their
            // header data here.
            isLoadingMore = false;
            goodsListRequest.setPage(1);
            goodsListRequest.setPageSize(10);
            if(goodsListMode==1){//促销活动模式刷新
                loadPromotionInfo();//刷新活动信息
                if(privilegeFragment!=null){//刷新特权卡fragment
                    privilegeFragment.refresh();
                }
            }else if(goodsListMode==2){//优惠券模式刷新
                ReqMyCouponInfoFrom couponInfoFrom = new ReqMyCouponInfoFrom();
                couponInfoFrom.setMyCouponSeq(myCouponSeq);
                goodsListViewModel.loadMyCouponInfo(couponInfoFrom);//刷新优惠券信息
                observeCouponData();//监听商品详情数据
            }
            initData();
        });
        // Guess paging lives in guessRequest and is independent of goodsListRequest. A failed
        // load ends its spinner and puts the page back to the one shown.
        refreshGuess.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            //加载猜你喜欢列表
            guessRequest.setPage(guessRequest.getPage() + 1);
            guessRequest.setPageSize(10);
            goodsListViewModel.loadGuessGoodsList(guessRequest, (throwable, code, msg) -> {
                guessRequest.setPage(guessRequest.getPage() - 1);
                refreshGuess.finishLoadMore(false);
                showMessage(msg);
            });
        });
        refreshGuess.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            //刷新猜你喜欢列表
            int shownPage = guessRequest.getPage();
            guessRequest.setPage(1);
            guessRequest.setPageSize(10);
            goodsListViewModel.loadGuessGoodsList(guessRequest, (throwable, code, msg) -> {
                guessRequest.setPage(shownPage);
                refreshGuess.finishRefresh(false);
                showMessage(msg);
            });
        });

        //切换布局
        btnToggleView.setOnClickListener((View v1) -> {
            // All four adapters are dropped, so the show call below rebuilds the current area with
            // the other layout manager. A new goods adapter picks up any promotion or coupon
            // header through detachView.
            listAdapter = null;
            gridAdapter = null;
            listGuessAdapter = null;
            gridGuessAdapter = null;
            isLoadingMore = false;
            // Flipping from true to false shows the grid. For example, the first tap after start
            // moves from the list to the grid.
            if (isGridMode) {
                isGridMode = false;
                btnToggleView.setText(getResources().getString(R.string.iconfont_view_big));
                if (isGuessShown) {
                    showGuessGrid();
                } else {
                    showGoodsGrid();
                }
            } else {
                isGridMode = true;
                btnToggleView.setText(getResources().getString(R.string.iconfont_view_list));
                if (isGuessShown) {
                    showGuessList();
                } else {
                    showGoodsList();
                }
            }
        });


        layoutFilter.setOnClickListener((View v1) -> {
            //筛选
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvFilterText.setTextColor(getResources().getColor(R.color.colorPrimary, null));
                tvCategory.setTextColor(getResources().getColor(R.color.colorPrimary, null));
            } else {
                RxHelper.setTextColor(this, R.color.colorPrimary, tvFilterText);
                RxHelper.setTextColor(this, R.color.colorPrimary, tvCategory);
            }

           if (filterPopup == null) {
                // The popup reports the checked categories, a price range, and whether reset was
                // pressed.
                filterPopup = new FilterPopupWindow(this, (checkedCategories, startPrice, endPrice, reset) -> {
                    // Reset clears the categories and prices and always reloads page 1, leaving
                    // the current list visible behind the loading view.
                    if (reset) {//重置
                        if (goodsListRequest.getCategoryId() != null) {
                            goodsListRequest.getCategoryId().clear();
                        }
                        goodsListRequest.setStartPrice("");
                        goodsListRequest.setEndPrice("");
                        goodsListRequest.setPage(1);
                        isLoadingMore = false;
                        showCommonLoading();
                        initData();
                    } else {
                        if (goodsListRequest.getCategoryId() == null) {
                            goodsListRequest.setCategoryId(new ArrayList<>());
                        }
                        // flag ends up true only when the new choice differs from the one already
                        // in the request. Categories compare as sets through containsAll both
                        // ways, so [3, 5] against [5, 3] counts as unchanged and nothing reloads.
                        // An all-empty choice over an all-empty request also skips the reload.
                        boolean flag = false;
                        // 对比当前选择结果与上次是否一致
                        if (TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(goodsListRequest.getStartPrice())
                                && TextUtils.isEmpty(endPrice) && TextUtils.isEmpty(goodsListRequest.getEndPrice())
                                && checkedCategories.size() == 0 && goodsListRequest.getCategoryId().size() == 0) {

                        } else { // 比较结果
                            List<Integer> checkedList = new ArrayList<>();
                            for (GoodsFilterListBean.CategoryBean item : checkedCategories) {
                                checkedList.add(item.getId());
                            }
                            if (TextUtils.equals(startPrice, goodsListRequest.getStartPrice())
                                    && TextUtils.equals(endPrice, goodsListRequest.getEndPrice())
                                    && goodsListRequest.getCategoryId().containsAll(checkedList)
                                    && checkedList.containsAll(goodsListRequest.getCategoryId())) {
                            } else {
                                flag = true;
                            }
                        }

                        // Copies the new choice into the request and reloads from page 1.
                        if (flag) {
                            goodsListRequest.getCategoryId().clear();
                            for (GoodsFilterListBean.CategoryBean item : checkedCategories) {
                                goodsListRequest.getCategoryId().add(item.getId());
                            }
                            goodsListRequest.setStartPrice(startPrice);
                            goodsListRequest.setEndPrice(endPrice);
                            goodsListRequest.setPage(1);
                            refreshGoods.setVisibility(View.GONE);
                            isLoadingMore = false;
                            showCommonLoading();
                            initData();
                        }
                    }
                });
            }
            filterPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setFocusable(true);
            // Passes the latest filter options on every open, so options that arrive after the
            // popup was built still show.
            filterPopup.updateCategories(filterBean);
            filterPopup.showAsDropDown(filterAnchor);
            //关闭筛选弹窗时重设筛选条件的文字颜色
            filterPopup.setOnDismissListener(() -> {
                if (!filterPopup.hasActiveFilter()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvFilterText.setTextColor(getResources().getColor(R.color.colorGrayText, null));
                        tvCategory.setTextColor(getResources().getColor(R.color.colorGrayText, null));
                    } else {
                        RxHelper.setTextColor(this, R.color.colorGrayText, tvFilterText);
                        RxHelper.setTextColor(this, R.color.colorGrayText, tvCategory);
                    }
                }
            });
        });

        // The default order sets all sort fields to 0 and highlights this tab through reloadGoods.
        tvSortSale.setOnClickListener((View v) -> {
            // Both refresh layouts close any open header or footer and drop a no-more-data mark,
            // so paging works again under the new order.
            refreshGoods.closeHeaderOrFooter();
            refreshGoods.resetNoMoreData();
            refreshGuess.closeHeaderOrFooter();
            refreshGuess.resetNoMoreData();
            reloadGoods();
        });
        // The sales sort sends saleSort 2 and clears the discount and price sorts.
        tvSortNew.setOnClickListener((View v) -> {
            refreshGoods.closeHeaderOrFooter();
            refreshGoods.resetNoMoreData();
            refreshGuess.closeHeaderOrFooter();
            refreshGuess.resetNoMoreData();
            goodsListRequest.setPage(1);
            resetSortTabs();//重置tab样式
            // Sends saleSort 2 with the other sorts at 0. resetSortTabs above supplies this tab's
            // highlight.
            goodsListRequest.setSaleSort(2);
            goodsListRequest.setShopDiscount(0);
            goodsListRequest.setPriceSort(0);
            refreshGoods.setVisibility(View.GONE);
            isLoadingMore = false;
            showCommonLoading();
            initData();
        });
        //价格点击
        layoutPriceSort.setOnClickListener((View v) -> {
            refreshGoods.closeHeaderOrFooter();
            refreshGoods.resetNoMoreData();
            refreshGuess.closeHeaderOrFooter();
            refreshGuess.resetNoMoreData();
            goodsListRequest.setPage(1);
            goodsListRequest.setShopDiscount(0);
            goodsListRequest.setSaleSort(0);
            RxHelper.setTextColor(this, R.color.colorGrayText, tvSortSale);
            RxHelper.setTextColor(this, R.color.colorGrayText, tvSortNew);
            RxHelper.setTextColor(this, R.color.sort_tab_selected_text, tvPriceSort);
            RxHelper.setTextColor(this, R.color.colorGrayText, tvShopDiscount);
            // Taps alternate. With isPriceAscending true the request gets priceSort 1 and an up
            // arrow, then the flag flips, so the next tap sends priceSort 2 with a down arrow, and
            // so on.
            if (isPriceAscending) {
                goodsListRequest.setPriceSort(1);
                ivPriceArrow.setImageResource(R.drawable.icon_arrow_up);
            } else {
                goodsListRequest.setPriceSort(2);
                ivPriceArrow.setImageResource(R.drawable.icon_arrow_down);
            }
            isPriceAscending = !isPriceAscending;
            refreshGoods.setVisibility(View.GONE);
            isLoadingMore = false;
            showCommonLoading();
            initData();
        });

        //店铺优惠点击
        tvShopDiscount.setOnClickListener((View v) -> {
            refreshGoods.closeHeaderOrFooter();
            refreshGoods.resetNoMoreData();
            refreshGuess.closeHeaderOrFooter();
            refreshGuess.resetNoMoreData();
            RxHelper.setTextColor(this, R.color.colorGrayText, tvSortSale);
            RxHelper.setTextColor(this, R.color.colorGrayText, tvSortNew);
            RxHelper.setTextColor(this, R.color.colorGrayText, tvPriceSort);
            RxHelper.setTextColor(this, R.color.sort_tab_selected_text, tvShopDiscount);
            ivPriceArrow.setImageResource(R.drawable.ic_sort_arrow_none);
            goodsListRequest.setPage(1);
            // The shop discount sort sends shopDiscount 1 with the other sorts at 0, and the price
            // arrow is cleared.
            goodsListRequest.setShopDiscount(1);
            goodsListRequest.setSaleSort(0);
            goodsListRequest.setPriceSort(0);
            isLoadingMore = false;
            refreshGoods.setVisibility(View.GONE);
            showCommonLoading();
            initData();
        });

        // Activity-scoped, so the observers below and checkAndBuy see the same instance. It must
        // exist before the observers and initData use it.
        goodsListViewModel = ViewModelProviders.of(this).get(GoodsListViewModel.class);

        //收到购物车返回事件时刷新数据
        LiveEventBus.get()
                .with("shopping_cart_back", String.class).observe(this, (String str) -> {
            // Coming back from the cart reloads from page 1 and replaces the rows.
            refreshGoods.resetNoMoreData();
            // No loading view is shown here, so the current rows stay until the reply replaces
            // them.
            goodsListRequest.setPage(1);
            isLoadingMore = false;
            initData();
        });

        // Covers the first load. hideCommonLoading in the observer or in the error callback
        // removes it.
        showCommonLoading();
        goodsListViewModel.goodsListData.observe(this, (GoodsListBean data) -> {
            hideCommonLoading();
            if (data != null && data.getList() != null) {
                // An empty first page leads to the empty state. An empty later page falls through
                // and appends nothing.
                if (data.getList().size() == 0 && goodsListRequest.getPage() == 1) {
                    refreshGoods.finishRefresh();
                    showEmptyState();
                    return;
                }
                // A page of goods undoes what a non-default mode's empty state turned off.
                btnToggleView.setEnabled(true);
                refreshGoods.setEnableLoadMore(true);
                // Mode 1 adds the privilege fragment once. Mode 3 replaces the content area with
                // the same coupon fragment on every page that arrives.
                if(goodsListMode==1&&privilegeFragment==null){
                    privilegeFragment = new GoodListPivilegeModeFragment();
                    privilegeFragment.setPromotion(promotionsType,promotionsId);//传递活动信息
                    ServiceFactory.addFragment(getSupportFragmentManager(),privilegeFragment,R.id.layout_content);
                }else if(goodsListMode==3){
                    if(couponFragment==null){
                        couponFragment = new GoodsListCouponModeFragment();
                    }
                    ServiceFactory.replaceFragment(getSupportFragmentManager(), R.id.layout_content, couponFragment, false);
                }
                refreshGoods.finishRefresh();
                // Load more appends; every other load replaces. For example, page 2 after 10 rows
                // gives 20.
                if (!isLoadingMore) {
                    goodsList.clear(); // 加载更多数据时不清除原有数据
                }
                goodsList.addAll(data.getList());
                if (data.getList().size() > 0) {
                    // When isGridMode is true the linear list is shown.
                    if (isGridMode) {
                        showGoodsList();
                    } else {
                        showGoodsGrid();
                    }
                }
                // Hides the empty layout and guess area left over from an earlier empty or failed
                // load.
                if (emptyLayout.getVisibility() != View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    refreshGuess.setVisibility(View.GONE);
                }
                isGuessShown = false;
                refreshGoods.setVisibility(View.VISIBLE);
                int total = data.getTotal();
                int page = goodsListRequest.getPage();
                // Only a page after the first can mark the end. With total 25 and pageSize 10,
                // page 3 gives 25 < 30 and shows the no-more footer, while page 1 of a 5-item list
                // still ends normally.
                if (total < goodsListRequest.getPageSize() * page && goodsListRequest.getPage() > 1) {//最后一页底部的提示
                    refreshGoods.finishLoadMoreWithNoMoreData();
                } else {
                    refreshGoods.finishLoadMore();
                    setupRecyclerView(rvGoods, refreshGoods);
                }
            } else {
                // A null reply or null list goes to the empty state, whatever the page.
                showEmptyState();
            }
        });

        // Built once, then seeded from the intent extras, with the sort fields starting at 0.
        if (goodsListRequest == null) {
            goodsListRequest = new ReqGoodsListFrom();
        }
        goodsListRequest.setPage(1);
        goodsListRequest.setPageSize(10);
        goodsListRequest.setSaleSort(0);
        goodsListRequest.setpCategoryId(pCategoryId);
        goodsListRequest.setShopDiscount(0);
        goodsListRequest.setPromotionsType(promotionsType);
        goodsListRequest.setPromotionsId(promotionsId);

        // A category id above 0 becomes a one-element category list, which the filter popup can
        // later clear or replace.
        if (categoryId > 0) {
            List<Integer> idList = new ArrayList<>();
            idList.add(categoryId);
            goodsListRequest.setCategoryId(idList);
        }
        goodsListRequest.setHotKeyId(hotKeyId);
        goodsListRequest.setKeyWord(keyWord);
        tvKeyword.setText(keyWord);
        // An incoming isSaleSort opens on the sales tab with saleSort 2, the same state a tap on
        // that tab sets.
        if (isSaleSort) {
            resetSortTabs();//重置tab样式
            goodsListRequest.setSaleSort(2);
            isLoadingMore = false;
        }
        // The first goods load starts before the mode observers below are registered.
        initData();

        if (goodsListMode > 0) {
            switch (goodsListMode){
                case 1://促销活动模式
                    promotionDivider.setVisibility(View.GONE);
                    RxHelper.setTextColor(this, R.color.white, tvKeyword);
                    tvKeyword.setText(getString(R.string.promotion_goodlist_title));
                    goodsListViewModel.activityInfoData.observe(this, (ActivityInfoBean data) -> {
                        // The header is created once and later emissions only rebind it. It goes
                        // on the goods adapter now current, the grid's if the layout was toggled;
                        // when the toggle dropped it while the guess area showed, the show call
                        // that builds the next one attaches the header.
                        if(promotionHeader==null){
                            promotionHeader = new PromotionViewHolder(this,new PromotionClickListener(this,data));
                            promotionHeader.bindPromotion(data);
                            //加载header view
                            if (isGridMode && listAdapter != null) {
                                listAdapter.addHeaderView(promotionHeader.detachView());
                            } else if (!isGridMode && gridAdapter != null) {
                                gridAdapter.addHeaderView(promotionHeader.detachView());
                            }
                        }else {
                            promotionHeader.bindActivityInfo(data);
                        }
                    });
                    // Mode 1 also loads the promotion info and sets up the detail observer, so
                    // cart taps can open the SKU dialog.
                    loadPromotionInfo();
                   observeCouponData();
                    break;
                case 2://优惠券模式
                case 3:
                    promotionDivider.setVisibility(View.GONE);
                    RxHelper.setTextColor(this, R.color.white, tvKeyword);
                    tvKeyword.setText(getString(R.string.my_coupon));
                    goodsListViewModel.couponInfoData.observe(this, (MyCouponInfoBean data) -> {
                        // An expired coupon (now after endTime) shows the countdown dialog with a
                        // close listener and stops, leaving the header and the fragment unbound.
                        // Otherwise the header is built once and rebound on later emissions. When
                        // its countdown ends, it opens the same dialog with a dismiss listener.
                        if(data.getNow()>data.getEndTime()){
                            GoodsListCouponCountDownDialog dialog = new GoodsListCouponCountDownDialog();
                            dialog.setListener(new CouponCountdownCloseListener(this));
                            dialog.show(getSupportFragmentManager(),"333");
                            return;
                        }else {
                            if(couponHeader==null){
                                couponHeader = new CouponViewHolder(this, (CountdownView.OnCountdownEndListener) cv -> {
                                    GoodsListCouponCountDownDialog dialog = new GoodsListCouponCountDownDialog();
                                    dialog.setListener(new CouponCountdownDismissListener(this));
                                    dialog.show(getSupportFragmentManager(),"333");
                                });
                                // As with the promotion header, a dropped adapter takes the
                                // header when the show call builds the next one.
                                if (isGridMode && listAdapter != null) {
                                    listAdapter.addHeaderView(couponHeader.detachView());
                                } else if (!isGridMode && gridAdapter != null) {
                                    gridAdapter.addHeaderView(couponHeader.detachView());
                                }
                                couponHeader.bind(data);
                            }else {
                                couponHeader.bind(data);
                            }
                        }
                        // Mode 3 hands the coupon info to its fragment, creating the fragment if
                        // needed, so the goods observer later places this same instance.
                        if(goodsListMode==3){
                            if (couponFragment==null){
                                couponFragment = new GoodsListCouponModeFragment();
                            }
                            couponFragment.setCouponInfo(data);
                        }

                    });
                    // Requests the coupon info for modes 2 and 3 and sets up the detail observer.
                    loadCouponInfo();
                    break;
            }
        }
        //筛选条件请求
        goodsListViewModel.loadGoodsFilterList(goodsListRequest,(throwable, code, msg) -> {

        });
        // Keeps the options for the popup and rebuilds the tag list from their key/value pairs,
        // each starting unselected. A reply with no tags hides the strip.
        goodsListViewModel.filterListData.observe(this, (GoodsFilterListBean data) -> {
            if (data != null) {
                filterBean = data;
                if (data.getTags() != null && data.getTags().size() > 0) {
                    tagList.clear();
                    for (GoodsFilterListBean.TagsBean item : data.getTags()) {
                        GoodsListTagBean tag = new GoodsListTagBean();
                        tag.setKey(item.getKey());
                        tag.setTag(item.getValue());
                        tagList.add(tag);
                    }
                    tagAdapter.notifyDataSetChanged();
                } else {
                    rvTags.setVisibility(View.GONE);
                }
            }
        });

        // Guess results arrive here after showEmptyState, a guess refresh or a guess load more, so
        // guessRequest is already set. Page 1 replaces guessList and later pages append. The
        // current layout is then shown, and it is the grid when isGridMode is false.
        goodsListViewModel.guessListData.observe(this, (GoodsListBean data) -> {
            hideCommonLoading();
            if (data != null && data.getList() != null) {
                if (guessRequest.getPage() == 1) {
                    guessList.clear();
                }
                guessList.addAll(data.getList());
                if (!isGridMode) {
                    showGuessGrid();
                } else {
                    showGuessList();
                }
            } else {
                // With no data on a first goods page, the guess list is still shown, with its
                // header and no rows.
                if (goodsListRequest.getPage() == 1) {
                    showGuessList();
                }
            }
            refreshGuess.finishRefresh();
            if (data == null) {
                return;
            }
            int total = data.getTotal();
            int page = guessRequest.getPage();
            // This test uses <= and also runs on page 1. With pageSize 10, total 20 ends at page
            // 2, and total 8 on page 1 turns load more off.
            if (total <= guessRequest.getPageSize() * page) {
                if (guessRequest.getPage() == 1) {
                    refreshGuess.setEnableLoadMore(false);
                }
                refreshGuess.finishLoadMoreWithNoMoreData();
            } else {
                refreshGuess.finishLoadMore();
            }
        });

    }

    public final void initData() {
        // The status view is hidden only for first-page loads. A first page starts paging anew, so
        // a no-more-data mark left by the last list (a tag or filter chosen after its end) goes.
        if (goodsListRequest.getPage() == 1) {
            findViewById(R.id.view_common_activity_business_error).setVisibility(View.GONE);
            refreshGoods.resetNoMoreData();
        }
        // A failed load-more keeps the goods shown and steps the page back, so the next scroll
        // asks for it again. Any other failure hides the goods list and shows the empty layout
        // and guess area; guessRequest is prepared here, but no guess load is started.
        goodsListViewModel.loadGoodsList(goodsListRequest, (throwable, code, msg) -> {
            hideCommonLoading();
            if (isLoadingMore) {//加载更多失败时保留已加载的商品
                // For example, a failed page 3 sets the page back to 2, and the next scroll asks
                // for 3 again.
                goodsListRequest.setPage(goodsListRequest.getPage() - 1);
                refreshGoods.finishLoadMore(false);
                showMessage(msg);
                return;
            }
            // The empty layout is hidden first, so the visibility check below passes and the empty
            // layout and guess area are shown.
            refreshGoods.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            showMessage(msg);
            refreshGoods.finishRefresh();
            isGuessShown = true;
            if (emptyLayout.getVisibility() != View.VISIBLE) { // 显示空布局
                refreshGoods.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                refreshGuess.setVisibility(View.VISIBLE);
            }
            if (guessRequest == null) {
                guessRequest = new ReqGoodsListGuessForm();
                guessRequest.setPageSize(10);
                guessRequest.setPage(1);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_activity_goods_list;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        return null;
    }

    @Override
    public int getTitleResId() {
        return R.string.goods_list_header;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the search screen opened with code 1. A null result intent is
        // ignored.
        if (requestCode == 1 && data != null) {
            // 搜索页返回
            String keyWord = data.getStringExtra("key_word");
            // Nothing changes when both the old and new keyword are empty. Otherwise every filter
            // is cleared and the list reloads with the new keyword.
            if (TextUtils.isEmpty(this.keyWord) && TextUtils.isEmpty(keyWord)) {
                return;
            }
            this.keyWord = keyWord;
            goodsListRequest.setKeyWord(this.keyWord);
            tvKeyword.setText(this.keyWord);
            // Unchecks the popup's categories, then dismisses and drops the popup, so the next
            // filter tap builds a new one.
            if (filterPopup != null) {
                if (filterPopup.categoryAdapter != null && filterPopup.categoryAdapter.items != null) {
                    for (GoodsFilterListBean.CategoryBean item : filterPopup.categoryAdapter.items) {
                        item.setClicked(false);
                        filterPopup.categoryAdapter.notifyDataChanged();
                    }
                }

                filterPopup.dismiss();
                filterPopup = null;
            }
            goodsListRequest.setStartPrice("");
            goodsListRequest.setEndPrice("");
            RxHelper.setTextColor(this, R.color.colorGrayText, tvFilterText);
            RxHelper.setTextColor(this, R.color.colorGrayText, tvCategory);
            // Unselects every tag and zeroes the matching request flags.
            for (GoodsListTagBean item : tagList) {
                item.setClicked(false);
            }
            goodsListRequest.setSelfSupport(0);
            goodsListRequest.setNewPro(0);
            goodsListRequest.setFashion(0);
            goodsListRequest.setInStock(0);
            goodsListRequest.setIsStride("");
            tagAdapter.notifyDataSetChanged();
            if (goodsListRequest.getCategoryId() != null) {
                goodsListRequest.getCategoryId().clear();
            }
            refreshGoods.closeHeaderOrFooter();
            refreshGoods.resetNoMoreData();
            refreshGuess.closeHeaderOrFooter();
            refreshGuess.resetNoMoreData();
            // reloadGoods also returns the sort to the default order and loads page 1.
            reloadGoods();

            // Reloads the filter options for the new keyword. The filterListData observer then
            // replaces the tags and the popup options.
            goodsListViewModel.loadGoodsFilterList(goodsListRequest,
                    (throwable, code, msg) -> {

                    });
        }

    }

    @Override
    public void onDestroy() {
        //手动释放
        if(filterPopup!=null){
            filterPopup.dismiss();
            filterPopup  = null;
        }
        if(promotionHeader!=null){
            ViewGroup rootView = promotionHeader.rootView;
            if (rootView != null) {
                rootView.removeAllViews();
                promotionHeader.rootView = null;
            }
            promotionHeader = null;
        }
        if(couponHeader!=null){
            ViewGroup rootView = couponHeader.rootView;
            if (rootView != null) {
                rootView.removeAllViews();
                couponHeader.rootView = null;
            }
            couponHeader = null;
        }
        // Fragments are removed only in modes 1 and 3, and only when this screen holds one.
        if(goodsListMode==1&&privilegeFragment!=null){
            ServiceFactory.removeFragments(getSupportFragmentManager());
        }else if(goodsListMode==3
                &&couponFragment!=null){
            ServiceFactory.removeFragments(getSupportFragmentManager());
        }
        super.onDestroy();
    }

    /**
     * Highlights tvSortNew, the tab that sends saleSort 2, grays the other three tabs and clears
     * the price arrow. That tab and an incoming isSaleSort call it, and it changes no request
     * fields.
     */
    public final void resetSortTabs() {
        //高亮tvSortNew, 其余tab置灰
        RxHelper.setTextColor(this, R.color.colorGrayText, tvSortSale);
        RxHelper.setTextColor(this, R.color.sort_tab_selected_text, tvSortNew);
        RxHelper.setTextColor(this, R.color.colorGrayText, tvPriceSort);
        RxHelper.setTextColor(this, R.color.colorGrayText, tvShopDiscount);
        ivPriceArrow.setImageResource(R.drawable.ic_sort_arrow_none);
    }

    /**
     * 加载优惠券信息
     */
    public final void loadCouponInfo(){
        // Pairs the request with observeCouponData so cart taps in coupon modes reach the SKU
        // dialog. The reply reaches the couponInfoData observer set up in injectEvent.
        ReqMyCouponInfoFrom couponInfoFrom = new ReqMyCouponInfoFrom();
        couponInfoFrom.setMyCouponSeq(myCouponSeq);
        goodsListViewModel.loadMyCouponInfo(couponInfoFrom);//请求优惠券信息
        observeCouponData();//监听商品详情数据
    }

    /**
     * 加载促销活动信息
     */
   public void loadPromotionInfo(){
        // The reply reaches the activityInfoData observer that mode 1 registers in injectEvent.
        ReqPromotionInfoFrom promotionInfoFrom = new ReqPromotionInfoFrom();
        promotionInfoFrom.setPromotionsId(promotionsId);
        promotionInfoFrom.setPromotionsType(promotionsType);
        goodsListViewModel.loadPromotionInfo(promotionInfoFrom);
    }


    /**
     * 展示空状态
     */
    public final void showEmptyState() {
       // Mode 0 switches to the guess-you-like area and loads its first page. Other modes keep the list
       // visible but empty it, add an empty-state footer, disable the layout toggle, and still
       // make sure the mode fragment is present.
       if(goodsListMode==0){//默认模式
           showCommonLoading();
           isGuessShown = true;
           if (emptyLayout.getVisibility() != View.VISIBLE) {
               refreshGoods.setVisibility(View.GONE);
               emptyLayout.setVisibility(View.VISIBLE);
               refreshGuess.setVisibility(View.VISIBLE);
           }
           if (guessRequest == null) {
               guessRequest = new ReqGoodsListGuessForm();
               guessRequest.setPageSize(10);
           }
           guessRequest.setPage(1);//重新展示时从第一页替换已有的猜你喜欢
           // On success, the guessListData observer hides the loading view and shows the rows.
           goodsListViewModel.loadGuessGoodsList(guessRequest, (throwable, code, msg) -> {
               hideCommonLoading();
               showMessage(msg);
           });
       }else {
           btnToggleView.setEnabled(false);
           refreshGoods.setVisibility(View.VISIBLE);
           goodsList.clear();
           // Inflated without a parent. The show call below first removes older footers, so only
           // one empty footer is present at a time.
           View footerView = LayoutInflater.from(this)
                   .inflate(R.layout.list_item_activity_empty, null);
           TextView tvDesc = footerView.findViewById(R.id.tv_empty_state_desc);
           if(goodsListMode==2){
               tvDesc.setText("哎呀!此优惠券相关商品太抢手,已抢光了,正在补货中,请稍后再试用.给您带来的不便,敬请谅解!");
           }
           if (isGridMode) {
               showGoodsList();
               listAdapter.addFooterView(footerView);
           } else {
               showGoodsGrid();
               gridAdapter.addFooterView(footerView);
           }
           if(goodsListMode==1&&privilegeFragment==null){
               privilegeFragment = new GoodListPivilegeModeFragment();
               privilegeFragment.setPromotion(promotionsType,promotionsId);//传递活动信息
               ServiceFactory.addFragment(getSupportFragmentManager(),privilegeFragment,R.id.layout_content);
           }else if(goodsListMode==3){
               if(couponFragment==null){
                   couponFragment = new GoodsListCouponModeFragment();
               }
               ServiceFactory.replaceFragment(getSupportFragmentManager(), R.id.layout_content, couponFragment, false);
           }
           // Load more stays off until the goods observer next receives rows and turns it back on.
           refreshGoods.setEnableLoadMore(false);

       }
    }

    /**
     * The result of checkAndBuy arrives here and opens the SKU dialog in whichever mode fragment
     * exists. The observer is registered once; later calls, as mode 2's pull-to-refresh makes, add
     * no other.
     */
    public final void observeCouponData(){
        if (goodsDetailViewModel != null) {//已在监听
            return;
        }
        // The same activity-scoped instance that checkAndBuy uses to load detail.
        goodsDetailViewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
        goodsDetailViewModel.goodsDetail.observe(this, (GoodsDetailBean data) -> {
            hideCommonLoading();
            // Whichever mode fragment exists gets the SKU dialog. In mode 0 neither one exists.
            if(privilegeFragment!=null){
                privilegeFragment.showSkuPickDialog(data);
            }
            if(couponFragment!=null){
                couponFragment.showSkuPickDialog(data);
            }
        });
    }

    /**
     * The goods list and grid adapters share this listener, and position indexes goodsList. The
     * cart button rejects sold-out items (isSellOut 1) and otherwise calls checkAndBuy, which acts
     * only once observeCouponData has run. Every other child view opens the goods detail.
     */
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View v1, int position) {
            int id = v1.getId();
            if(id== R.id.btn_shopping_cart){
                GoodsListBean.ListBean bean = goodsList.get(position);
                if (bean.getIsSellOut() == 1) {//已售罄状态
                    showMessage("该商品已售罄");
                } else {
                    checkAndBuy(GoodsListActivity.this, bean);
                }
            }else if(id== R.id.ll_goods_grid_item){
                openGoodsDetail(goodsList.get(position));
            }
            else {
                openGoodsDetail(goodsList.get(position));
            }
        }
    };

    /**
     * Scrolls to the top for page 1. If no grid adapter exists, builds a two-column one over
     * goodsList and attaches the current mode's header. Then removes footers and redraws. With an
     * adapter already present it only refreshes.
     */
    public final void showGoodsGrid() {
        if (goodsListRequest != null && goodsListRequest.getPage() == 1) {
            rvGoods.smoothScrollToPosition(0);
        }
        if (gridAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            rvGoods.setLayoutManager(layoutManager);
            gridAdapter = new GoodsGridAdapter(
                    R.layout.list_item_goods_grid2, goodsList,goodsListMode);
            rvGoods.setAdapter(gridAdapter);

            // The grid attaches the coupon header in modes 2 and 3 and the promotion header in
            // mode 1, as the list does.
            if(goodsListMode==2||goodsListMode==3){
                if(couponHeader!=null){
                    gridAdapter.addHeaderView(couponHeader.detachView());
                }
            }else if(goodsListMode==1){
                if(promotionHeader!=null){
                    gridAdapter.addHeaderView(promotionHeader.detachView());
                }


            }
            gridAdapter.setOnItemChildClickListener(itemChildClickListener);
        }
        gridAdapter.removeAllFooterView();
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the guess grid once, with mode 0 and a guess-like header whose footer line is hidden
     * while page 1 has no rows. guessRequest must already exist. Item taps open the detail for the
     * guessList row.
     */
    public final void showGuessGrid() {
        if (gridGuessAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            rvGuess.setLayoutManager(layoutManager);
            gridGuessAdapter = new GoodsGridAdapter(
                    R.layout.list_item_goods_grid2, guessList,0);
            rvGuess.setAdapter(gridGuessAdapter);
            View headerView = View.inflate(this, R.layout.list_item_goods_guess_like, null);
            View footerLine = headerView.findViewById(R.id.view_footer_line);
            if (guessRequest.getPage() == 1 && guessList.size() == 0) {
                footerLine.setVisibility(View.GONE);
            }
            gridGuessAdapter.addHeaderView(headerView);
            gridGuessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View v, int position) {
                    openGoodsDetail(guessList.get(position));
                }
            });
        }
        gridGuessAdapter.notifyDataSetChanged();
    }

    /**
     * The linear counterpart of showGuessGrid, over the same guessList and with the same header
     * rule.
     */
    public final void showGuessList() {
        if (listGuessAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGuess.setLayoutManager(layoutManager);
            listGuessAdapter = new GoodsListAdapter(
                    R.layout.list_item_goods_list, guessList,0);
            rvGuess.setAdapter(listGuessAdapter);
            View headerView = View.inflate(this, R.layout.list_item_goods_guess_like, null);
            View footerLine = headerView.findViewById(R.id.view_footer_line);
            if (guessRequest.getPage() == 1 && guessList.size() == 0) {
                footerLine.setVisibility(View.GONE);
            }
            listGuessAdapter.addHeaderView(headerView);
            listGuessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View v, int position) {
                    openGoodsDetail(guessList.get(position));
                }
            });
        }
        listGuessAdapter.notifyDataSetChanged();
    }

    /**
     * The linear counterpart of showGoodsGrid. Page 1 scrolls to the top, the adapter is built
     * once with the current mode's header, and footers are removed before the redraw.
     */
    public final void showGoodsList() {
        if (goodsListRequest != null && goodsListRequest.getPage() == 1) {
            rvGoods.smoothScrollToPosition(0);
        }
        if (listAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGoods.setLayoutManager(layoutManager);
            listAdapter = new GoodsListAdapter(
                    R.layout.list_item_goods_list, goodsList,goodsListMode);
            rvGoods.setAdapter(listAdapter);
            switch (goodsListMode){
                case 2:
                case 3:
                    if(couponHeader!=null){
                        listAdapter.addHeaderView(couponHeader.detachView());
                    }
                    break;
                case 1:
                    if(promotionHeader!=null){
                        listAdapter.addHeaderView(promotionHeader.detachView());
                    }
                    break;
                default:
                    break;
            }
            listAdapter.setOnItemChildClickListener(itemChildClickListener);
        }
        listAdapter.removeAllFooterView();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Returns to the default order: every sort field is 0, with page 1, pageSize 10 and the
     * parent category from the intent. The keyword, tags, categories and price range are kept.
     */
    public final void reloadGoods() {
        // Highlights tvSortSale, the default-order tab, and grays the rest.
        RxHelper.setTextColor(this, R.color.sort_tab_selected_text, tvSortSale);
        RxHelper.setTextColor(this, R.color.colorGrayText, tvSortNew);
        RxHelper.setTextColor(this, R.color.colorGrayText, tvPriceSort);
        RxHelper.setTextColor(this, R.color.colorGrayText, tvShopDiscount);
        ivPriceArrow.setImageResource(R.drawable.ic_sort_arrow_none);


        goodsListRequest.setPage(1);
        goodsListRequest.setPageSize(10);
        goodsListRequest.setSaleSort(0);
        goodsListRequest.setPriceSort(0);
        goodsListRequest.setpCategoryId(pCategoryId);
        goodsListRequest.setShopDiscount(0);
        // Replaces the rows from page 1, with the list hidden behind the loading view.
        isLoadingMore = false;
        refreshGoods.setVisibility(View.GONE);
        showCommonLoading();
        initData();
    }

    /**
     * Loads goods detail for the row's spu and sku with the promotion id and type. The goodsDetail
     * observer hides the loading view and opens the SKU dialog in the mode fragment. Without
     * goodsDetailViewModel nothing happens and no loading view appears.
     */
    public static void checkAndBuy(GoodsListActivity activity, GoodsListBean.ListBean data) {
        if(activity.goodsDetailViewModel!=null){
            activity.showCommonLoading();
            ReqGoodsDetailForm form = new ReqGoodsDetailForm();
            form.setSpuId(data.getSpuId());
            form.setSkuId(data.getSkuId());
            //促销活动ID及类型
            form.setActivityId(activity.promotionsId);
            form.setActivityType(activity.promotionsType);
            activity.goodsDetailViewModel.loadGoodsDetail(form, (throwable, code, msg) -> {
                activity.hideCommonLoading();
                activity.showMessage(msg);
            });
        }
    }

    /**
     * Opens the detail screen for the row's spu and sku ids.
     */
    public final void openGoodsDetail(GoodsListBean.ListBean data) {
        GoodsDetailActivity.navigateToGoodsDetail(data.getSpuId(), data.getSkuId());
    }


}
