/*
 * Lists goods for the category id passed by the router, with sort tabs and a filter popup that all
 * rewrite one shared ReqGoodsListFrom and reload from page 1. initView builds the request before
 * the base class calls observeViewModel and loadData, which both send it, so that order must hold.
 * Each sort tab turns its own label red and the others to the normal color, zeroes the flags
 * through resetSortParams, then sets its own flag. The filter popup's callback compares the new
 * categories and price range with those already in the request and reloads only when they differ.
 * Filter categories come from GoodsListViewModel and are kept in filterData for the popup.
 */
package com.telrozo.hanwei.business.brand.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsFilterListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListFrom;

import app.goods.list.filter.FilterPopupWindow;
import app.goods.list.viewmodel.GoodsListViewModel;
import common.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:品牌商品列表
 */
@Route(path = "/view/goodsHanWei")
public class HanWeiGoodsListActivity extends BrandListBaseActivity {
    /**
     * Parent category id from the router extra p_category_id. It is copied into the request once
     * in initView, so later changes to this field are not sent.
     */
    @Autowired(name = "p_category_id")
    public int categoryId;
    //默认排序
    public TextView defaultSortText;
    //销量优先
    public TextView salesSortText;
    //价格排序
    public RelativeLayout priceSortLayout;
    public TextView priceSortText;
    //升序 降序 箭头
    public ImageView priceSortArrow;
    //折扣
    public TextView discountText;
    //筛选
    public RelativeLayout filterLayout;
    public TextView filterLabel;
    public TextView priceFilterText;

    /**
     * Last non-null filter list, handed to the popup each time it opens.
     */
    public GoodsFilterListBean filterData;
    public FilterPopupWindow filterPopup;
    public ReqGoodsListFrom request;
    //当前价格升序
    public boolean priceAscending = true;

    public GoodsListViewModel goodsViewModel;

    @Override
    public void initView() {
        super.initView();
        topImage.setImageResource(R.drawable.han_wei_goods);
        request = new ReqGoodsListFrom();
        request.setPage(page);
        request.setPageSize(10);
        request.setpCategoryId(categoryId);
        // Starts as an empty mutable list, which the filter callback clears and refills in place.
        ArrayList<Integer> categoryList = new ArrayList<>();
        request.setCategoryId(categoryList);
        filterBar.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        defaultSortText = findViewById(R.id.txt_default_sort);
        salesSortText = findViewById(R.id.txt_sales_sort);
        priceSortLayout = findViewById(R.id.layout_price_sort);
        priceSortText = findViewById(R.id.txt_price_sort);
        priceSortArrow = findViewById(R.id.img_sort_arrow);
        // Same view id as the base countText, so the discount tab is also hidden for user levels 2
        // and below.
        discountText = findViewById(R.id.img_s_count);
        filterLayout = findViewById(R.id.layout_filter);
        filterLabel = findViewById(R.id.txt_filter);
        priceFilterText = findViewById(R.id.txt_screen_price);
        defaultSortText.setOnClickListener(v -> {
            // Resetting the direction makes the next price tap sort ascending again.
            priceAscending = true;
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.old_red, defaultSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, salesSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, priceSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, discountText);
            priceSortArrow.setImageResource(R.drawable.ic_new_default);
            page = 1;
            request.setPage(page);
            resetSortParams();
            loadData();
        });

        discountText.setOnClickListener(v -> {
            page = 1;
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, defaultSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, salesSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, priceSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.old_red, discountText);
            priceSortArrow.setImageResource(R.drawable.ic_new_default);
            request.setPage(page);
            resetSortParams();
            // Set after resetSortParams, which would otherwise zero it; the sales tab keeps the
            // same order for setSaleSort(2).
            request.setShopDiscount(1);
            loadData();
        });

        priceSortLayout.setOnClickListener(v -> {
            page = 1;
            request.setPage(page);
            resetSortParams();
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, defaultSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, salesSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.old_red, priceSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, discountText);
            // Taps alternate: the first tap sends price sort 1 with the up arrow, the second sends
            // 2 with the down arrow, and so on.
            if (priceAscending) {
                request.setPriceSort(1);
                priceSortArrow.setImageResource(R.drawable.ic_goods_up);
            } else {
                request.setPriceSort(2);
                priceSortArrow.setImageResource(R.drawable.ic_goods_down);
            }

            priceAscending = !priceAscending;
            loadData();
        });

        salesSortText.setOnClickListener(v -> {
            page = 1;
            request.setPage(page);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, defaultSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.old_red, salesSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, priceSortText);
            RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, discountText);
            priceSortArrow.setImageResource(R.drawable.ic_new_default);
            resetSortParams();
            request.setSaleSort(2);
            loadData();
        });

        //筛选条件
        filterLayout.setOnClickListener((v) -> {
            // The two-argument getColor exists from API 23, so older devices go through RxHelper
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                filterLabel.setTextColor(getResources().getColor(R.color.saddle_brown, null));
                priceFilterText.setTextColor(getResources().getColor(R.color.saddle_brown, null));
            } else {
                RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.saddle_brown, filterLabel);
                RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.saddle_brown, priceFilterText);
            }
            // The popup and its callback are created once and reused on later taps.
            if (filterPopup == null) {
                filterPopup = new FilterPopupWindow(this, (categories, startPrice, endPrice, reset) -> {
                    // Reset clears the categories and both prices and reloads from page 1, leaving
                    // the sort flags as they are.
                    if (reset) {
                        request.getCategoryId().clear();
                        request.setStartPrice("");
                        request.setEndPrice("");
                        page = 1;
                        loadData();
                    } else {
                        boolean isChange;
                        // There is no change when neither the new selection nor the request holds
                        // any prices or categories.
                        if (TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(request.getStartPrice())
                                && TextUtils.isEmpty(endPrice) && TextUtils.isEmpty(request.getEndPrice())
                                && categories.size() == 0 && request.getCategoryId().size() == 0) {
                            isChange = false;
                        } else {
                            List<Integer> arrId = new ArrayList<>();
                            for (GoodsFilterListBean.CategoryBean category : categories) {
                                arrId.add(category.getId());
                            }
                            // The ids are compared both ways with containsAll, so order and
                            // repeats don't count. For example, request [3, 5] and selection [5,
                            // 3] with the same prices gives no change and no reload.
                            if (TextUtils.equals(startPrice, request.getStartPrice())
                                    && TextUtils.equals(endPrice, request.getEndPrice())
                                    && request.getCategoryId().containsAll(arrId)
                                    && arrId.containsAll(request.getCategoryId())) {
                                isChange = false;
                            } else {
                                isChange = true;
                            }
                        }
                        if (isChange) {
                            // 清空重新赋值
                            request.getCategoryId().clear();
                            for (GoodsFilterListBean.CategoryBean category : categories) {
                                request.getCategoryId().add(category.getId());
                            }
                            page = 1;
                            request.setPage(page);
                            request.setStartPrice(startPrice);
                            request.setEndPrice(endPrice);
                            loadData();
                        }
                    }
                });
            }
            filterPopup.setFocusable(true);
            // Refreshed with the latest filterData on each open, since the filter list may arrive
            // after the popup was built.
            filterPopup.updateCategories(filterData);
            filterPopup.showAsDropDown(filterBar);
            // On dismiss, the labels go back to the normal color only when the popup reports no
            // active filter; otherwise they stay highlighted.
            filterPopup.setOnDismissListener(() -> {
                if (!filterPopup.hasActiveFilter()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        filterLabel.setTextColor(getResources().getColor(R.color.home_text_color, null));
                        priceFilterText.setTextColor(getResources().getColor(R.color.home_text_color, null));
                    } else {
                        RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, filterLabel);
                        RxHelper.setTextColor(HanWeiGoodsListActivity.this, R.color.home_text_color, priceFilterText);
                    }
                }
            });
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        goodsViewModel = ViewModelProviders.of(this
        ).get(GoodsListViewModel.class);
        // Null results are ignored, so the last filter list stays available.
        goodsViewModel.filterListData.observe(this, listData -> {
            if (listData != null) {
                filterData = listData;
            }
        });
        // Filter options are requested once, with the request as built in initView; the error
        // callback does nothing.
        goodsViewModel.loadGoodsFilterList(request, (throwable, code, message) -> {
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.title_goods_list;
    }

    @Override
    public void loadData() {
        boolean refresh = page == 1;
        // Copies page into the request on every call, so a load-more that follows the base
        // observer's increment asks for the next page.
        request.setPage(page);
        if (refresh) {
            showCommonLoading();
        }
        // On failure, a first load only hides the overlay, while a later page marks load-more as
        // failed.
        viewModel.loadGoodsList(request, (throwable, code, message) -> {
            if (refresh) {
                hideCommonLoading();
            } else {
                goodsAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Zeroes all seven flag fields but leaves the categories and the price range, so filter
     * choices survive a change of sort tab.
     */
    public final void resetSortParams() {
        request.setSaleSort(0);
        request.setPriceSort(0);
        request.setShopDiscount(0);
        request.setSelfSupport(0);
        request.setNewPro(0);
        request.setFashion(0);
        request.setInStock(0);
    }

}
