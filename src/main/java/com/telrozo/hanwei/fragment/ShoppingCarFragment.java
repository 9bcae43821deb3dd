/*
 * Shows the user's cart in a pull-to-refresh list where items can be selected, re-quantified,
 * deleted or sent to checkout, with a bottom bar that shows the selected row count and a total
 * priced by the server. Data flows from getShopCarInfo into cartItems, which the adapter displays.
 * Selection changes call calulate, which rebuilds skuIdList and asks the pricing endpoint for the
 * total. Edit mode swaps the pay bar for a delete bar fed by deleteCount(). initData must finish
 * before loadView builds the adapter, and each later reload path (pull-to-refresh, becoming
 * visible, ConfirmOrderEvent) calls refreshCart only once the adapter exists.
 */
package com.telrozo.hanwei.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.GoodsInShopCarAdapter;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.cart.CartItem;
import com.telrozo.hanwei.bean.cart.PriceResult;
import com.telrozo.hanwei.bean.cart.PriceResultResp;
import com.telrozo.hanwei.bean.cart.ShopCarBean;
import com.telrozo.hanwei.bean.event.CartCountEvent;
import com.telrozo.hanwei.bean.event.ConfirmOrderEvent;
import com.telrozo.hanwei.http.ShopCarApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.DividerLinearItemDecoration;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * desc:购物车页面
 */
public class ShoppingCarFragment extends BaseFragment {

    /**
     * Argument key whose boolean decides in onViewCreated whether the back button is shown; when
     * no arguments are set it stays false.
     */
    private static final String IS_IN_ACTIVITY = "is_in_activity";

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_back)//Toolbar返回按钮
    LinearLayout llBack;
    @BindView(R.id.rv_shop_car)
    RecyclerView rvShopCar;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;//全选
    @BindView(R.id.total_price)
    TextView totalPrice;//总金额
    @BindView(R.id.go_pay)
    TextView goPay;//结算
    @BindView(R.id.refresh_layout)
    EasyRefreshLayout refreshLayout;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;//删除RelativeLayout
    @BindView(R.id.tv_delete_count)
    TextView tvDeleteCount;//删除商品数量
    @BindView(R.id.tv_delete)
    TextView tvDelete;//删除
    @BindView(R.id.rl_go_pay)
    RelativeLayout rlGOPay;//结算RelativeLayout
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;//底层RelativeLayout
    @BindView(R.id.tv_title)
    TextView tvTitle;//toolbar标题
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.view_empty)
    View viewEmpty;//空白页面

    /**
     * Counts selected rows, not summed quantities; calulate recomputes it and doCheckAll also sets
     * it directly.
     */
    private int checkedCount = 0;//已选择的商品个数
    /**
     * Counts rows in cartItems, one per item regardless of amount; doCheckAll copies it into
     * checkedCount when everything is selected.
     */
    private int mtotalCount;//商品总数量
    /**
     * Total returned by the pricing call; calulate resets it to 0 before each request, and the
     * go_pay click treats 0 as "price not ready yet".
     */
    private float mtotalPrice = 0;//总计价格
    /**
     * True while the delete bar replaces the pay bar; checkbox taps then only recount deleteCount
     * instead of repricing.
     */
    private boolean editStatus = false;//用来记录是否是编辑模式
    private AlertDialog goPayDialog;//结算确认对话框
    private GoodsInShopCarAdapter shopCarAdapter;//购物车列表适配器
    private ShopCarApi mShopCarApi = RetrofitUtil.createApi(ShopCarApi.class);
    /**
     * Rebuilt by every calulate call from the SKU ids of selected items; the checkout dialog
     * passes this same list, so it holds whatever the last calulate produced.
     */
    private ArrayList<String> skuIdList = new ArrayList<>();//商品集合中被选中的商品id，用于计算商品价格、支付
    /**
     * Replaced wholesale by initData and refreshCart; the adapter is given this same list, and
     * removeGoods removes entries from it directly.
     */
    private List<CartItem> cartItems = new ArrayList<>();//购物车的商品
    private String nextUrl;
    /**
     * Number of selected rows as last counted by deleteCount(); it is shown in the delete
     * confirmation message.
     */
    int deleteCount = 0;
    private AlertDialog deleteDialog;//删除item
    private boolean isActivity;
    /**
     * Cleared by the first setUserVisibleHint call that does not refresh (any hidden call, or the
     * first visible one), so later visible calls reload the cart.
     */
    private boolean isFirst = true;

    public static ShoppingCarFragment newInstance() {
        return new ShoppingCarFragment();
    }

    /**
     * Stores the flag in the arguments; the parameterless factory sets none, so that instance
     * keeps the back button hidden.
     */
    public static Fragment newInstance(boolean isInActivity) {
        Fragment fragment = new ShoppingCarFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_IN_ACTIVITY, isInActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration lets confirmOrder receive ConfirmOrderEvent on the main thread; it is
        // paired with the unregister in destroy.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_shopping_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isActivity = arguments.getBoolean(IS_IN_ACTIVITY);
        }
        llBack.setVisibility(isActivity ? View.VISIBLE : View.GONE);
        // initData only starts an asynchronous load, so the dialogs below are built before the
        // adapter exists; click handlers that need the adapter check for null.
        initData();
        initGoPayDialog();
        initDeleteDialog();
    }

    /**
     * 初始化结算购物车dialog
     */
    private void initGoPayDialog() {
        // The message built here uses the initial zero values; the go_pay click rewrites it with
        // current numbers before each show.
        goPayDialog = new AlertDialog.Builder(getContext()).create();
        goPayDialog.setMessage("总计:" + checkedCount + "种商品，" + mtotalPrice + "元");
        goPayDialog.setButton(DialogInterface.BUTTON_POSITIVE, "下单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // skuIdList is read when the button is pressed, so checkout gets the SKUs from the
                // most recent calulate.
                IntentManager.toConfirmGoodsActivity(getContext(), null, skuIdList, null, null);
            }
        });
        goPayDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    //初始化删除Dialog
    private void initDeleteDialog() {
        deleteDialog = new AlertDialog.Builder(getContext()).create();
        // The tv_delete click overwrites this message with the current deleteCount before showing
        // the dialog.
        deleteDialog.setMessage("确认要删除该商品吗?");
        deleteDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doDelete();
            }
        });
        deleteDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * 初次加载购物车数据
     */
    private void initData() {
        // Both success and failure call loadView, so the adapter and listeners are always built;
        // on failure cartItems keeps its initial empty list.
        mShopCarApi.getShopCarInfo().enqueue(new MyCallBack<BaseCallModel<ShopCarBean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<ShopCarBean>> response) {
                ShopCarBean bean = response.body().getData();
                cartItems = bean.getCartItems();
                loadView();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
                loadView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // An empty cart hides the list and bottom bar and shows the placeholder image and
                // text; otherwise the reverse.
                if (cartItems.size() == 0) {
                    rvShopCar.setVisibility(View.GONE);
                    ImageUtil.loadRes(getContext(), R.drawable.shopping_empty, ivEmpty, false);
                    tvEmpty.setText("购物车是空的~");
                    viewEmpty.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                    rvShopCar.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化列表数据，
     */
    private void loadView() {
        // Runs before the adapter exists because it only needs cartItems and the bottom-bar views.
        calulate();//初次加载时计算数量和价钱
        shopCarAdapter = new GoodsInShopCarAdapter(R.layout.item_shopcar_product, cartItems);
        /*
         *关闭item刷新时的变化动画，避免闪烁
         */
        ((SimpleItemAnimator) rvShopCar.getItemAnimator()).setSupportsChangeAnimations(false);
        rvShopCar.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShopCar.addItemDecoration(new DividerLinearItemDecoration(getContext(), R.drawable.view_item_divider, 1));
        rvShopCar.setAdapter(shopCarAdapter);
        // Only pull-down refresh is used; onRefreshing ends the indicator at once if no adapter
        // has been built yet.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefreshing() {
                if (shopCarAdapter == null) {
                    refreshLayout.refreshComplete();
                    return;
                }
                refreshCart();
            }

        });

        shopCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The adapter holds the same list object as cartItems (set here and through
                // setNewData in refreshCart), so position indexes both.
                CartItem cartItem = (CartItem) baseQuickAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rl_cb_product:
                    case R.id.cb_product: {
                        // Toggles the row, then rebuilds select-all by starting checked and
                        // unchecking on any unselected row; for example, 3 items with 2 chosen
                        // leaves it unchecked.
                        cartItems.get(position).setChoosed(!cartItem.isChoosed());
                        allCheckBox.setChecked(true);
                        for (int i = 0; i < cartItems.size(); i++) {
                            if (!cartItems.get(i).isChoosed()) {
                                allCheckBox.setChecked(false);
                            }
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        // In edit mode only the delete count changes; repricing is skipped until
                        // edit mode ends.
                        if (editStatus) {
                            deleteCount();
                        } else {
                            calulate();
                        }
                        break;
                    }
                    case R.id.iv_remove_amount: {
                        // The floor of 1 is enforced locally, so no update request is sent at
                        // amount 1.
                        if (cartItem.getAmount() <= 1) {
                            showToast("已到达该商品可选最小购买数");
                            return;
                        }
                        // The selection state is captured now, so the success callback reprices
                        // only if the row was selected at tap time.
                        doDecrease(cartItem, position, cartItem.isChoosed());
                        break;
                    }
                    case R.id.iv_add_amount: {
                        // Increase is blocked when the amount equals the product's stock amount.
                        if (cartItem.getAmount() == cartItem.getProduct().getAmount()) {
                            showToast("已到达该商品最大库存数");
                            return;
                        }
                        doIncrease(cartItem, position, cartItem.isChoosed());
                        break;
                    }
                    case R.id.ll_item: {
                        IntentManager.toGoodsDetailActivity(getContext(), cartItem.getProduct().getId());
                        break;
                    }
                }
            }
        });
    }

    /**
     * 统计选中待删除的商品数量
     */
    private void deleteCount() {
        // Counts selected rows; for example, 5 items with 2 chosen shows "您已选择2件商品".
        deleteCount = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem cartItem = cartItems.get(i);
            if (cartItem.isChoosed()) {
                deleteCount++;
            }
        }
        tvDeleteCount.setText("您已选择" + deleteCount + "件商品");
    }

    /**
     * 刷新购物车数据
     */
    private void refreshCart() {
        // On success, replaces cartItems with the server list, zeroes all counters, hands the new
        // list to the adapter, leaves edit mode, unchecks select-all and reprices. The selection
        // flags come from the server data.
        mShopCarApi.getShopCarInfo().enqueue(new MyCallBack<BaseCallModel<ShopCarBean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<ShopCarBean>> response) {
                BaseCallModel<ShopCarBean> shopCarBean = response.body();
                cartItems = shopCarBean.getData().getCartItems();
                //重置统计数值
                mtotalPrice = 0;
                checkedCount = 0;
                mtotalCount = 0;
                deleteCount = 0;
                //刷新适配器数据
                if (shopCarAdapter != null) {
                    shopCarAdapter.setNewData(cartItems);
                    shopCarAdapter.notifyDataSetChanged();
                }
                changeTitle();
                // changeEditStatus toggles, so calling it while in edit mode switches back to the
                // pay bar; with an empty new list it returns early and editStatus stays true.
                if (editStatus) {
                    changeEditStatus();
                }
                allCheckBox.setChecked(false);
                calulate();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator; unlike initData, the empty branch here does
                // not reload the placeholder image.
                refreshLayout.refreshComplete();
                if (cartItems.size() == 0) {
                    rvShopCar.setVisibility(View.GONE);
                    tvEmpty.setText("购物车是空的~");
                    viewEmpty.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                    rvShopCar.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 在编辑和非编辑模式间转换
     */
    private void changeEditStatus() {
        // A toggle is ignored before the adapter exists or when the cart is empty.
        if (shopCarAdapter == null || cartItems == null || cartItems.size() == 0)
            return;
        //产生编辑模式和非编辑模式的转换
        editStatus = !editStatus;
        // Rebinds every row so they redraw for the new mode.
        shopCarAdapter.notifyDataSetChanged();
        if (editStatus) {
            tvEdit.setText("完成");
            rlDelete.setVisibility(View.VISIBLE);
            rlGOPay.setVisibility(View.GONE);
            //统计删除个数
            deleteCount();
        } else {
            tvEdit.setText("编辑");
            rlDelete.setVisibility(View.GONE);
            rlGOPay.setVisibility(View.VISIBLE);
            //统计价钱个数
            calulate();
        }
    }

    /**
     * 实时计算总件数和总价钱
     */
    private void calulate() {
        // An empty cart shows whatever mtotalPrice and checkedCount already hold, without
        // resetting them; refreshCart zeroes them first.
        if (cartItems == null || cartItems.size() == 0) {
            totalPrice.setText("￥" + mtotalPrice);
            goPay.setText("结算(" + checkedCount + ")");
            return;
        }

        // The placeholder stays until pricing succeeds; counters are reset so that repeated calls
        // do not accumulate.
        totalPrice.setText("金额计算中");
        mtotalPrice = 0;
        checkedCount = 0;
        mtotalCount = 0;
        skuIdList.clear();
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem cartItem = cartItems.get(i);
            // Counts rows, not item amounts.
            mtotalCount += 1;
            boolean choose = cartItem.isChoosed();
            if (choose == true) {
                skuIdList.add(cartItem.getSku().getId());
                checkedCount += 1;
            }
        }
        // Nothing is selected, so it shows ￥0.0 and 结算(0) without a network call.
        if (checkedCount == 0) {
            totalPrice.setText("￥" + mtotalPrice);
            goPay.setText("结算(" + checkedCount + ")");
            changeTitle();
            return;
        }
        // Builds indexed form keys; two selected SKUs a and b give skuIds[0]=a and skuIds[1]=b.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < skuIdList.size(); i++) {
            String skuId = skuIdList.get(i);
            params.put("skuIds[" + i + "]", skuId);
        }
        // Each success overwrites mtotalPrice. On failure the label keeps "金额计算中" and mtotalPrice
        // stays 0, so the go_pay click refuses checkout.
        mShopCarApi.pricing(params).enqueue(new MyCallBack<BaseCallModel<PriceResultResp>>(ShoppingCarFragment.this) {
            @Override
            public void onSuccess(Response<BaseCallModel<PriceResultResp>> response) {
                PriceResult priceResult = response.body().getData().getTotalPricingResult();
                mtotalPrice = priceResult.getTotalFee();
                totalPrice.setText("￥" + mtotalPrice);
                goPay.setText("结算(" + checkedCount + ")");
                changeTitle();
            }

            @Override
            public void onFail(String message) {
                showToast("金额计算失败");
            }
        });
    }

    private void changeTitle() {
        // The edit button and the list are hidden together only when the cart is empty.
        if (cartItems.size() == 0) {
            tvEdit.setVisibility(View.GONE);
            rvShopCar.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
            rvShopCar.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.all_checkBox, R.id.go_pay, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes the hosting activity; the button is visible only when the
                // is_in_activity argument was true.
                getActivity().finish();
                break;
            case R.id.tv_edit:
                changeEditStatus();
                break;
            case R.id.all_checkBox:
                // The CheckBox has already toggled itself when the click arrives, so this is the
                // new state to apply to every row.
                boolean isChecked = allCheckBox.isChecked();
                doCheckAll(isChecked);
                break;
            case R.id.go_pay:
                // Checkout needs at least one selected row and a priced total; mtotalPrice is 0
                // while pricing is pending or after it fails.
                if (checkedCount == 0) {
                    showToast("请选择要支付的商品");
                    return;
                }
                if (mtotalPrice == 0) {
                    showToast("请等待系统计算金额");
                    return;
                }
                // Rebuilt from current values; 2 selected rows priced at 35.5 give
                // "总计:2种商品，35.5元".
                goPayDialog.setMessage("总计:" + checkedCount + "种商品，" + mtotalPrice + "元");
                goPayDialog.show();
                break;
            case R.id.tv_delete:
                // Uses the deleteCount from the most recent deleteCount() call.
                deleteDialog.setMessage("您是否要删除" + deleteCount + "种商品");
                deleteDialog.show();
                break;
            default:
        }
    }

    /**
     * 刷新可见时同步事件处理
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called by the pager as the page is shown or hidden; only visible calls after the first
        // one reload the cart.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFirst) {
            // A null adapter means the initial load has not completed, so there is nothing to
            // refresh.
            if (shopCarAdapter == null)
                return;
            refreshCart();
        } else
            isFirst = false;
    }

    /**
     * 删除事件处理
     */
    private void doDelete() {
        // Adds each selected item to removeCartItems before sending its delete request. Every
        // success removes the item from both lists, so removeCartItems becomes empty only once all
        // of the requests have succeeded.
        List<CartItem> removeCartItems = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem cartItem = cartItems.get(i);
            if (cartItem.isChoosed()) {
                removeCartItems.add(cartItem);
                removeGoods(cartItems, cartItem, removeCartItems);
            }
        }
    }

    /**
     * Callbacks arrive after doDelete's loop has finished, so cartItemList is not changed while
     * the loop is iterating over it.
     */
    private void removeGoods(List<CartItem> cartItemList, CartItem cartItem, List<CartItem> removeCartItems) {
        mShopCarApi.cartDelete(cartItem.getId()).enqueue(new MyCallBack<BaseCallModel<Boolean>>(ShoppingCarFragment.this) {
            @Override
            public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                cartItemList.remove(cartItem);
                removeCartItems.remove(cartItem);
                shopCarAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // With 2 items deleted, the first finish leaves size 1 and does nothing; the
                // second reaches 0, posts CartCountEvent and reprices. A failed delete keeps its
                // item in the list, so that batch never triggers the event or the repricing.
                if (removeCartItems.size() == 0) {
                    EventBus.getDefault().post(new CartCountEvent());
                    calulate();
                }
                // When the last row is removed, it shows the empty placeholder and clears
                // select-all; then it refreshes the edit button and the delete counter.
                if (cartItemList.size() == 0) {
                    rvShopCar.setVisibility(View.GONE);
                    ImageUtil.loadRes(getContext(), R.drawable.shopping_empty, ivEmpty, false);
                    tvEmpty.setText("购物车是空的~");
                    allCheckBox.setChecked(false);
                    viewEmpty.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                    rvShopCar.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
                changeTitle();
                deleteCount();
            }
        });
    }

    /**
     * 计数器+事件处理
     */
    public void doIncrease(final CartItem cartItem, final int groupPosition, final boolean isChoosed) {
        // Asks the server for amount + 1 and applies it locally only when the response data is
        // true, then rebinds the row at the position captured at tap time.
        mShopCarApi.cartUpdate(cartItem.getSku().getId(), cartItem.getAmount() + 1)
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>(ShoppingCarFragment.this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        if (response.body().getData()) {
                            cartItem.setAmount(cartItem.getAmount() + 1);
                            if (isChoosed) {
                                calulate();
                            }
                            shopCarAdapter.notifyItemChanged(groupPosition);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 计数器-事件处理
     */
    public void doDecrease(final CartItem cartItem, final int position, final boolean isChoosed) {
        // Mirrors doIncrease with amount - 1; the tap handler has already ruled out going below 1.
        mShopCarApi.cartUpdate(cartItem.getSku().getId(), cartItem.getAmount() - 1)
                .enqueue(new MyCallBack<BaseCallModel<Boolean>>(ShoppingCarFragment.this) {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                        if (response.body().getData()) {
                            cartItem.setAmount(cartItem.getAmount() - 1);
                            if (isChoosed) {
                                calulate();
                            }
                            shopCarAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * 商品全选事件处理
     */
    private void doCheckAll(boolean isChecked) {
        if (cartItems == null || cartItems.size() == 0)
            return;
        for (int i = 0; i < cartItems.size(); i++) {
            CartItem cartItem = cartItems.get(i);
            cartItem.setChoosed(isChecked);
        }
        if (isChecked) {
            // This is immediately overwritten by the recount in calulate, which reaches the same
            // value from the row flags.
            checkedCount = mtotalCount;
        } else {
            checkedCount = 0;
        }
        // Rows are rebound, then both the delete count and the price are recomputed whichever mode
        // is active.
        shopCarAdapter.notifyDataSetChanged();
        deleteCount();
        calulate();
    }

    /**
     * 支付订单后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void confirmOrder(ConfirmOrderEvent event) {
        // Reloads the cart after an order is confirmed; the event is ignored until the initial
        // load has built the adapter.
        if (shopCarAdapter == null)
            return;
        refreshCart();
    }

    @Override
    protected void destroy() {
        // Unregisters from EventBus, matching the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
