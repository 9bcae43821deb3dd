/*
 * Shows one shopping-cart list, chosen by a page argument, and drives every cart action through a
 * ShoppingCartViewModel. Each user action (ticking a row, changing a quantity, select-all,
 * favorite, delete, checkout) starts a view-model request with an inline error callback. Results
 * come back through LiveData observers registered in initContentView; most of them reload the
 * cart, and the reloaded list reaches bindCart, which redraws the adapter and the bottom bar. The
 * fields cartBean, groupIndex/itemIndex/subIndex, newCount, pendingId, actionPending and
 * skipDeleteToast carry the context of the last request into those observers, so they must be set
 * before the request starts.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.model.BaseBean;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartListForm;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartCancelBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartDeleteBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartEventBusBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartGoodsBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartSelectedBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartUpdateCountBean;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;
import app.shoppingcart.viewmodel.ShoppingCartViewModel;

/**
 * Expects to be hosted as a child of ShoppingCartFragment, because initContentView casts
 * getParentFragment to that type to read fromType.
 */
public class ShoppingCarFragment extends BaseFragment implements View.OnClickListener {
    // 257: normal mode, 258: edit mode
    public int displayMode = 257;

    /**
     * Stores the page number under the same key that getLayoutId reads: "2" selects the point
     * layout, "3" the sub layout, and any other value the default cart layout.
     */
    public static ShoppingCarFragment newInstance(String fragmentPageNo) {
        ShoppingCarFragment fragment = new ShoppingCarFragment();
        Bundle data = new Bundle();
        data.putString("shopping_car_list_type_key", fragmentPageNo);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Called with ("2", 0) when the cart has valid items, ("1", 1) when it has none, and ("",
     * mode) whenever setDisplayMode switches modes.
     */
    public interface CartStateListener {
        void onStateChanged(String status, int mode);
    }

    /**
     * Must match the literal key used in newInstance.
     */
    private static final String SHOPPING_CAR_CART_TYPE_KEY = "shopping_car_list_type_key";

    /**
     * Copied from the parent's fromType and passed to the adapter.
     */
    public int adapterMode;

    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public RelativeLayout bottomLayout;
    public LinearLayout normalLayout;
    public IconFontTextView chooseAllView;
    public ShoppingCartAdapter adapter;
    public CartStateListener stateListener;
    public TextView markView;
    public TextView couponView;
    public TextView checkView;
    public TextView couponPriceView;
    public LinearLayout editLayout;
    public TextView favoriteView;
    public TextView deleteView;
    public ShoppingCartViewModel viewModel;
    /**
     * The list delivered last by cartListResult. It is null until the first load, and the id
     * collectors and isAllSelected all walk it.
     */
    public ShoppingCartListBean cartBean;
    /**
     * Holds "2", "3" or another page number. Checkout parses it with Integer.parseInt, so it must
     * be numeric.
     */
    public String cartType;
    /**
     * Comma-separated cart sequences that the collect observer deletes once favoriting succeeds.
     */
    public String pendingId;
    /**
     * The check icon of the row tapped last. The select and cancel observers recolor it for
     * single-row actions.
     */
    public IconFontTextView statusText;
    public int newCount;
    /**
     * Position of the row being changed, set before its request so that the observers can patch
     * that row in cartBean. A groupIndex of -1 marks select-all and makes the select and cancel
     * observers reload the whole cart.
     */
    public int groupIndex = -1;
    public int itemIndex = -1;
    public int subIndex = -1;
    /**
     * True for select-all requests and false for single-row ones, so that select-all results leave
     * statusText alone.
     */
    public boolean actionPending;
    /**
     * bindCart sets 513 when every valid item is selected and 514 otherwise. The choose-all click
     * reads it to decide between cancelling and selecting.
     */
    public int actionType;
    /**
     * Set by the collect observer so that the delete which follows a favorite does not show a
     * second toast. The delete observer resets it.
     */
    public boolean skipDeleteToast;
    public GoodsRecommendFragment recommendFragment;
    /**
     * Set by pull-to-refresh so that the next refreshCart skips the loading overlay. refreshCart
     * clears it again.
     */
    public boolean isPullRefresh = false;
    /**
     * Sent with the order-confirm request. It is filled from preferences only when the user is
     * logged in, and otherwise keeps "" and 0.
     */
    public String actingId = "";
    public int actingType = 0;
    public FragmentTransaction transaction;

    @Override
    public int getLayoutId() {
        // Runs before initContentView and is where cartType gets set. For example, an argument of
        // "3" makes this return the sub-list layout.
        Bundle bd;
        if (getArguments() != null) {
            bd = getArguments();
            this.cartType = bd.getString(ShoppingCarFragment.SHOPPING_CAR_CART_TYPE_KEY);
        }
        if (this.cartType.equals("2")) {
            return R.layout.fragment_point_list;
        }
        if (this.cartType.equals("3")) {
            return R.layout.fragment_sub_list;
        }
        return R.layout.fragment_shopping_car_list;
    }

    @Override
    public void initContentView(View view) {
        // Pads the root view by the status-bar height.
        StatusBarUtils.setStatusBarPadding(this.activity, (ViewGroup) view, -1);
        // Scoped to this fragment, so the view model and its LiveData last as long as the fragment
        // does.
        this.viewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);
        this.bottomLayout = view.findViewById(R.id.cl_bottom);
        this.chooseAllView = view.findViewById(R.id.tv_choose_all);
        this.normalLayout = view.findViewById(R.id.ll_normal_cl);
        this.markView = view.findViewById(R.id.tv_mark);
        this.couponView = view.findViewById(R.id.tv_coupon);
        this.couponPriceView = view.findViewById(R.id.tv_coupon_price);
        this.checkView = view.findViewById(R.id.tv_check);
        this.editLayout = view.findViewById(R.id.ll_edit_room);
        this.favoriteView = view.findViewById(R.id.tv_favorite);
        this.deleteView = view.findViewById(R.id.tv_delete);
        // All four bottom-bar views route to onClick, which dispatches on view id.
        this.chooseAllView.setOnClickListener(this);
        this.checkView.setOnClickListener(this);
        this.favoriteView.setOnClickListener(this);
        this.deleteView.setOnClickListener(this);
        this.smartRefreshLayout = view.findViewById(R.id.pg_cart);
        this.recyclerView = view.findViewById(R.id.rv_shopping_car_list);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The host's FROM_KEY: 1 (outside the main screen) makes the empty cart's button open the main screen.
        this.adapterMode = ((ShoppingCartFragment) getParentFragment()).fromType;
        this.adapter = new ShoppingCartAdapter(this.activity, this.adapterMode, this.cartType);
        this.recyclerView.setAdapter(this.adapter);
        // The flag is set before refreshCart so that the overlay is skipped. The spinner is
        // finished at once and does not wait for the data.
        this.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ShoppingCarFragment.this.isPullRefresh = true;
                ShoppingCarFragment.this.refreshCart();
                refreshLayout.finishRefresh();
            }
        });
        this.smartRefreshLayout.setEnableLoadMore(true);
        // Loading more pages the recommendation fragment that bindCart attaches below the cart,
        // not the cart list itself.
        this.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ShoppingCarFragment.this.recommendFragment.loadNextPage();
                // When the recommendation list reports no more pages, the footer switches to its
                // no-more-data state.
                if (ShoppingCarFragment.this.recommendFragment.hasMore()) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // cartBean is stored before bindCart runs, because bindCart, isAllSelected and the id
        // collectors read the field rather than the argument.
        this.viewModel.cartListResult.observe(this, new Observer<ShoppingCartListBean>() {
            @Override
            public void onChanged(@Nullable ShoppingCartListBean cartList) {
                ShoppingCarFragment.this.cartBean = cartList;
                ShoppingCarFragment.this.hideCommonLoading();
                ShoppingCarFragment.this.showPriceSummary(cartList.getExchangeScore(), cartList.getCurrentPrice(), cartList.getNum(), cartList.getTotalWorthVal(), cartList.getCouponPrice());
                ShoppingCarFragment.this.bindCart(cartList);
            }
        });
        // Patches cartBean in place through applyCountUpdate, using the count and row indices
        // saved before the request. The list is not re-bound here.
        this.viewModel.updateCountResult.observe(this, new Observer<ShoppingCartUpdateCountBean>() {
            @Override
            public void onChanged(@Nullable ShoppingCartUpdateCountBean update) {
                ShoppingCarFragment.this.hideCommonLoading();
                ShoppingCarFragment.this.viewModel.applyCountUpdate(ShoppingCarFragment.this.cartBean, update, ShoppingCarFragment.this.newCount, ShoppingCarFragment.this.groupIndex, ShoppingCarFragment.this.itemIndex, ShoppingCarFragment.this.subIndex);
            }
        });
        // The toast is shown only when skipDeleteToast is unset, and the flag is cleared
        // afterwards. The item count returned by the server is posted on the event bus, and then
        // the cart is reloaded.
        this.viewModel.deleteResult.observe(this, new Observer<ShoppingCartDeleteBean>() {
            @Override
            public void onChanged(@Nullable ShoppingCartDeleteBean result) {
                ShoppingCarFragment.this.hideCommonLoading();
                if (!ShoppingCarFragment.this.skipDeleteToast) {
                    ShoppingCarFragment.this.showCommonToast(ShoppingCarFragment.this.getString(R.string.shopping_car_commit_success), ShoppingCarFragment.this.getString(R.string.shopping_car_commit_error));
                }
                ShoppingCarFragment.this.skipDeleteToast = false;
                ShoppingCartEventBusBean shoppingCartEventBus = new ShoppingCartEventBusBean();
                shoppingCartEventBus.setNum(result.getNum());
                // Other subscribers to this bus key receive the new cart count.
                LiveEventBus.get().with("shopping_cart_event_bus_key").post(shoppingCartEventBus);
                ShoppingCarFragment.this.refreshCart();
            }
        });
        // Re-enables choose-all and updates the tapped row's icon only for single-row actions. It
        // then marks the selection "1" in cartBean, shows the new totals, and reloads everything
        // after a select-all, which is marked by groupIndex below zero.
        this.viewModel.selectResult.observe(this, new Observer<ShoppingCartSelectedBean>() {
            @Override
            public void onChanged(@Nullable ShoppingCartSelectedBean result) {
                ShoppingCarFragment.this.chooseAllView.setEnabled(true);
                ShoppingCarFragment.this.hideCommonLoading();
                if (!ShoppingCarFragment.this.actionPending) {
                    ShoppingCarFragment.this.statusText.setText(ShoppingCarFragment.this.activity.getString(R.string.shopping_car_cancel));
                    ShoppingCarFragment.this.statusText.setTextColor(ContextCompat.getColor(ShoppingCarFragment.this.activity, R.color.shopping_cart_color));
                }
                ShoppingCarFragment.this.viewModel.updateSelection(ShoppingCarFragment.this.cartBean, result, null, "1", ShoppingCarFragment.this.groupIndex, ShoppingCarFragment.this.itemIndex, ShoppingCarFragment.this.subIndex, "select");
                ShoppingCarFragment.this.showPriceSummary(result.getExchangeScore(), result.getCurrentPrice(), result.getNum(), result.getTotalWorthVal(), result.getCouponPrice());
                if (ShoppingCarFragment.this.groupIndex < 0) {
                    ShoppingCarFragment.this.refreshCart();
                }
            }
        });
        // Mirrors the select observer for deselection: it marks "0", restores the unticked icon
        // and color, and reloads after a select-all.
        this.viewModel.cancelResult.observe(this, new Observer<ShoppingCartCancelBean>() {
            @Override
            public void onChanged(@Nullable ShoppingCartCancelBean result) {
                ShoppingCarFragment.this.chooseAllView.setEnabled(true);
                ShoppingCarFragment.this.hideCommonLoading();
                if (!ShoppingCarFragment.this.actionPending) {
                    ShoppingCarFragment.this.statusText.setText(ShoppingCarFragment.this.activity.getString(R.string.shopping_car_select));
                    ShoppingCarFragment.this.statusText.setTextColor(ContextCompat.getColor(ShoppingCarFragment.this.activity, R.color.sign_text_color));
                }
                ShoppingCarFragment.this.viewModel.updateSelection(ShoppingCarFragment.this.cartBean, null, result, "0", ShoppingCarFragment.this.groupIndex, ShoppingCarFragment.this.itemIndex, ShoppingCarFragment.this.subIndex, "cancel");
                ShoppingCarFragment.this.showPriceSummary(result.getExchangeScore(), result.getCurrentPrice(), result.getNum(), result.getTotalWorthVal(), result.getCouponPrice());
                if (ShoppingCarFragment.this.groupIndex < 0) {
                    ShoppingCarFragment.this.refreshCart();
                }
            }
        });
        // Favoriting is followed by deleting the same rows from the cart. skipDeleteToast keeps
        // the delete step quiet, and pendingId names the rows to remove.
        this.viewModel.collectResult.observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean result) {
                ShoppingCarFragment.this.skipDeleteToast = true;
                ShoppingCarFragment.this.hideCommonLoading();
                ShoppingCarFragment.this.showCommonToast(ShoppingCarFragment.this.getString(R.string.shopping_car_fav_success), ShoppingCarFragment.this.getString(R.string.shopping_car_commit_error));
                ShoppingCarFragment.this.loadPricing(ShoppingCarFragment.this.pendingId);
            }
        });
        // Fires after invalid items are removed and reloads the cart.
        this.viewModel.removeResult.observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean result) {
                ShoppingCarFragment.this.hideCommonLoading();
                ShoppingCarFragment.this.refreshCart();
            }
        });
        // The response body is not read. The confirm-order screen is opened with this cart's type
        // parsed as an int.
        this.viewModel.orderConfirmResult.observe(this, new Observer<OrderConfirmBean>() {
            @Override
            public void onChanged(@Nullable OrderConfirmBean result) {
                ShoppingCarFragment.this.hideCommonLoading();
                ARouter.getInstance().build("/view/confirmOrder").withInt("api_type", 1).withInt("suit_type", 1).withInt("cart_type", Integer.parseInt(ShoppingCarFragment.this.cartType)).navigation();
            }
        });
    }

    /**
     * Requests deletion of the comma-separated cart sequences. Success arrives in the deleteResult
     * observer, which reloads the cart.
     */
    public final void loadPricing(String ids) {
        this.viewModel.deleteItemWithTotal(this.cartType, ids, this::onLoadError);
    }

    /**
     * Shared failure callback: it hides the overlay and shows the server message.
     */
    public void onLoadError(Throwable throwable, int code, String msg) {
        hideCommonLoading();
        showCommonToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_favorite:
                // Favorites every selected SKU, then deletes those cart entries once the collect
                // observer fires.
                processCartOrder(getSelectedCartSeqs(), getSelectedSkuIds());
                return;
            case R.id.tv_choose_all:
                // A groupIndex of -1 marks the request as select-all. The button stays disabled
                // until the matching observer or error callback re-enables it, which blocks double
                // taps.
                this.groupIndex = -1;
                this.chooseAllView.setEnabled(false);
                // 513 means bindCart found everything selected, so this click deselects every
                // valid entry; otherwise it selects them all.
                if (this.actionType == 513) {
                    final String cartSeqs = getAllCartSeqs();
                    this.actionPending = true;
                    this.viewModel.cancelCartItem(this.cartType, cartSeqs, (throwable, code, msg) -> {
                        this.chooseAllView.setEnabled(true);
                        hideCommonLoading();
                        showCommonToast(msg);
                    });
                    return;
                }
                final String cartSeqs2 = getAllCartSeqs();
                this.actionPending = true;
                this.viewModel.selectItem(this.cartType, cartSeqs2, (throwable, code, msg) -> {
                    this.chooseAllView.setEnabled(true);
                    hideCommonLoading();
                    showCommonToast(msg);
                });
                return;
            case R.id.tv_delete:
                // Nothing happens when no entry is selected.
                String selectedIds = getSelectedCartSeqs();
                if (!TextUtils.isEmpty(selectedIds)) {
                    String title;
                    // When the whole cart or a single entry is selected, the title gets an empty
                    // count. Otherwise the count is the number of ids: "11,12,13" gives 3.
                    if (this.cartBean != null && isAllSelected(this.cartBean)) {
                        title = getString(R.string.shopping_car_empty_msg, new Object[]{""});
                    } else {
                        String[] cartSeqs = selectedIds.split(",");
                        if (cartSeqs.length == 1) {
                            title = getString(R.string.shopping_car_empty_msg, new Object[]{""});
                        } else {
                            title = getString(R.string.shopping_car_empty_msg, new Object[]{String.valueOf(cartSeqs.length)});
                        }
                    }
                    String cancel = this.cartType.equals("2") ? "" : "";
                    String confirm = "";
                    final String str = title;
                    ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                    builder.title = str;
                    builder.showClose = true;
                    builder.cancelMsg = cancel;
                    builder.confirmMsg = confirm;
                    // The confirm branch favorites the selected SKUs, and the collect observer
                    // then deletes them. For the point cart ("2") it does nothing. The cancel
                    // branch deletes directly.
                    builder.listener = new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            if (!ShoppingCarFragment.this.cartType.equals("2")) {
                                String ids = ShoppingCarFragment.this.getSelectedCartSeqs();
                                String skus = ShoppingCarFragment.this.getSelectedSkuIds();
                                // pendingId must be set before collectItem, because the collect
                                // observer reads it to know which entries to delete.
                                ShoppingCarFragment.this.pendingId = ids;
                                ShoppingCarFragment.this.viewModel.collectItem(skus, ShoppingCarFragment.this::onCartError);
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Reads the selection again at click time and deletes those entries
                            // without favoriting them.
                            String selectedIds = ShoppingCarFragment.this.getSelectedCartSeqs();
                            ShoppingCarFragment.this.viewModel.deleteItemWithTotal(ShoppingCarFragment.this.cartType, selectedIds, ShoppingCarFragment.this::onLoadError);
                        }
                    };
                    builder.show(this.activity.getSupportFragmentManager());
                    return;
                }
                return;
            case R.id.tv_check:
                // The overlay is shown before the request. On success the orderConfirm observer
                // hides it; on failure the callback hides it and reloads the cart.
                showCommonLoading();
                // When logged in, the acting id comes from shared preferences and actingType
                // becomes 1.
                if (ServiceFactory.isLoggedIn(getActivity())) {
                    this.actingType = 1;
                    this.actingId = SpHelper.getInstance(getActivity()).getString("hanwei_user_acting_id", "");
                }
                this.viewModel.loadOrderConfirm(Integer.parseInt(this.cartType), this.actingType, this.actingId, (throwable, code, msg) -> {
                    hideCommonLoading();
                    showCommonToast(msg);
                    refreshCart();
                });
                return;
            default:
                return;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Each resume switches back to normal mode without the built-in refresh, then reloads once
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        setDisplayMode(257, false);
        refreshCart();
    }

    public void setStateListener(CartStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Failure callback for collect requests, with the same behavior as onLoadError.
     */
    public void onCartError(Throwable throwable, int code, String msg) {
        hideCommonLoading();
        showCommonToast(msg);
    }

    /**
     * Shows the overlay unless a pull refresh triggered the call, in which case it consumes that
     * flag. Success lands in the cartListResult observer. Failure calls bindCart(null), which
     * hides the bottom bar and reports an empty cart.
     */
    public void refreshCart() {
        if (!this.isPullRefresh) {
            showCommonLoading();
        } else {
            this.isPullRefresh = false;
        }
        ShoppingCartListForm request = new ShoppingCartListForm();
        request.setCartType(this.cartType);
        // viewModel is null only before initContentView has run, and then no request is sent.
        if (this.viewModel != null) {
            this.viewModel.loadCartList(request, (throwable, code, msg) -> {
                hideCommonLoading();
                showCommonToast(msg);
                bindCart(null);
            });
        }
    }

    /**
     * Walks groups, then their valid goods, then each goods' goodList, and joins every cartSeq
     * with commas. Entries outside the valid lists are skipped. For example, two entries with
     * sequences 11 and 12 give "11,12".
     */
    public final String getAllCartSeqs() {
        if (this.cartBean == null || this.cartBean.getList() == null || this.cartBean.getList().size() == 0) {
            return "";
        }
        StringBuffer cartSeqs = new StringBuffer();
        for (int i = 0; i < this.cartBean.getList().size(); i++) {
            ShoppingCartListBean.ListBean item = this.cartBean.getList().get(i);
            if (!(item == null || item.getCartList() == null || item.getCartList().getValid() == null || item.getCartList().getValid().size() <= 0)) {
                for (int j = 0; j < item.getCartList().getValid().size(); j++) {
                    ShoppingCartGoodsBean goods = item.getCartList().getValid().get(j);
                    if (goods.getGoodList() != null && goods.getGoodList().size() > 0) {
                        for (int k = 0; k < goods.getGoodList().size(); k++) {
                            cartSeqs.append(goods.getGoodList().get(k).getCartSeq());
                            cartSeqs.append(",");
                        }
                    }
                }
            }
        }
        // Cutting at the last comma drops the trailing separator.
        return cartSeqs.toString().substring(0, cartSeqs.lastIndexOf(","));
    }

    /**
     * Walks the same tree as getAllCartSeqs but keeps only entries whose selected flag is "1". It
     * returns "" when none are selected.
     */
    public final String getSelectedCartSeqs() {
        if (this.cartBean == null || this.cartBean.getList() == null || this.cartBean.getList().size() == 0) {
            return "";
        }
        StringBuffer cartSeqs = new StringBuffer();
        for (int i = 0; i < this.cartBean.getList().size(); i++) {
            ShoppingCartListBean.ListBean item = this.cartBean.getList().get(i);
            if (!(item == null || item.getCartList() == null || item.getCartList().getValid() == null || item.getCartList().getValid().size() <= 0)) {
                for (int j = 0; j < item.getCartList().getValid().size(); j++) {
                    ShoppingCartGoodsBean goods = item.getCartList().getValid().get(j);
                    if (goods.getGoodList() != null && goods.getGoodList().size() > 0) {
                        for (int k = 0; k < goods.getGoodList().size(); k++) {
                            if ("1".equals(goods.getGoodList().get(k).getSelected())) {
                                cartSeqs.append(goods.getGoodList().get(k).getCartSeq());
                                cartSeqs.append(",");
                            }
                        }
                    }
                }
            }
        }
        // Returns early when nothing matched, before the trailing comma would be trimmed.
        if (TextUtils.isEmpty(cartSeqs.toString())) {
            return "";
        }
        return cartSeqs.toString().substring(0, cartSeqs.lastIndexOf(","));
    }

    /**
     * Same walk and filter as getSelectedCartSeqs but joins skuIds, so both strings list the
     * selected entries in the same order.
     */
    public final String getSelectedSkuIds() {
        if (this.cartBean == null || this.cartBean.getList() == null || this.cartBean.getList().size() == 0) {
            return "";
        }
        StringBuffer skuIds = new StringBuffer();
        for (int i = 0; i < this.cartBean.getList().size(); i++) {
            ShoppingCartListBean.ListBean item = this.cartBean.getList().get(i);
            if (!(item == null || item.getCartList() == null || item.getCartList().getValid() == null || item.getCartList().getValid().size() <= 0)) {
                for (int j = 0; j < item.getCartList().getValid().size(); j++) {
                    ShoppingCartGoodsBean goods = item.getCartList().getValid().get(j);
                    if (goods.getGoodList() != null && goods.getGoodList().size() > 0) {
                        for (int k = 0; k < goods.getGoodList().size(); k++) {
                            if ("1".equals(goods.getGoodList().get(k).getSelected())) {
                                skuIds.append(goods.getGoodList().get(k).getSkuId());
                                skuIds.append(",");
                            }
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(skuIds.toString())) {
            return "";
        }
        return skuIds.toString().substring(0, skuIds.lastIndexOf(","));
    }

    public void bindCart(ShoppingCartListBean data) {
        boolean hasItems = false;
        // hasItems turns true at the first group with a non-empty valid list. A cart that holds
        // only invalid entries counts as empty.
        if (data != null && data.getList() != null && data.getList().size() != 0) {
            for (int i = 0; i < data.getList().size(); i++) {
                ShoppingCartListBean.ListBean.CartListBean cartList = data.getList().get(i).getCartList();
                if (cartList != null && cartList.getValid() != null && cartList.getValid().size() > 0) {
                    hasItems = true;
                    break;
                }
            }
        }
        if (hasItems) {
            this.bottomLayout.setVisibility(View.VISIBLE);
            if (this.stateListener != null) {
                this.stateListener.onStateChanged("2", 0);
            }
            // The choose-all label, its color and actionType all follow from whether every valid
            // entry is selected.
            if (isAllSelected(data)) {
                this.chooseAllView.setText(this.activity.getString(R.string.shopping_car_cancel));
                this.chooseAllView.setTextColor(ContextCompat.getColor(this.activity, R.color.shopping_cart_color));
                this.actionType = 513;
            } else {
                this.chooseAllView.setText(this.activity.getString(R.string.shopping_car_select));
                this.chooseAllView.setTextColor(ContextCompat.getColor(this.activity, R.color.sign_text_color));
                this.actionType = 514;
            }
            // With no selection, checkout, delete and favorite are disabled and dimmed. Any
            // selection enables all three.
            if (TextUtils.isEmpty(getSelectedCartSeqs())) {
                this.markView.setTextColor(ContextCompat.getColor(this.activity, R.color.common_title_color));
                this.checkView.setEnabled(false);
                this.checkView.setClickable(false);
                this.deleteView.setEnabled(false);
                this.deleteView.setClickable(false);
                this.favoriteView.setEnabled(false);
                this.favoriteView.setClickable(false);
                this.favoriteView.setTextColor(ContextCompat.getColor(this.activity, R.color.common_text_dark_color));
            } else {
                this.markView.setTextColor(ContextCompat.getColor(this.activity, R.color.shopping_cart_color));
                this.checkView.setEnabled(true);
                this.checkView.setClickable(true);
                this.deleteView.setEnabled(true);
                this.deleteView.setClickable(true);
                this.favoriteView.setEnabled(true);
                this.favoriteView.setClickable(true);
                this.favoriteView.setTextColor(ContextCompat.getColor(this.activity, R.color.common_text_active_color));
            }
        } else {
            // Empty or failed load: the bottom bar is hidden and the listener receives ("1", 1).
            this.bottomLayout.setVisibility(View.GONE);
            if (this.stateListener != null) {
                this.stateListener.onStateChanged("1", 1);
            }
        }
        // The adapter list is rebuilt from the new data on every bind and fully redrawn.
        this.adapter.cartItems = this.viewModel.toNewListBeans(data);
        this.adapter.notifyDataSetChanged();
        // The recommendation fragment is created and added on the first bind only, into the
        // container of the layout chosen for cartType. Later binds just show it again in a new
        // transaction.
        this.transaction = this.activity.getSupportFragmentManager().beginTransaction();
        if (this.recommendFragment == null) {
            this.recommendFragment = GoodsRecommendFragment.newDefaultInstance();
            if (this.cartType.equals("2")) {
                this.transaction.add(R.id.fl_content_point_box, this.recommendFragment);
            } else if (this.cartType.equals("3")) {
                this.transaction.add(R.id.fl_content_sub_box, this.recommendFragment);
            } else {
                this.transaction.add(R.id.fl_content_box, this.recommendFragment);
            }
            this.transaction.commit();
        } else {
            this.transaction.show(this.recommendFragment);
            this.transaction.commit();
        }
        // The adapter listeners are reassigned on every bind. Each one saves the row position into
        // fields before its request, so the observers can update the right row.
        this.adapter.checkListener = (select, skuId, statusView, productIndex, goodsIndex, subgoodsIndex) -> {
            this.statusText = statusView;
            this.groupIndex = productIndex;
            this.itemIndex = goodsIndex;
            this.subIndex = subgoodsIndex;
            showCommonLoading();
            // A select value of 0 means the row was unticked, so a cancel request is sent; any
            // other value sends a select request.
            if (select == 0) {
                this.actionPending = false;
                this.viewModel.cancelCartItem(this.cartType, skuId, (throwable, code, msg) -> {
                    this.chooseAllView.setEnabled(true);
                    hideCommonLoading();
                    showCommonToast(msg);
                });
                return;
            }
            this.actionPending = false;
            this.viewModel.selectItem(this.cartType, skuId, (throwable, code, msg) -> {
                this.chooseAllView.setEnabled(true);
                hideCommonLoading();
                showCommonToast(msg);
            });
        };
        // The row indices are saved first, because the count observer patches cartBean at that
        // position.
        this.adapter.quantityListener = (view, count, skuId, productIndex, goodsIndex, subgoodsIndex) -> {
            this.groupIndex = productIndex;
            this.itemIndex = goodsIndex;
            this.subIndex = subgoodsIndex;
            updateGoodsCount(count, skuId);
        };
        // Favorites one row. Its cart sequence becomes pendingId, so the collect observer deletes
        // that row afterwards.
        this.adapter.favoriteListener = (cartSeq, skuId) -> {
            this.pendingId = cartSeq;
            this.viewModel.collectItem(skuId, this::onCartError);
        };
        // Deletes one row directly. The result goes to deleteResult, which reloads the cart.
        this.adapter.deleteListener = id -> this.viewModel.deleteItemWithTotal(this.cartType, id, this::onLoadError);
        // Removes an invalid entry. The removeResult observer reloads the cart.
        this.adapter.invalidDeleteListener = skuId -> this.viewModel.removeItem(this.cartType, skuId, (throwable, code, msg) -> {
            hideCommonLoading();
            showCommonToast(msg);
        });
    }

    public final void updateGoodsCount(int count, String skuId) {
        // Saved for the count observer, which applies it to cartBean once the server confirms.
        this.newCount = count;
        showCommonLoading();
        this.viewModel.changeItemCount(this.cartType, count, skuId, (throwable, code, msg) -> {
            hideCommonLoading();
            showCommonToast(msg);
        });
    }

    // Collects the given SKUs; once that succeeds, the given cart entries are deleted.
    public final void processCartOrder(String cartSeqs, String skuIds) {
        this.pendingId = cartSeqs;
        this.viewModel.collectItem(skuIds, this::onCartError);
    }

    /**
     * Updates the summary only in normal mode (257). A positive score uses the points-plus-price
     * string, otherwise the price-only string; for example, a score of 0 and a total of "12.50"
     * shows the price string. The rule and coupon lines are hidden when empty or "0".
     */
    public final void showPriceSummary(long score, String total, String count, String rule, String coupon) {
        if (this.displayMode == 257) {
            if (score > 0) {
                this.markView.setText(getString(R.string.shopping_car_total_point, new Object[]{String.valueOf(score), total}));
            } else {
                this.markView.setText(getString(R.string.shopping_car_total_rmb, new Object[]{total}));
            }
            this.checkView.setText(getString(R.string.string_place_unit, new Object[]{count}));
            if (TextUtils.isEmpty(rule) || "0".equals(rule)) {
                this.couponView.setVisibility(View.GONE);
            } else {
                this.couponView.setVisibility(View.VISIBLE);
                this.couponView.setText(getString(R.string.shopping_car_total_rule, new Object[]{rule}));
            }
            if (TextUtils.isEmpty(coupon) || "0".equals(coupon)) {
                this.couponPriceView.setVisibility(View.GONE);
            } else {
                this.couponPriceView.setVisibility(View.VISIBLE);
                this.couponPriceView.setText(getString(R.string.give_coupon, new Object[]{coupon}));
            }
        }
    }

    /**
     * 258 shows the edit bar and 257 the normal bar. Both tell the listener with an empty status,
     * and other values are ignored. Only the switch to normal can also reload the cart.
     */
    public void setDisplayMode(int type, boolean isNeedRefresh) {
        switch (type) {
            case 258:
                this.displayMode = 258;
                if (this.stateListener != null) {
                    this.stateListener.onStateChanged("", this.displayMode);
                }
                this.normalLayout.setVisibility(View.GONE);
                this.editLayout.setVisibility(View.VISIBLE);
                return;
            case 257:
                this.displayMode = 257;
                if (this.stateListener != null) {
                    this.stateListener.onStateChanged("", this.displayMode);
                }
                this.normalLayout.setVisibility(View.VISIBLE);
                this.editLayout.setVisibility(View.GONE);
                if (isNeedRefresh) {
                    refreshCart();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns false for an empty list and at the first entry whose selected flag is "0". Entries
     * with any other value do not count against it. The loop walks the cartBean field, so callers
     * store the list there before calling; the argument is only checked for emptiness.
     */
    public final boolean isAllSelected(ShoppingCartListBean data) {
        if (data.getList() == null || data.getList().size() == 0) {
            return false;
        }
        for (int i = 0; i < this.cartBean.getList().size(); i++) {
            ShoppingCartListBean.ListBean item = this.cartBean.getList().get(i);
            if (!(item == null || item.getCartList() == null || item.getCartList().getValid() == null || item.getCartList().getValid().size() <= 0)) {
                for (int j = 0; j < item.getCartList().getValid().size(); j++) {
                    ShoppingCartGoodsBean goods = item.getCartList().getValid().get(j);
                    if (goods.getGoodList() != null && goods.getGoodList().size() > 0) {
                        for (int k = 0; k < goods.getGoodList().size(); k++) {
                            if ("0".equals(goods.getGoodList().get(k).getSelected())) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
