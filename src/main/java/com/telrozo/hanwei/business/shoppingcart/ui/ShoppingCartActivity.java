/*
 * Shopping cart screen that loads the cart through ShoppingCartViewModel and shows its grouped
 * goods in a RecyclerView, with a recommendation fragment below. From this screen the user selects
 * items, changes quantities, moves items to favorites, deletes them and checks out. Each action
 * calls a view-model method with an error callback, and successes arrive through LiveData
 * observers registered once in initContent. Those observers refresh the price summary and usually
 * reload the list. Several fields carry state from a request to its observer: the three update
 * indexes locate the touched item, requestPending marks select-all requests, pendingCartSeqs holds
 * items to delete after a favorite succeeds, and fromDelete silences the delete dialog in that
 * case. cartData must hold the latest list before the selection helpers run.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartListForm;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartEventBusBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartGoodsBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListBean;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.titlebar.TitleBarFactory;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.shoppingcart.viewmodel.ShoppingCartViewModel;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/view/shoppingCart")
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Check view of the item the adapter's check listener last reported. The select and cancel
     * observers restyle it only when requestPending is false, so a select-all before any item tap
     * never touches it.
     */
    public IconFontTextView checkoutLabel;
    /**
     * Latest cart delivered by cartListResult. The seq and skuId helpers and isAllSelected walk
     * it, and the count and selection updates pass it to the view model.
     */
    public ShoppingCartListBean cartData;
    /**
     * Sent with every cart request, and parsed as an int for order confirmation. It stays "0"
     * unless initContent changes it.
     */
    public String cartType = "0";
    /**
     * Sent with order confirmation; checkout sets it to 1, together with actingUserId, when
     * ServiceFactory reports acting.
     */
    public int actingUserFlag = 0;
    public String actingUserId = "";
    @Autowired(name = "activity_type")
    public String activityType;
    @Autowired(name = "is_stride")
    public int isStride;
    public ShoppingCartViewModel viewModel;

    /**
     * Error callback for collectItem requests: hides the loader and shows the returned message.
     */
    public void onSettleError(Throwable e, int code, String message) {
        hideCommonLoading();
        showMessage(message);
    }

    /**
     * Error callback for deleteItemWithTotal requests, with the same handling as onSettleError.
     */
    public void onRemoveError(Throwable e, int code, String message) {
        hideCommonLoading();
        showMessage(message);
    }

    /**
     * Static route to getSelectedCartSeqs, used by the delete dialog's anonymous listener.
     */
    public static String selectedCartSeqsOf(ShoppingCartActivity activity) {
        return activity.getSelectedCartSeqs();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling mirrors the title-bar back button: it posts "shopping_cart_back" before
        // finishing, and returns true so the base class does not handle the key again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LiveEventBus.get().with("shopping_cart_back").post("");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoppingcart_new;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // No factory title bar; the layout carries its own title views, which initContent looks up
        // by id.
        return null;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    public LinearLayout normalActions, editActions;
    public RelativeLayout bottomBar;
    public IconFontTextView selectAllToggle, editToggle;
    public TextView totalPriceText, worthText, couponText, countText, favoriteButton, deleteButton;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView recyclerView;
    public ShoppingCartAdapter mAdapter;
    public FragmentTransaction fragmentTransaction;
    public GoodsRecommendFragment fragment;

    /**
     * Set by renderCart; the select-all click reads it to decide between cancelling all items and
     * selecting all items.
     */
    public int actionType;//513：已全选，514：未全选
    /**
     * Changed only through switchMode; showPriceSummary writes nothing while this is 258.
     */
    public int editMode = 257;//257：普通模式，258：编辑模式
    /**
     * Direction of the last quantity change, handed to applyCountUpdate when updateCountResult
     * arrives.
     */
    public int pendingSelectType;
    //局部加减
    public int updateGroupIndex = -1;
    /**
     * Together with updateGroupIndex, these locate the item a per-item action touched. Select-all
     * sets updateGroupIndex to -1, and the select and cancel observers reload the whole cart
     * whenever it is negative.
     */
    public int updateSubIndex = -1;
    public int updateItemIndex = -1;
    public boolean requestPending;//为true时是全选/取消全选请求，不更新单个商品的勾选视图
    /**
     * Seqs to delete once a favorite request succeeds; the collectResult observer passes them to
     * removeCartItems.
     */
    public String pendingCartSeqs;
    /**
     * Pull-to-refresh sets this so the next loadCartList skips the blocking loader. loadCartList
     * clears it again, so it affects a single call.
     */
    public boolean skipLoading = false;
    /**
     * Set by the collectResult observer and cleared by the deleteResult observer, so only the
     * favorite dialog shows for a favorite-then-delete sequence.
     */
    public boolean fromDelete;//标识该次请求，是删除收藏夹之后的删除动作

    /**
     * Builds the views and listeners and registers every view-model observer. Runs once per
     * activity instance, so the observers are not duplicated when onResume reloads the cart.
     */
    @Override
    public void initContent() {
        // isStride 1 takes precedence over activityType: for example, isStride 1 with
        // "probation_agent" still yields "3".
        viewModel = ViewModelProviders.of(this).get(ShoppingCartViewModel.class);
        //0为普通购物车，1为开通服务站成为服务站紧凑型接口,2为试用服务站购物车列表,3为转销上架购物车.
        if (isStride == 1) {
            cartType = "3";
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("probation_agent")) {
            cartType = "2";
        }

        // The title bar views come from the activity layout, because createTitleBar returns null.
        IconFontTextView backButton = findViewById(R.id.iv_title_bar_left);
        TextView titleText = findViewById(R.id.tv_title_bar_middle);
        editToggle = findViewById(R.id.iv_title_bar_right);
        titleText.setText(R.string.shopping_cart);
        editToggle.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);

        // Does the same as the back key in onKeyDown, so both exits post "shopping_cart_back".
        backButton.setOnClickListener(v -> {
            LiveEventBus.get().with("shopping_cart_back").post("");
            ShoppingCartActivity.this.finish();
        });

        this.bottomBar = findViewById(R.id.bottom_bar);
        this.selectAllToggle = findViewById(R.id.tv_select_all);
        this.normalActions = findViewById(R.id.normal_actions);
        this.totalPriceText = findViewById(R.id.total_price);
        this.worthText = findViewById(R.id.total_worth);
        this.couponText = findViewById(R.id.total_coupon);
        this.countText = findViewById(R.id.texts_count);
        this.editActions = findViewById(R.id.edit_actions);
        this.favoriteButton = findViewById(R.id.favorite_btn);
        this.deleteButton = findViewById(R.id.remove_btn);

        //cartType 0为普通购物车，1为开通服务站成为服务站，2为试用服务站购物车列表
        if (cartType.equals("2")) {
            // Trial carts cannot move goods to favorites, so the button is hidden.
            favoriteButton.setVisibility(View.GONE);
        }
        this.selectAllToggle.setOnClickListener(this);
        this.countText.setOnClickListener(this);
        this.favoriteButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);


        this.mRefreshLayout = findViewById(R.id.refresh_layout);
        this.recyclerView = findViewById(R.id.card_body_recycler_view);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.mAdapter = new ShoppingCartAdapter(this, 1, cartType);
        this.recyclerView.setAdapter(this.mAdapter);
        // Pull-to-refresh reloads without the blocking loader. finishRefresh runs right away
        // rather than when the response arrives.
        this.mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            skipLoading = true;
            loadCartList();
            refreshlayout.finishRefresh();
        });
        this.mRefreshLayout.setEnableLoadMore(true);

        // Load-more pages the recommendation fragment, not the cart; the fragment's hasMore
        // decides whether the footer switches to its no-more-data state.
        this.mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshlayout -> {
            fragment.loadNextPage();
            if (fragment.hasMore()) {
                refreshlayout.finishLoadMore();
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
        // cartData is assigned before renderCart because isAllSelected and getSelectedCartSeqs
        // walk the field, not the argument.
        viewModel.cartListResult.observe(this, shoppingCartListBean -> {
            this.cartData = shoppingCartListBean;
            hideCommonLoading();
            showPriceSummary(cartData.getExchangeScore(), cartData.getCurrentPrice(), cartData.getNum(),
                    cartData.getTotalWorthVal(), cartData.getCouponPrice());
            renderCart(shoppingCartListBean);
        });

        // Applies a quantity change to cartData at the indexes stored by the quantity listener,
        // using pendingSelectType as the direction.
        viewModel.updateCountResult.observe(this, shoppingCartUpdateCountBean -> {
            hideCommonLoading();
            viewModel.applyCountUpdate(cartData, shoppingCartUpdateCountBean, pendingSelectType,
                    updateGroupIndex, updateSubIndex, updateItemIndex);

        });

        // After a delete, the new item count goes out on "shopping_cart_event_bus_key" and the
        // list is reloaded. The success dialog is skipped when the delete followed a favorite.
        viewModel.deleteResult.observe(this, result -> {
            hideCommonLoading();
            if (!fromDelete) {
                showMessageDialog(getString(R.string.delete_success_tips), getString(R.string.got_it));
            }
            fromDelete = false;
            ShoppingCartEventBusBean eventBusBean = new ShoppingCartEventBusBean();
            eventBusBean.setNum(result.getNum());
            LiveEventBus.get().with("shopping_cart_event_bus_key").post(eventBusBean);
            loadCartList();
        });

        // A per-item selection leaves updateGroupIndex at or above 0, so only the stored item is
        // patched ("1" for selected). Select-all has set it to -1, so the cart is reloaded as
        // well. The toggle is re-enabled here because the select-all click disabled it.
        viewModel.selectResult.observe(this, shoppingCartSelectedBean -> {
            this.selectAllToggle.setEnabled(true);
            hideCommonLoading();
            if (!requestPending) {
                this.checkoutLabel.setText(getString(R.string.shopping_cart_cancel_select));
                this.checkoutLabel.setTextColor(ContextCompat.getColor(this, R.color.primary_base));
            }
            viewModel.updateSelection(cartData, shoppingCartSelectedBean, null, "1",
                    updateGroupIndex, updateSubIndex, updateItemIndex, "select");
            showPriceSummary(shoppingCartSelectedBean.getExchangeScore(), shoppingCartSelectedBean.getCurrentPrice(),
                    shoppingCartSelectedBean.getNum(), shoppingCartSelectedBean.getTotalWorthVal(),
                    shoppingCartSelectedBean.getCouponPrice());
            if (updateGroupIndex < 0) {
                loadCartList();
            }
        });

        // Mirror of the select observer for deselection: it marks the item "0" and restores the
        // unselected check style.
        viewModel.cancelResult.observe(this, shoppingCartCancelBean -> {
            this.selectAllToggle.setEnabled(true);
            hideCommonLoading();
            if (!requestPending) {
                this.checkoutLabel.setText(getString(R.string.shopping_cart_select));
                this.checkoutLabel.setTextColor(ContextCompat.getColor(this, R.color.cl_text_sub));
            }
            viewModel.updateSelection(cartData, null, shoppingCartCancelBean, "0",
                    updateGroupIndex, updateSubIndex, updateItemIndex, "cancel");
            showPriceSummary(shoppingCartCancelBean.getExchangeScore(), shoppingCartCancelBean.getCurrentPrice(),
                    shoppingCartCancelBean.getNum(), shoppingCartCancelBean.getTotalWorthVal(),
                    shoppingCartCancelBean.getCouponPrice());
            if (updateGroupIndex < 0) {
                loadCartList();
            }
        });

        // fromDelete must be set before removeCartItems starts the delete, so that deleteResult
        // later skips its own dialog.
        viewModel.collectResult.observe(this, result -> {
            fromDelete = true;
            hideCommonLoading();
            showMessageDialog(getString(R.string.add_favorite_success_tips), getString(R.string.got_it));
            removeCartItems(pendingCartSeqs);
        });

        // Result of removing invalid goods: only reloads, with no count event and no dialog.
        viewModel.removeResult.observe(this, result -> {
            hideCommonLoading();
            loadCartList();
        });

        // Opens order confirmation with cartType parsed as an int, so cartType must stay numeric.
        viewModel.orderConfirmResult.observe(this, item -> {
            hideCommonLoading();
            ARouter.getInstance().build("/view/confirmOrder")
                    .withInt("api_type", 1)
                    .withInt("suit_type", 1)
                    .withInt("cart_type", Integer.parseInt(cartType))
                    .navigation();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen becomes visible it returns to normal mode without reloading there,
        // then reloads once below.
        switchMode(257, false);
        loadCartList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_right:
                // Toggles the mode. Only a switch back to normal mode reloads the list, because
                // isFromRemove matters only for mode 257.
                switchMode(editMode == 257 ? 258 : 257, true);
                break;
            case R.id.favorite_btn:
                //移入收藏夹
                moveToFavorite(getSelectedCartSeqs(), getSelectedSkuIds());
                break;
            case R.id.remove_btn:
                // 移除购物车
                String cartSeqs = getSelectedCartSeqs();

                // With nothing selected no dialog opens; renderCart also disables this button in
                // that state.
                if (TextUtils.isEmpty(cartSeqs)) {
                    return;
                }
                String removeTitleText;
                // The title gets a count only when the selection is partial and holds more than
                // one seq. For example "12,15,20" splits into 3 and gives "3"; a single item or a
                // full selection gives "".
                if (cartData == null || !isAllSelected(cartData)) {
                    // 未全选
                    String[] cartSeqsArr = cartSeqs.split(",");
                    if (cartSeqsArr.length == 1) {
                        removeTitleText = getString(R.string.shopping_cart_delete_title_multiple, "");
                    } else {
                        removeTitleText = getString(R.string.shopping_cart_delete_title_multiple, "" + cartSeqsArr.length + "");
                    }
                } else {
                    removeTitleText = getString(R.string.shopping_cart_delete_title_multiple, "");
                }
                String confirmBtnText = "";
                if (cartType.equals("2")) {//购物车列表为试用列表时，不显示移入收藏夹
                    confirmBtnText = "";
                }
                ConfirmDialogFragment.Builder dialogBuilder = new ConfirmDialogFragment.Builder();
                dialogBuilder.title = removeTitleText;
                dialogBuilder.showClose = true;
                dialogBuilder.cancelMsg = confirmBtnText;
                dialogBuilder.confirmMsg = "";
                dialogBuilder.listener = new ConfirmDialogListener() {
                    // Trial carts ("2") do nothing here. Other carts favorite the selected skuIds
                    // and keep their seqs, so collectResult deletes them after the favorite
                    // succeeds.
                    @Override
                    public void onConfirm() {
                        //cartType 0为普通购物车，1为开通服务站成为服务站，2为试用服务站购物车列表
                        if (!cartType.equals("2")) {
                            String cartSeqString = selectedCartSeqsOf(ShoppingCartActivity.this);
                            String skuIdString = getSelectedSkuIds();
                            ShoppingCartActivity.this.pendingCartSeqs = cartSeqString;
                            ShoppingCartActivity.this.viewModel.collectItem(skuIdString, (error, code, message) -> ShoppingCartActivity.this.onSettleError(error, code, message));
                        }
                    }

                    // Deletes the selected seqs directly, without favoriting them.
                    @Override
                    public void onCancel() {
                        //移除购物车
                        String cartSeqString = selectedCartSeqsOf(ShoppingCartActivity.this);
                        ShoppingCartActivity.this.viewModel.deleteItemWithTotal(ShoppingCartActivity.this.cartType, cartSeqString, (error, code, message) -> ShoppingCartActivity.this.onRemoveError(error, code, message));
                    }
                };
                dialogBuilder.show(getSupportFragmentManager());
                break;
            case R.id.texts_count:
                //结算
                showCommonLoading();
                // In acting mode the request carries flag 1 and the stored acting id; otherwise
                // the fields are sent as they currently stand.
                if (ServiceFactory.isActing(this)) {
                    actingUserFlag = 1;
                    actingUserId = SpHelper.getInstance(this).getString("hanwei_user_acting_id", "");
                }

                // A failed confirmation reloads the cart, so prices and selection reflect the
                // server state.
                viewModel.loadOrderConfirm(Integer.parseInt(cartType), actingUserFlag, actingUserId, (error, code, message) -> {
                    hideCommonLoading();
                    showMessage(message);
                    loadCartList();
                });
                break;
            case R.id.tv_select_all:
                //全选/取消全选
                this.updateGroupIndex = -1;
                //点解后禁用该按钮，等网络请求完成后，再启用
                this.selectAllToggle.setEnabled(false);
                // actionType 513 means every item is selected, so the tap deselects all seqs;
                // otherwise it selects all of them. requestPending keeps the observers away from
                // checkoutLabel, and updateGroupIndex -1 makes them reload the full list.
                if (this.actionType == 513) {//513-全选
                    String selectAllCartSeqs = getAllCartSeqs();
                    this.requestPending = true;
                    viewModel.cancelCartItem(this.cartType, selectAllCartSeqs, (error, code, message) -> {
                        ShoppingCartActivity.this.selectAllToggle.setEnabled(true);
                        hideCommonLoading();
                        showMessage(message);
                    });
                    return;
                }
                String selectAllSelectCartSeqs = getAllCartSeqs();
                this.requestPending = true;
                viewModel.selectItem(this.cartType, selectAllSelectCartSeqs, (error, code, message) -> {
                    ShoppingCartActivity.this.selectAllToggle.setEnabled(true);
                    hideCommonLoading();
                    showMessage(message);
                });
                break;
        }
    }

    /**
     * 获取全部商品的购物车号
     */
    public final String getAllCartSeqs() {
        if (this.cartData == null || this.cartData.getList() == null || this.cartData.getList().size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < this.cartData.getList().size(); i++) {
            ShoppingCartListBean.ListBean listBean = this.cartData.getList().get(i);
            if (listBean != null
                    && listBean.getCartList() != null
                    && listBean.getCartList().getValid() != null
                    && listBean.getCartList().getValid().size() > 0) {
                for (int j = 0; j < listBean.getCartList().getValid().size(); j++) {
                    List<ShoppingCartGoodsBean.GoodListBean> goodListBeanList = listBean.getCartList().getValid().get(j).getGoodList();
                    if (goodListBeanList != null && goodListBeanList.size() > 0) {
                        for (int k = 0; k < goodListBeanList.size(); k++) {
                            sb.append(goodListBeanList.get(k).getCartSeq());
                            sb.append(",");
                        }
                    }
                }
            }
        }
        String cartSeqsStr = sb.toString();
        cartSeqsStr = cartSeqsStr.substring(0, cartSeqsStr.lastIndexOf(","));
        return cartSeqsStr;
    }

    /**
     * 获取选中商品的购物车号
     */
    public final String getSelectedCartSeqs() {
        if (this.cartData == null || this.cartData.getList() == null || this.cartData.getList().size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < this.cartData.getList().size(); i++) {
            ShoppingCartListBean.ListBean listBean = this.cartData.getList().get(i);
            if (listBean != null && listBean.getCartList() != null && listBean.getCartList().getValid() != null && listBean.getCartList().getValid().size() > 0) {
                for (int j = 0; j < listBean.getCartList().getValid().size(); j++) {
                    List<ShoppingCartGoodsBean.GoodListBean> goodListBeanList = listBean.getCartList().getValid().get(j).getGoodList();
                    if (goodListBeanList != null && goodListBeanList.size() > 0) {
                        for (int k = 0; k < goodListBeanList.size(); k++) {
                            if ("1".equals(goodListBeanList.get(k).getSelected())) {
                                sb.append(goodListBeanList.get(k).getCartSeq());
                                sb.append(",");
                            }
                        }
                    }
                }
            }
        }
        String cartSeqsStr = sb.toString();
        if (TextUtils.isEmpty(cartSeqsStr)) {
            return "";
        }
        cartSeqsStr = cartSeqsStr.substring(0, cartSeqsStr.lastIndexOf(","));
        return cartSeqsStr;
    }

    /**
     * 获取选中商品的skuId
     */
    public final String getSelectedSkuIds() {
        if (this.cartData == null || this.cartData.getList() == null || this.cartData.getList().size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < this.cartData.getList().size(); i++) {
            ShoppingCartListBean.ListBean listBean = this.cartData.getList().get(i);
            if (listBean != null &&
                    listBean.getCartList() != null &&
                    listBean.getCartList().getValid() != null &&
                    listBean.getCartList().getValid().size() > 0) {
                for (int j = 0; j < listBean.getCartList().getValid().size(); j++) {
                    List<ShoppingCartGoodsBean.GoodListBean> goodListBeanList = listBean.getCartList().getValid().get(j).getGoodList();
                    if (goodListBeanList != null && goodListBeanList.size() > 0) {
                        for (int k = 0; k < goodListBeanList.size(); k++) {
                            if ("1".equals(goodListBeanList.get(k).getSelected())) {
                                sb.append(goodListBeanList.get(k).getSkuId());
                                sb.append(",");
                            }
                        }
                    }
                }
            }
        }
        String cartSeqsStr = sb.toString();
        if (TextUtils.isEmpty(cartSeqsStr)) {
            return "";
        }
        cartSeqsStr = cartSeqsStr.substring(0, cartSeqsStr.lastIndexOf(","));
        return cartSeqsStr;
    }

    /**
     * Shows the loader unless skipLoading was set, and clears the flag for later calls. A failure
     * renders a null cart, which hides the bottom bar and the edit toggle.
     */
    public final void loadCartList() {
        if (!skipLoading) {
            showCommonLoading();
        } else {
            skipLoading = false;
        }
        ShoppingCartListForm shoppingCartListForm = new ShoppingCartListForm();
        shoppingCartListForm.setCartType(cartType);
        viewModel.loadCartList(shoppingCartListForm, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
            renderCart(null);
        });
    }

    /**
     * The bottom bar and edit toggle appear only when at least one group has valid goods. The rest
     * of the method rebuilds the adapter data, attaches or shows the recommendation fragment, and
     * rebinds all adapter listeners on every render.
     */
    public void renderCart(ShoppingCartListBean cart) {

        boolean isShowBottom = false;
        if (cart != null) {
            List<ShoppingCartListBean.ListBean> list = cart.getList();
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    ShoppingCartListBean.ListBean listBean = list.get(i);
                    ShoppingCartListBean.ListBean.CartListBean cartListBean = listBean.getCartList();
                    if (cartListBean != null && cartListBean.getValid() != null && cartListBean.getValid().size() > 0) {
                        isShowBottom = true;
                        break;
                    }
                }
            }
        }
        if (isShowBottom) {
            this.bottomBar.setVisibility(View.VISIBLE);
            this.editToggle.setVisibility(View.VISIBLE);

            // isAllSelected checks the argument only for emptiness and walks cartData. The list
            // observer has already set cartData to this same cart.
            if (isAllSelected(cart)) {
                // 全选
                this.selectAllToggle.setText(getString(R.string.shopping_cart_cancel_select));
                this.selectAllToggle.setTextColor(ContextCompat.getColor(this, R.color.primary_base));
                this.actionType = 513;
            } else {
                // 未全选
                this.selectAllToggle.setText(getString(R.string.shopping_cart_select));
                this.selectAllToggle.setTextColor(ContextCompat.getColor(this, R.color.cl_text_sub));
                this.actionType = 514;
            }

            //没有选中任何商品
            if (TextUtils.isEmpty(getSelectedCartSeqs())) {
                this.totalPriceText.setTextColor(ContextCompat.getColor(this, R.color.cl_text_hint));
                this.countText.setEnabled(false);
                this.countText.setClickable(false);
                this.deleteButton.setEnabled(false);
                this.deleteButton.setClickable(false);
                this.favoriteButton.setEnabled(false);
                this.favoriteButton.setClickable(false);
                this.favoriteButton.setTextColor(ContextCompat.getColor(this, R.color.cl_disabled));
            } else {
                //选中了商品
                this.totalPriceText.setTextColor(ContextCompat.getColor(this, R.color.primary_base));
                this.countText.setEnabled(true);
                this.countText.setClickable(true);
                this.deleteButton.setEnabled(true);
                this.deleteButton.setClickable(true);
                this.favoriteButton.setEnabled(true);
                this.favoriteButton.setClickable(true);
                this.favoriteButton.setTextColor(ContextCompat.getColor(this, R.color.cl_link));
            }
        } else {
            this.bottomBar.setVisibility(View.GONE);
            this.editToggle.setVisibility(View.GONE);
        }

        // The adapter's list is replaced with the view model's conversion of the cart, followed by
        // a full refresh.
        this.mAdapter.cartItems = viewModel.toNewListBeans(cart);
        this.mAdapter.notifyDataSetChanged();
        // The recommendation fragment is added only on the first render and shown afterwards.
        // commitAllowingStateLoss lets a render that runs after the state is saved still commit.
        this.fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (this.fragment == null) {
            this.fragment = GoodsRecommendFragment.newDefaultInstance();
            this.fragmentTransaction.add(R.id.goods_recommend_bottom_bar_container, this.fragment);
            this.fragmentTransaction.commitAllowingStateLoss();
        } else {
            this.fragmentTransaction.show(this.fragment);
            this.fragmentTransaction.commitAllowingStateLoss();
        }
        // Stores the tapped check view and the item position for the observers. Type 0 deselects
        // and any other type selects; requestPending false lets the observer restyle that view.
        this.mAdapter.checkListener = (type, cartSeq, view, groupIndex, subIndex, itemIndex) -> {
            this.checkoutLabel = view;
            this.updateGroupIndex = groupIndex;
            this.updateSubIndex = subIndex;
            this.updateItemIndex = itemIndex;
            showCommonLoading();
            if (type == 0) {
                requestPending = false;
                viewModel.cancelCartItem(cartType, cartSeq, (error, code, message) -> {
                    selectAllToggle.setEnabled(true);
                    hideCommonLoading();
                    showMessage(message);
                });
                return;
            }
            requestPending = false;
            viewModel.selectItem(cartType, cartSeq, (error, code, message) -> {
                selectAllToggle.setEnabled(true);
                hideCommonLoading();
                showMessage(message);
            });
        };

        this.mAdapter.quantityListener = (view, type, cartSeq, groupIndex, subIndex, itemIndex) -> {
            // The position is stored before updateSelection so the updateCountResult observer can
            // patch the right item.
            this.updateGroupIndex = groupIndex;
            this.updateSubIndex = subIndex;
            this.updateItemIndex = itemIndex;
            updateSelection(type, cartSeq);
        };
        /* 收藏 */
        this.mAdapter.favoriteListener = (cartSeq, skuId) -> {
            // A single-item favorite keeps its seq so collectResult deletes it from the cart after
            // success.
            ShoppingCartActivity.this.pendingCartSeqs = cartSeq;
            viewModel.collectItem(skuId, this::onSettleError);
        };
        /* 删除购物车商品*/
        this.mAdapter.deleteListener = cartSeq -> viewModel.deleteItemWithTotal(cartType, cartSeq, this::onRemoveError);

        /* 失效商品删除 */
        this.mAdapter.invalidDeleteListener = cartSeq -> viewModel.removeItem(cartType, cartSeq, (error, code, message) -> {
            // Invalid goods go through removeItem, whose success observer only reloads the list.
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Deletes with totals. Its success path posts the new count and reloads through the
     * deleteResult observer.
     */
    public final void removeCartItems(String cartSeqs) {
        viewModel.deleteItemWithTotal(this.cartType, cartSeqs, this::onRemoveError);
    }

    /**
     * The seqs must be stored before the request, because collectResult reads pendingCartSeqs when
     * the favorite succeeds.
     */
    public final void moveToFavorite(String cartSeqs, String skuIds) {
        this.pendingCartSeqs = cartSeqs;
        viewModel.collectItem(skuIds, this::onSettleError);
    }

    /**
     * Changes an item's quantity, not its selection. It records type for the updateCountResult
     * observer, then calls changeItemCount.
     */
    public final void updateSelection(int type, String cartSeq) {
        this.pendingSelectType = type;
        showCommonLoading();
        viewModel.changeItemCount(this.cartType, type, cartSeq, (error, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });
    }

    /**
     * Writes nothing in edit mode. A positive exchangeScore uses the combined score-and-money
     * text, for example 200 and "35.00"; otherwise only the money is shown. Worth and coupon are
     * hidden when empty or exactly "0", so a value such as "0.00" still shows.
     */
    public final void showPriceSummary(long exchangeScore, String currencyMoney, String num, String totalWorth, String couponPrice) {
        if (this.editMode == 257) {
            if (exchangeScore > 0) {
                this.totalPriceText.setText(getString(R.string.shopping_cart_total, String.valueOf(exchangeScore), currencyMoney));
            } else {
                this.totalPriceText.setText(getString(R.string.total_price, currencyMoney));
            }
            this.countText.setText(getString(R.string.settle_total, num));
            if (TextUtils.isEmpty(totalWorth) || "0".equals(totalWorth)) {
                this.worthText.setVisibility(View.GONE);
            } else {
                this.worthText.setVisibility(View.VISIBLE);
                this.worthText.setText(getString(R.string.goods_end_worth_total, totalWorth));
            }
            if (TextUtils.isEmpty(couponPrice) || "0".equals(couponPrice)) {
                this.couponText.setVisibility(View.GONE);
            } else {
                this.couponText.setVisibility(View.VISIBLE);
                this.couponText.setText(getString(R.string.shopping_cart_coupon_price, couponPrice));
            }
        }
    }

    /**
     * 257 shows the normal actions and 258 the edit actions; any other value changes nothing.
     * isFromRemove triggers a reload only when entering normal mode.
     */
    public final void switchMode(int editMode, boolean isFromRemove) {
        switch (editMode) {
            case 257:
                this.editMode = 257;
                this.editToggle.setText(getString(R.string.shopping_cart_edit));
                this.normalActions.setVisibility(View.VISIBLE);
                this.editActions.setVisibility(View.GONE);
                if (isFromRemove) {
                    loadCartList();
                    return;
                }
                return;
            case 258:
                this.editMode = 258;
                this.editToggle.setText(getString(R.string.shopping_cart_complete));
                this.normalActions.setVisibility(View.GONE);
                this.editActions.setVisibility(View.VISIBLE);
                return;
            default:

                return;
        }
    }

    /**
     * Returns false when the argument's list is empty, otherwise true unless some valid item in
     * cartData has selected "0". Values other than "0", such as null, do not count as unselected.
     * cartData must be non-null when the argument's list is not empty.
     */
    public final boolean isAllSelected(ShoppingCartListBean cartListBean) {
        if (cartListBean.getList() == null || cartListBean.getList().size() == 0) {
            return false;
        }
        for (int i = 0; i < this.cartData.getList().size(); i++) {
            ShoppingCartListBean.ListBean listBean = this.cartData.getList().get(i);
            if (listBean != null &&
                    listBean.getCartList() != null &&
                    listBean.getCartList().getValid() != null &&
                    listBean.getCartList().getValid().size() > 0) {
                for (int j = 0; j < listBean.getCartList().getValid().size(); j++) {
                    List<ShoppingCartGoodsBean.GoodListBean> goodListBeanList = listBean.getCartList().getValid().get(j).getGoodList();
                    if (goodListBeanList != null && goodListBeanList.size() > 0) {
                        for (int k = 0; k < goodListBeanList.size(); k++) {
                            if ("0".equals(goodListBeanList.get(k).getSelected())) {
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
