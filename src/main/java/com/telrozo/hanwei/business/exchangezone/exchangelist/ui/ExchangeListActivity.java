/*
 * Shows the exchange-zone goods page by page, together with the totals of the exchange list.
 * initContent wires the views, subscribes observers to three view models and then asks for the
 * first page; replies reach the screen only through those observers. A row's exchange button asks
 * for the goods detail, and the detail observer opens showSkuPicker. A quantity picked there
 * clears needRefresh and asks the exchange list for its totals again. pageNo, rank and needRefresh
 * are public fields shared with the observer classes, which are built with this activity.
 */
package com.telrozo.hanwei.business.exchangezone.exchangelist.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangelist.model.ExchangeListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqGoodsDetailForm;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;

import app.beldavo.viewmodel.CartViewModel;
import app.exchange.observer.BeldaVoListObserver;
import app.exchange.observer.ExchangeListAdapterListener;
import app.exchange.observer.ExchangeListLoadMoreListener;
import app.exchange.observer.ExchangeListObserver;
import app.exchange.observer.GoodsDetailObserver;
import app.exchange.viewmodel.ExchangeListViewModel;
import app.goods.detail.viewmodel2.GoodsDetailViewModel;
import app.loadmore.PrimaryLoadMoreView;

/**
 * 兑换专区: the exchange goods, twenty a page, with how many goods the exchange list holds and
 * their price; an exchange button adds a goods through the SKU picker, and the list opens the
 * exchange list (BeldaVoListActivity).
 */
@Route(path = "/view/exChangeList")
public class ExchangeListActivity extends BaseActivity {

    /**
     * Public so the observer and listener classes built with this activity can reach the view
     * models, views and adapter.
     */
    public ExchangeListViewModel viewModel;
    public CartViewModel cartViewModel;
    public GoodsDetailViewModel goodsViewModel;
    public ExchangeListAdapter exchangeAdapter;
    public RecyclerView recyclerView;
    public AppBarLayout appBarLayout;
    public TextView totalNumText;
    public TextView totalPriceText;
    public SkuPickDialog skuPickDialog;
    /** The page the next request asks for; ExchangeListObserver advances it. */
    public int pageNo = 1;
    /**
     * Passed unchanged in every page request; nothing in this class changes it from 0.
     */
    public int rank;
    /** Whether the list's reply also sets the totals (the exchange list's own reply does it otherwise). */
    public boolean needRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.exchange_list_title;
    }

    @Override
    public void initContent() {
        appBarLayout = findViewById(R.id.exchange_list_app_bar);
        recyclerView = findViewById(R.id.exchange_list_recycler);
        totalNumText = findViewById(R.id.exchange_list_total_num);
        totalPriceText = findViewById(R.id.exchange_list_total_price);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        exchangeAdapter = new ExchangeListAdapter(new ExchangeListAdapterListener(this));
        exchangeAdapter.setLoadMoreView(new PrimaryLoadMoreView());
        recyclerView.setAdapter(exchangeAdapter);
        // Load more is attached after the adapter is set, with the same recyclerView the list
        // scrolls in.
        exchangeAdapter.setOnLoadMoreListener(new ExchangeListLoadMoreListener(this), recyclerView);
        // Opens the exchange list; when the user comes back, onRestart asks for the totals again.
        findViewById(R.id.exchange_list_go_cart).setOnClickListener(v -> startActivity(new Intent(this, BeldaVoListActivity.class)));

        viewModel = ViewModelProviders.of(this).get(ExchangeListViewModel.class);
        // The observers are tied to this activity's lifecycle and subscribe before the first
        // request below is sent.
        viewModel.exchangeListLiveData.observe(this, new ExchangeListObserver(this));
        cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        cartViewModel.beldaVoList.observe(this, new BeldaVoListObserver(this));
        goodsViewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
        goodsViewModel.goodsDetail.observe(this, new GoodsDetailObserver(this));
        // If the first request fails, onRequestError hides this loading view.
        showCommonLoading();
        reloadList(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from the exchange list: its lines may have changed.
        cartViewModel.selectionMapOf(this::onRequestError);
    }

    public static void reloadList(ExchangeListActivity activity) {
        // The page is captured before the request, so the error handler judges the page that
        // failed, not whatever pageNo has become by then. When page 1 fails, only the message is
        // shown. When page 2 or later fails, the adapter's load-more footer also switches to its
        // failed state.
        final int page = activity.pageNo;
        activity.viewModel.loadExchangeList(page, activity.rank, (e, code, msg) -> {
            activity.onRequestError(e, code, msg);
            if (page > 1) {
                activity.exchangeAdapter.loadMoreFail();
            }
        });
    }

    public static void showTotals(ExchangeListActivity activity, String num, String price) {
        // An empty or null num shows 0, and an empty or null price shows 0.00; for example,
        // showTotals(a, "", null) shows 0 and 0.00.
        activity.totalNumText.setText(activity.getString(R.string.goods_detail_exchange_option_selected, TextUtils.isEmpty(num) ? "0" : num));
        activity.totalPriceText.setText(activity.getString(R.string.exchange_cart_total, TextUtils.isEmpty(price) ? "0.00" : price));
    }

    /**
     * Every request failure in this screen ends here: the loading view is hidden first, then msg
     * is shown.
     */
    public void onRequestError(Throwable e, int code, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    /** Asks for the goods of item in exchange mode; GoodsDetailObserver then opens the SKU picker. */
    public void loadGoodsDetail(ExchangeListBean.ListBean item) {
        ReqGoodsDetailForm form = new ReqGoodsDetailForm();
        form.setSpuId(item.getSpuId());
        form.setSkuId(item.getSkuId());
        form.setActivityType(item.getActivityType());
        form.setActivityId(item.getActivityId());
        form.setMustActivity("1");
        // The loading view stays up until the detail answer arrives or onRequestError runs.
        showCommonLoading();
        goodsViewModel.loadGoodsDetail(form, this::onRequestError);
    }

    public void openGoodsDetail(ExchangeListBean.ListBean item) {
        // activityId is narrowed from long to int for the detail route.
        GoodsDetailActivity.navigateToActivityDetail(item.getActivityType(), item.getSpuId(), item.getSkuId(), (int) item.getActivityId());
    }

    /** The picker adds the chosen sku to the exchange list; then the totals are asked again. */
    public void showSkuPicker(GoodsDetailBean goodsBean) {
        // Each call builds a new dialog and keeps it in skuPickDialog, replacing any earlier
        // reference.
        skuPickDialog = new SkuPickDialog();
        skuPickDialog.setGoodsDetail(goodsBean);
        skuPickDialog.setDeliveryMode(-1);
        skuPickDialog.setQuickAdd(true);
        // The picked qty itself is not used. needRefresh is cleared before the exchange list is
        // asked again, so its reply sets the totals; nothing in this class sets it back to true.
        skuPickDialog.setQtyCallback(qty -> {
            needRefresh = false;
            cartViewModel.selectionMapOf(this::onRequestError);
        });
        skuPickDialog.show(getSupportFragmentManager(), "exchange_sku_picker");
    }
}
