/*
 * Bottom-sheet dialog where a shopper picks a sku, a quantity and an optional gift, then adds to
 * cart, buys, bargains or joins a group buy. setGoodsDetail must run with a non-null bean before
 * the view is built, because setup reads goodsDetail and skuActivityHelper at once. Bottom-bar
 * presses go through SkuPickActionHandler, which sets purchaseMode and calls requestStock; the
 * stockByRegion observer then routes to the cart, an order route, a bargain or the customise list.
 * A sku reload goes through requestGoodsDetail, the goodsDetail observer and an optional stock
 * check, then updateGoodsDetail.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.ui.CustomizeListDialogFragment;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.model.ReqGoodsDetailAddCartForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqGoodsDetailForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqStockByRegionForm;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.model.ReqBargainForm;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerBaseBottomeFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartEventBusBean;
import com.telrozo.hanwei.widget.TagTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.logging.Logger;
import app.goods.detail.viewmodel.GoodsDetailAdditionViewModel;
import app.goods.detail.viewmodel2.GoodsDetailViewModel;
import e.m.a.q.h.a.skupicker.SkuPickerBottomFactory;
import sku.picker.callbacks.SkuGiftAdapter;
import sku.picker.callbacks.SkuIdCallback;
import sku.picker.callbacks.SkuQuantityWatcher;
import sku.picker.callbacks.SkuResultCallback;
import sku.picker.callbacks.SkuStatusListener;
import sku.picker.callbacks.marker.SkuStateMarker;
import sku.picker.viewmodel.SkuViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in public fields that SkuPickActionHandler, the adapters and the static helpers
 * read and write directly. A change to a field's meaning must therefore match every observer here.
 */
public class SkuPickDialog extends BaseDialogFragment {

    /**
     * 当前最大可购买数量
     */
    public long purchaseLimit = 0;
    /**
     * Rebuilt from the bean by setGoodsDetail and by the goodsDetail observer. The routing
     * branches ask it for the activity kind, the type name and the id.
     */
    public SkuPickerBottomFactory skuActivityHelper;
    public GoodsDetailViewModel goodsDetailViewModel;
    public SkuViewModel addCartViewModel;
    public TextView decreaseButton;
    public EditText quantityInput;
    public TextView increaseButton;
    public TextView purchaseLimitText;
    public SkuGiftAdapter suitAdapter;
    public GiftSkuAdapter giftAdapter;
    /**
     * Replaced by setGoodsDetail, the goodsDetail observer and updateGoodsDetail. View setup and
     * the order routes read it without null checks.
     */
    public GoodsDetailBean goodsDetail;
    public GoodsDetailAdditionViewModel stockViewModel;
    public int stockStep = 0;// 0:未检查库存 1:检查库存 2:其他操作查库存
    /**
     * Set by a 9001 stock answer or by setOutOfStock. While it is true, showBottomFragment builds
     * the out-of-stock bar unless the goods are sold out.
     */
    public boolean outOfStock; // 库存不足
    /**
     * When this is null, requestStock refuses non-cart purchases whose deliveryMode is not -1.
     */
    public ReqStockByRegionForm stockForm; // 区域库存查询参数
    public SkuPickerHeaderFragment headerFragment;
    public SkuPickerContentSkuListFragment contentFragment;
    public SkuPickerBaseBottomeFragment bottomFragment;
    /**
     * Set from the bean's sku id by setGoodsDetail and updateGoodsDetail. The cart form, the stock
     * form that requestStock builds and the order routes all send this id.
     */
    public long selectedSkuId;
    public int suitType;
    /**
     * Copied from the current sku's group buy by the goodsDetail observer and updateGroupKey. A
     * group-buy order is routed only when it is above 0, and it is cast to int for
     * activity_group_num.
     */
    public long groupBuyKey;
    /**
     * Set only by applyMoq, for seckill skus. Until then it stays 0, so the keyboard check never
     * raises the input and an empty input becomes 1.
     */
    public long moq;
    /**
     * The buttons keep it between the decrease floor and purchaseLimit. It is sent as the cart qty
     * and the stock-check qty, and cast to int as the order qty.
     */
    public long quantity = 1;// 数量
    public FrameLayout fragmentContainer;
    public View dividerView;
    public RelativeLayout giftLayout;
    public RecyclerView giftRecycler;
    public TextView moqText;
    public TextView giftTipText;
    /**
     * Handed to each new bottom bar through setDialogAction.
     */
    public SkuStateMarker pickerConfig;
    /**
     * Passed to the bottom fragment's setMode when the bar is built, and reset to 0 on every
     * dismiss.
     */
    public int dismissState;
    /**
     * Starts as "0" in exInitFragmentDialog. The gift adapter overwrites it with the bound
     * selected gift's sku id or with "stock", and navigateOrderWithGift sends it as gift_id.
     */
    public String giftId;
    public int giftQty;
    public int purchaseMode = 0;//0:加入购物车 1:立即购买 2:其他购买操作
    public boolean mustActivity;
    /**
     * -1 makes showBottomFragment compare the activity's start, now and end times; any other value
     * is used in place of them.
     */
    public int activityStatus = -1;//活动状态
    /**
     * Set true when a detail arrives from the view model, and passed on to pickerListener.
     */
    public boolean detailLoaded;
    /**
     * When true, navigateOrder, navigateOrderWithGift and the bargain, group-buy and full-cut
     * branches add to the cart instead of ordering.
     */
    public boolean quickAdd = false;
    /**
     * Report users for suit type 3 goods. The list size chooses the chooser, a direct order or a
     * toast; a null list skips ordering for those goods.
     */
    public ArrayList<CustomizeReportListBean.UserListBean> userList;
    public SkuIdCallback qtyCallback;
    public SkuResultCallback pickerListener;
    /**
     * -1 lets requestStock run without a region form and turns several buy branches of the stock
     * observer into addToCart. onBuyNow sets it to 1.
     */
    public int deliveryMode;
    /**
     * Kept so onDestroy can detach the keyboard listener from the activity's content view, which
     * belongs to the activity rather than to this dialog.
     */
    private View layoutRoot;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * Must run before the view is built. A null bean clears goodsDetail but leaves selectedSkuId,
     * suitType and the helper unchanged.
     */
    public void setGoodsDetail(GoodsDetailBean bean) {
        this.goodsDetail = bean;
        if (bean != null) {
            this.selectedSkuId = bean.getSkuId();
            this.suitType = bean.getSuitType();
            this.skuActivityHelper = new SkuPickerBottomFactory(bean);
        }
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_goods_detail_confirm_sku;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        // All three view models are scoped to this fragment, and the observers below use this
        // fragment as their lifecycle owner.
        this.addCartViewModel = ViewModelProviders.of(this).get(SkuViewModel.class);
        this.goodsDetailViewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
        this.stockViewModel = ViewModelProviders.of(this).get(GoodsDetailAdditionViewModel.class);
        // Runs after requestGoodsDetail loads a sku. With a region form, the detail is drawn only
        // after a second stock check at qty 0, whose answer comes back with stockStep 2. Without a
        // form it is drawn at once.
        this.goodsDetailViewModel.goodsDetail.observe(this, item -> {
            detailLoaded = true;
            goodsDetail = item;
            skuActivityHelper = new SkuPickerBottomFactory(item);
            if (stockForm != null) {
                stockStep = 2;
                stockForm.setQty(String.valueOf(0));
                stockForm.setSkuId(String.valueOf(goodsDetail.getSkuId()));
                stockForm.setActivityType(skuActivityHelper.getActivityTypeName());
                stockForm.setActivityId(skuActivityHelper.getActivityId3());
                stockViewModel.loadStockByRegion(stockForm, (throwable, code, msg) -> {
                    showCommonToast(msg);
                    hideCommonLoading();
                });
            } else {
                hideCommonLoading();
                updateGoodsDetail(goodsDetail);
            }
            // The listener gets the loaded flag, the new detail and the group-buy key; the key
            // keeps its old value when the sku has no group buy.
            if (pickerListener != null) {
                GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuy = goodsDetail.getCurrGoodsSku().getGroupBuy();
                if (groupBuy != null) {
                    groupBuyKey = groupBuy.getKey();
                }
                pickerListener.onResult(detailLoaded, goodsDetail, groupBuyKey);
            }
        });
        // Answers both requestStock (stockStep 1) and the reload check above (stockStep 2).
        // Loading ends here for every code.
        this.stockViewModel.stockByRegion.observe(this, stockBean -> {
            hideCommonLoading();
            //  根据此时的StockByRegionBean  确定是否此间有获取商品详情 还是直接弹出提示
            if (stockBean.getCode() == 9000 || stockBean.getCode() == 9003) {
                showCommonToast(stockBean.getMsg());
                stockBean.getQty();
            } else if (stockBean.getCode() == 9001) {//商品库存不足
                outOfStock = true;
                updateGoodsDetail(goodsDetail);
            } else if (stockBean.getCode() == 9002) {//商品已下架
                Logger.logError("商品已下架");
            } else if (stockBean.getCode() == 9004) {
                showCommonToast(stockBean.getMsg());
            } else {
                // Any other code clears outOfStock. A reload only redraws, while a purchase check
                // is routed by purchaseMode.
                outOfStock = false;
                if (stockStep == 2) {
                    updateGoodsDetail(goodsDetail);
                } else {
                    if (purchaseMode == 0) {
                        addToCart();
                    } else if (purchaseMode == 1) {
                        // For buy-now, welfare, seckill and full-presell goods, the order keeps
                        // the activity and gift parameters; other goods use the plain route.
                        if (skuActivityHelper.isWelfare() || skuActivityHelper.isSeckill() || skuActivityHelper.isFullPresell()) {
                            navigateOrderWithGift();
                        } else {
                            navigateOrder();
                        }
                    } else {
                        // Mode 2 with no activity, an empty type or the type "general" follows
                        // deliveryMode alone.
                        if (skuActivityHelper.activity == null || TextUtils.isEmpty(skuActivityHelper.activity.getActivityType())
                                || ("general".equals(skuActivityHelper.activity.getActivityType()))) {
                            if (deliveryMode == -1) {
                                addToCart();
                            } else {
                                navigateOrder();
                            }
                        } else {
                            // Bargain goods start a bargain request for the selected sku unless
                            // quickAdd is set. Success arrives through bargainResult and errors
                            // show a toast.
                            if (skuActivityHelper.isBargain()) {
                                if (quickAdd) {
                                    addToCart();
                                } else {
                                    ReqBargainForm reqBargainForm = new ReqBargainForm();
                                    reqBargainForm.setSpuId(goodsDetail.getSpuId());
                                    reqBargainForm.setSkuId(selectedSkuId);
                                    reqBargainForm.setActivityId(goodsDetail.getActivity().getActivityId());
                                    addCartViewModel.requestBargain(reqBargainForm, (throwable, code, msg) -> {
                                        showCommonToast(msg);
                                    });
                                }
                            } else if (skuActivityHelper.isSeckill() || skuActivityHelper.isSubHall()) {
                                if (deliveryMode == -1) {
                                    addToCart();
                                } else {
                                    navigateOrderWithGift();
                                }
                            } else if (skuActivityHelper.isGroupBuying()) {
                                if (quickAdd) {
                                    addToCart();
                                } else {
                                    // Group buys refresh the key from the current sku and go on
                                    // only when it is above 0. The dialog closes before routing.
                                    // For suit type 3, one report user gives a direct order with
                                    // its sample code, several open the chooser, none gives a
                                    // toast and a null list does nothing.
                                    GoodsDetailBean.CurrGoodsSkuBean currSku = goodsDetail.getCurrGoodsSku();
                                    if (currSku != null) {
                                        updateGroupKey(currSku);
                                        if (groupBuyKey > 0) {
                                            dismiss();
                                            if (goodsDetail.getSuitType() == 3) {
                                                if (userList != null) {
                                                    if (userList.size() > 1) {
                                                        showCustomizeList("buyNow");
                                                    } else if (userList.size() == 1) {
                                                        ARouter.getInstance()
                                                                .build("/view/confirmOrder")
                                                                .withInt("api_type", 2)
                                                                .withLong("sku_id", selectedSkuId)
                                                                .withInt("qty", (int) quantity)
                                                                .withString("activity_type", skuActivityHelper.getActivityTypeName())
                                                                .withLong("activity_id", skuActivityHelper.getActivityId3())
                                                                .withInt("activity_group_num", (int) groupBuyKey)
                                                                .withString("sample_code", userList.get(0).getSampleCode())
                                                                .withInt("is_stride", goodsDetail.getIsStride())
                                                                .navigation(getActivity(), 255);
                                                    } else {
                                                        showCommonToast("请先购买基因检测产品");
                                                    }
                                                }
                                            } else {
                                                ARouter.getInstance()
                                                        .build("/view/confirmOrder")
                                                        .withInt("api_type", 2)
                                                        .withLong("sku_id", selectedSkuId)
                                                        .withInt("qty", (int) quantity)
                                                        .withString("activity_type", skuActivityHelper.getActivityTypeName())
                                                        .withLong("activity_id", skuActivityHelper.getActivityId3())
                                                        .withInt("activity_group_num", (int) groupBuyKey)
                                                        .withInt("is_stride", goodsDetail.getIsStride())
                                                        .navigation(getActivity(), 255);
                                            }
                                        }
                                    }

                                }
                            } else if (skuActivityHelper.isExchange()) {
                                addToCart();
                            } else if (skuActivityHelper.isWelfare()) {
                                if (deliveryMode == -1) {
                                    addToCart();
                                } else {
                                    navigateOrderWithGift();
                                }
                            } else if (skuActivityHelper.isFullCut()) {
                                if (deliveryMode == -1) {
                                    addToCart();
                                } else {
                                    if (quickAdd) {
                                        addToCart();
                                    } else {
                                        // Full cut sends the first promotion's type and id as the
                                        // activity, and suit type 3 follows the same report-user
                                        // rule as group buy.
                                        if (goodsDetail.getSuitType() == 3) {
                                            if (userList != null) {
                                                if (userList.size() > 1) {
                                                    showCustomizeList("fullCutbuyNow");
                                                } else if (userList.size() == 1) {
                                                    dismiss();
                                                    ARouter.getInstance()
                                                            .build("/view/confirmOrder")
                                                            .withInt("api_type", 2)
                                                            .withLong("sku_id", selectedSkuId)
                                                            .withInt("suit_type", suitType)
                                                            .withInt("is_stride", goodsDetail.getIsStride())
                                                            .withString("activity_type", goodsDetail.getPromotions().get(0).getPromotionsType())
                                                            .withInt("qty", (int) quantity)
                                                            .withLong("activity_id", goodsDetail.getPromotions().get(0).getPromotionsId())
                                                            .withString("sample_code", userList.get(0).getSampleCode())
                                                            .navigation(getActivity(), 255);
                                                } else {
                                                    showCommonToast("请先购买基因检测产品");
                                                }
                                            }
                                        } else {
                                            dismiss();
                                            // An exception while building this route, such as from
                                            // an empty promotions list, becomes a toast after the
                                            // dialog has already closed.
                                            try {
                                                ARouter.getInstance().build("/view/confirmOrder")
                                                        .withInt("api_type", 2)
                                                        .withLong("sku_id", selectedSkuId)
                                                        .withInt("suit_type", suitType)
                                                        .withInt("is_stride", goodsDetail.getIsStride())
                                                        .withString("activity_type", goodsDetail.getPromotions().get(0).getPromotionsType())
                                                        .withInt("qty", (int) quantity)
                                                        .withLong("activity_id", goodsDetail.getPromotions().get(0).getPromotionsId())
                                                        .navigation(getActivity(), 255);
                                            } catch (Exception e) {
                                                showCommonToast("数据异常,稍后再试");
                                            }
                                        }
                                    }
                                }
                            } else if (skuActivityHelper.isVip() || skuActivityHelper.isHvAgent() || skuActivityHelper.isProbationAgent()) {
                                // Goods matching isVip, isHvAgent or isProbationAgent keep giftId
                                // and giftQty when they go to the order route.
                                if (deliveryMode == -1) {
                                    String tag = giftId + "========================================" + giftQty;
                                    addToCart();
                                } else {
                                    navigateOrderWithGift();
                                }
                            } else if (skuActivityHelper.isFullPresell()) {
                                navigateOrderWithGift();
                            } else if (skuActivityHelper.activity != null && (!TextUtils.isEmpty(skuActivityHelper.activity.getActivityType())
                                    && "pay_point_exchange".equals(skuActivityHelper.activity.getActivityType()))) {
                                if (deliveryMode == -1) {
                                    addToCart();
                                } else {
                                    navigateOrder();
                                }
                            }
                        }
                    }
                }
            }
        });
        // After a successful add, the new cart count is posted on the shopping-cart bus key and
        // the toast names exchange or cart. qtyCallback then gets the chosen quantity, and the
        // dialog closes.
        this.addCartViewModel.addCartResult.observe(this, addCartBean -> {
            ShoppingCartEventBusBean shoppingCartEventBusBean = new ShoppingCartEventBusBean();
            shoppingCartEventBusBean.setNum(addCartBean.getQty());
            LiveEventBus.get().with("shopping_cart_event_bus_key")
                    .post(shoppingCartEventBusBean);
            if (skuActivityHelper.isExchange()) {
                showCommonToast("加入兑换清单成功");
            } else {
                showCommonToast("加入购物车成功");
            }
            if (qtyCallback != null) {
                qtyCallback.onSkuIdChosen(quantity);
            }
            dismiss();
        });
        // Bargain success closes the dialog, opens the continue-cut page with the apply id and
        // asks a GoodsDetailActivity host to reload. Any other host type fails the cast, and that
        // is only logged.
        this.addCartViewModel.bargainResult.observe(this, bargainBean -> {
            dismiss();
            ARouter.getInstance().build("/view/continueCut")
                    .withInt("apply_id", bargainBean.getApplyId())
                    .withInt("from_key", 1)
                    .navigation();
            try {
                GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
                if (activity != null) {
                    activity.refreshGoodsDetail();
                }
            } catch (Exception e) {
                Logger.logError(e.toString());
            }
        });

        // giftId must start as "0" for SkuPickActionHandler to open the gift panel on the first
        // gift press.
        this.giftId = "0";
        this.giftQty = 0;
        this.decreaseButton = view.findViewById(R.id.decrease_quantity);
        this.quantityInput = view.findViewById(R.id.quantity_input);
        this.increaseButton = view.findViewById(R.id.increase_quantity);
        this.purchaseLimitText = view.findViewById(R.id.purchase_limit_text);
        this.moqText = view.findViewById(R.id.purchase_moq_text);
        this.fragmentContainer = view.findViewById(R.id.fragment_container);
        this.dividerView = view.findViewById(R.id.view5);
        this.giftLayout = view.findViewById(R.id.rl_gift);
        this.giftRecycler = view.findViewById(R.id.rv_gift);
        this.giftTipText = view.findViewById(R.id.tv_gift_tip);
        // Needs the views found above. applyMoq writes the seckill minimum first, then
        // refreshPurchaseLimit may lower a larger typed value to the limit.
        applyMoq();
        refreshPurchaseLimit();
        // Bargain goods and suit type 3 lock the quantity by disabling the plus button and the
        // input, which leaves only minus.
        if (skuActivityHelper.isBargain()) {
            increaseButton.setEnabled(false);
            quantityInput.setEnabled(false);
        }
        if (goodsDetail.getSuitType() == 3) {
            increaseButton.setEnabled(false);
            quantityInput.setEnabled(false);
        }
        // The header goes into title_container. The sku list is added to fragment_container only
        // when the detail has sku packages, so contentFragment may stay null.
        this.headerFragment = new SkuPickerHeaderFragment(skuActivityHelper);
        this.headerFragment.setGoodsDetail(goodsDetail);
        ServiceFactory.addFragment(this.getChildFragmentManager(), this.headerFragment, R.id.title_container);

        List<GoodsDetailBean.GoodsSkuPackageBean> skuPackages = new ArrayList<>();
        skuPackages.addAll(goodsDetail.getGoodsSkuPackage());
        if (skuPackages.size() > 0) {
            this.contentFragment = new SkuPickerContentSkuListFragment();
            this.contentFragment.setGoodsDetail(goodsDetail);
            this.contentFragment.setGoodsSkuPackages(skuPackages);
            ServiceFactory.addFragment(this.getChildFragmentManager(), this.contentFragment, R.id.fragment_container);
        }
        // 底部fragment
        this.showBottomFragment();
        // 获取购买数量  +  -
        decreaseButton.setOnClickListener(v -> {
            //秒杀的起购数量
            if (skuActivityHelper.isSeckill()) {
                // For seckill the floor is moq (at least 1), otherwise 1. The toast appears only
                // when the floor is above 1.
                if (quantity <= Math.max(moq, 1)) {
                    // With moq 3 and quantity 3, a press shows the minimum toast and stops; at
                    // quantity 4 it drops to 3.
                    if (moq > 1) {
                        showCommonToast(getString(R.string.app_goods_moq_title, moq));
                    }
                    return;
                }
            } else if (quantity == 1) {
                return;
            }
            decreaseButton.setBackgroundResource(R.drawable.goods_discount_button_right_bg);
            // Setting the text also fires the SkuQuantityWatcher attached below.
            quantity--;
            quantityInput.setText(String.valueOf(quantity));
        });
        increaseButton.setOnClickListener(v -> {
            // A purchaseLimit of 0 means no cap. With limit 5 and quantity 5, a press only shows
            // the limit toast, worded for group buy or not.
            if (purchaseLimit > 0 && quantity >= purchaseLimit) {
                if (skuActivityHelper.isGroupBuying()) {
                    showCommonToast(getString(R.string.app_goods_purchase_limit_title, purchaseLimit));
                } else {
                    showCommonToast(getString(R.string.app_goods_purchase_limit_title2, purchaseLimit));
                }
                return;
            }
            quantity++;
            decreaseButton.setBackgroundResource(R.drawable.goods_discount_button_right_bg);
            quantityInput.setText(String.valueOf(quantity));
        });
        // The watcher and SkuStatusListener receive this dialog, so they act on the same public
        // fields.
        quantityInput.addTextChangedListener(new SkuQuantityWatcher(this));
        bindBottomListener();

        if (contentFragment != null) {
            contentFragment.setStatusListener(new SkuStatusListener(this));
        }

        View decorView = getActivity().getWindow().getDecorView();
        View contentView = decorView.findViewById(android.R.id.content);
        // 软键盘收起时校正输入的数量
        keyboardListener = () -> {
            // The keyboard counts as open when the visible frame's bottom sits more than 100 dp
            // above the content view's bottom; at density 3 that is over 300 px.
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            int heightDifference = contentView.getBottom() - r.bottom;
            DisplayMetrics dm = contentView.getResources().getDisplayMetrics();
            boolean visible = heightDifference > 100 * dm.density;
            // When the keyboard closes, an empty input becomes moq, or 1 when moq is 1 or less. A
            // value below moq is raised to moq with a toast.
            if (!visible) {
                if (quantityInput.getText().toString().length() == 0) {
                    if (moq > 1) {
                        quantityInput.setText(String.valueOf(moq));
                    } else {
                        quantityInput.setText("1");
                    }
                }
                // Text of at most nine characters stays below 1,000,000,000 and so within int
                // range; longer text skips the parse.
                if (quantityInput.getText().toString().length() <= 9) {
                    if (Integer.parseInt(quantityInput.getText().toString()) < moq) {
                        showCommonToast(getString(R.string.app_goods_moq_title, moq));
                        quantityInput.setText(String.valueOf(moq));
                    }
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        layoutRoot = contentView;


        // Rows appear only once SkuPickActionHandler fills giftAdapter and attaches it.
        // giftAdapter is created last, so it exists before any gift press.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_gift_recycler_divide));
        giftRecycler.addItemDecoration(dividerItemDecoration);
        giftRecycler.setLayoutManager(layoutManager);
        giftAdapter = new GiftSkuAdapter();
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onDestroy() {
        // Detaches the keyboard listener and tears down the child fragments, nulling each
        // reference so later calls skip them.
        super.onDestroy();
        if (layoutRoot != null && keyboardListener != null) {
            layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            layoutRoot = null;
            keyboardListener = null;
        }
        ServiceFactory.clearFragments(getChildFragmentManager());
        if (skuActivityHelper != null) {
            // The helper holds its own bottom fragment, which is destroyed separately from the
            // dialog's.
            SkuPickerBaseBottomeFragment bottomFragment = skuActivityHelper.bottomFragment;
            if (bottomFragment != null) {
                bottomFragment.onDestroy();
                skuActivityHelper.bottomFragment = null;
            }
        }
        if (headerFragment != null) {
            headerFragment.onDestroy();
            headerFragment = null;
        }
        if (contentFragment != null) {
            contentFragment.onDestroy();
            contentFragment = null;
        }

        if (bottomFragment != null) {
            bottomFragment.onDestroy();
            bottomFragment = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After a dismiss, the next bar is built with mode 0 unless setDismissState is called
        // again.
        dismissState = 0;
        if (bottomFragment != null) {
            bottomFragment.onDestroy();
            bottomFragment = null;
        }
    }

    public void setStockForm(ReqStockByRegionForm stockForm) {
        this.stockForm = stockForm;
    }

    /**
     * Plain order route without activity or gift parameters; quickAdd adds to the cart instead.
     * Suit type 3 needs report users: several open the chooser with "buyNow", exactly one goes
     * straight to the order with its sample code, none shows a toast and a null list does nothing.
     * Other suit types close the dialog and open the order page.
     */
    public final void navigateOrder() {
        if (quickAdd) {
            addToCart();
        } else {
            if (goodsDetail.getSuitType() == 3) {
                if (userList != null) {
                    if (userList.size() > 1) {
                        showCustomizeList("buyNow");
                    } else if (userList.size() == 1) {
                        dismiss();
                        ARouter.getInstance()
                                .build("/view/confirmOrder")
                                .withInt("api_type", 2)
                                .withLong("sku_id", selectedSkuId)
                                .withInt("suit_type", suitType)
                                .withInt("qty", (int) quantity)
                                .withString("sample_code", userList.get(0).getSampleCode())
                                .withInt("is_stride", goodsDetail.getIsStride())
                                .navigation(getActivity(), 255);
                    } else {
                        showCommonToast("请先购买基因检测产品");
                    }
                }
            } else {
                dismiss();
                ARouter.getInstance()
                        .build("/view/confirmOrder")
                        .withInt("api_type", 2)
                        .withLong("sku_id", selectedSkuId)
                        .withInt("suit_type", suitType)
                        .withInt("qty", (int) quantity)
                        .withInt("is_stride", goodsDetail.getIsStride())
                        .navigation(getActivity(), 255);
            }
        }
    }

    /**
     * Passes the current sku's group-manage price to the bottom fragment. Nothing happens without
     * group-buy data or a bottom fragment.
     */
    public final void refreshGroupBuyPrice() {
        GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuyBean = goodsDetail.getCurrGoodsSku().getGroupBuy();
        if (groupBuyBean != null) {
            if (this.bottomFragment != null) {
                this.bottomFragment.onMessage(groupBuyBean.getGroupManagePrice());
            }
        }
    }

    /**
     * Reads the limit from the group-buy object for group buys and from the sku otherwise. A
     * positive limit becomes purchaseLimit, lowers a larger typed quantity (8 with limit 5 becomes
     * 5) and shows the limit label. Otherwise purchaseLimit is 0, and the label shows a one-piece
     * note for bargain or suit type 3, else nothing.
     */
    public final void refreshPurchaseLimit() {
        try {
            GoodsDetailBean.CurrGoodsSkuBean currGoodsSubsku = goodsDetail.getCurrGoodsSku();
            if (currGoodsSubsku == null) {
                return;
            }
            int limitNum = 0;
            if (skuActivityHelper.isGroupBuying()) {
                limitNum = goodsDetail.getCurrGoodsSku().getGroupBuy().getPurchaseLimitNumber();
            } else {
                limitNum = currGoodsSubsku.getPurchaseLimitNumber();
            }
            if (limitNum > 0) {
                purchaseLimit = limitNum;
                String qtyStr = quantityInput.getText().toString().trim();
                if (!TextUtils.isEmpty(qtyStr)) {
                    try {
                        int qty = Integer.valueOf(qtyStr);
                        if (qty > limitNum) {
                            quantityInput.setText(String.valueOf(limitNum));
                        }
                    } catch (Exception e) {
                        //input not integer
                    }
                }
                purchaseLimitText.setVisibility(View.VISIBLE);
                if (skuActivityHelper.isGroupBuying()) {
                    purchaseLimitText.setText(getString(R.string.app_goods_purchase_limit_title, limitNum));
                } else {
                    purchaseLimitText.setText(getString(R.string.app_goods_purchase_limit_title2, limitNum));
                }
            } else {
                purchaseLimit = 0;
                if (skuActivityHelper.isBargain()) {
                    purchaseLimitText.setText(getString(R.string.app_goods_purchase_limit_title2, 1));
                } else if (goodsDetail.getSuitType() == 3) {
                    purchaseLimitText.setText(getString(R.string.app_goods_purchase_limit_title6, 1));
                } else {
                    purchaseLimitText.setText("");
                }
            }
            // Any exception in this block, such as from a group-buy sku without group-buy data or
            // a cursor index past the text, ends with an empty label.
            quantityInput.setSelection(1);
        } catch (Exception e) {
            purchaseLimitText.setText("");
        }
    }

    /**
     * Only seckill skus with a positive minimum change anything. The minimum becomes moq, quantity
     * and the input text, and the minimum label is set; other skus keep the earlier moq.
     */
    public final void applyMoq() {
        if (skuActivityHelper.isSeckill() && goodsDetail.getCurrGoodsSku().getPurchaseMoqNumber() > 0) {
            moq = goodsDetail.getCurrGoodsSku().getPurchaseMoqNumber();
            quantityInput.setText(String.valueOf(moq));
            quantityInput.setSelection(1);
            quantity = moq;
            decreaseButton.setBackgroundResource(R.drawable.goods_discount_button_left_bg);
            moqText.setText(moq + "件起购");
        }
    }

    /**
     * Same branching as navigateOrder, but the route also carries the helper's activity type and
     * id plus giftId and giftQty. The gift adapter sets those two when it binds the selected row.
     */
    public final void navigateOrderWithGift() {
        if (quickAdd) {
            addToCart();
        } else {
            if (goodsDetail.getSuitType() == 3) {
                if (userList != null) {
                    if (userList.size() > 1) {
                        showCustomizeList("buyNow");
                    } else if (userList.size() == 1) {
                        dismiss();
                        ARouter.getInstance()
                                .build("/view/confirmOrder")
                                .withInt("api_type", 2)
                                .withLong("sku_id", selectedSkuId)
                                .withString("activity_type", skuActivityHelper.getActivityTypeName())
                                .withInt("qty", (int) quantity)
                                .withInt("suit_type", suitType)
                                .withLong("activity_id", skuActivityHelper.getActivityId3())
                                .withString("gift_id", giftId)
                                .withInt("gift_qty", giftQty)
                                .withInt("is_stride", goodsDetail.getIsStride())
                                .withString("sample_code", userList.get(0).getSampleCode())
                                .navigation(getActivity(), 255);
                    } else {
                        showCommonToast("请先购买基因检测产品");
                    }
                }
            } else {
                dismiss();
                ARouter.getInstance()
                        .build("/view/confirmOrder")
                        .withInt("api_type", 2)
                        .withLong("sku_id", selectedSkuId)
                        .withString("activity_type", skuActivityHelper.getActivityTypeName())
                        .withInt("qty", (int) quantity)
                        .withInt("suit_type", suitType)
                        .withLong("activity_id", skuActivityHelper.getActivityId3())
                        .withString("gift_id", giftId)
                        .withInt("gift_qty", giftQty)
                        .withInt("is_stride", goodsDetail.getIsStride())
                        .navigation(getActivity(), 255);
            }
        }
    }

    /**
     * Lists the gift skus of one tier and writes back into the dialog while binding. The row at
     * selectedIndex sets giftId and giftQty, and when defaultGiftSelected is false each bind then
     * sets giftId to "stock". Rows whose stock is below their qty are disabled and greyed.
     */
    public class GiftSkuAdapter extends RecyclerView.Adapter {

        public List<GoodsDetailBean.PromotionsBean.GiftListBean.GiftSkuListBean> giftSkus;
        public int selectedIndex;
        /**
         * Set for each bound row, 1 when short of stock and 2 otherwise, and passed to that row's
         * suit adapter.
         */
        public int stockState;
        public boolean defaultGiftSelected;

        @Override
        public int getItemCount() {
            return giftSkus != null ? giftSkus.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GiftViewHolder viewHolder = (GiftViewHolder) holder;
            viewHolder.nameTag.setText(giftSkus.get(position).getSkuName());
            viewHolder.priceText.setText(getString(R.string.app_rmb_price_format, giftSkus.get(position).getSkuPrice()));
            viewHolder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线

            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            // The gift picture loads into the selectedMark view, with the default sku image as
            // placeholder.
            builder.target = viewHolder.selectedMark;
            builder.url = giftSkus.get(position).getPicUrl();
            builder.placeholder = R.drawable.goods_detail_nav_sku_def;
            builder.build().submit();
            if (giftSkus.get(position).getStock() < giftSkus.get(position).getQty()) {
                viewHolder.pictureView.setBackgroundResource(R.drawable.select_selector_background);
                viewHolder.rootLayout.setEnabled(false);
                viewHolder.nameTag.setTextColor(0xFF999999);
                viewHolder.priceText.setTextColor(0xFF999999);
                stockState = 1;
            } else {
                viewHolder.rootLayout.setEnabled(true);
                viewHolder.pictureView.setBackgroundResource(R.drawable.select_selector_background);
                viewHolder.nameTag.setTextColor(0xFF333333);
                viewHolder.priceText.setTextColor(0xFFED282F);
                stockState = 2;
            }

            // giftId follows the selection only when the chosen row is bound, so a click takes
            // effect through the rebind that notifyDataSetChanged triggers.
            if (selectedIndex == position) {
                viewHolder.pictureView.setBackgroundResource(R.drawable.goods_discount_bg);
                giftId = String.valueOf(giftSkus.get(position).getSkuId());
                giftQty = giftSkus.get(position).getQty();
            } else {
                viewHolder.pictureView.setBackgroundResource(R.drawable.select_selector_background);
            }
            if (!defaultGiftSelected) {
                giftId = "stock";
            }
            // Each row with suit items gets its own SkuGiftAdapter, and the dialog's suitAdapter
            // keeps only the last one created.
            if (giftSkus.get(position).getSuitListBeans().size() > 0) {
                viewHolder.suitRecycler.setVisibility(View.VISIBLE);
                suitAdapter = new SkuGiftAdapter(getActivity(), giftSkus.get(position).getSuitListBeans(), stockState);
                viewHolder.suitRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                viewHolder.suitRecycler.setAdapter(suitAdapter);
            } else {
                viewHolder.suitRecycler.setVisibility(View.GONE);
            }
            viewHolder.rootLayout.setOnClickListener(v -> {
                selectedIndex = position;
                notifyDataSetChanged();
            });
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_sku, parent, false);
            return new GiftViewHolder(view);
        }

        public class GiftViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout rootLayout;
            public ImageView pictureView;
            public ImageView selectedMark;
            public TagTextView nameTag;
            public AppCompatTextView priceText;
            public RecyclerView suitRecycler;


            public GiftViewHolder(@NonNull View itemView) {
                super(itemView);
                rootLayout = itemView.findViewById(R.id.item_gift_root);
                pictureView = itemView.findViewById(R.id.item_gift_image);
                selectedMark = itemView.findViewById(R.id.item_gift_chosen_mark);
                nameTag = itemView.findViewById(R.id.item_gift_title);
                priceText = itemView.findViewById(R.id.item_gift_price);
                suitRecycler = itemView.findViewById(R.id.rv_suit);
            }
        }

    }


    /**
     * Picks the bottom-bar variant: sold out first, then outOfStock, then for timed activities the
     * status or the time window, else the default. Group buy, bargain, seckill and sub-hall need
     * an activity object to enter the timed branch, while full presell enters on its own because
     * && binds tighter than ||.
     */
    public final void showBottomFragment() {
        if (goodsDetail.getIsSellOut() == 1) {
            bottomFragment = skuActivityHelper.createBottomFragment(-1);
        } else if (outOfStock) {
            bottomFragment = skuActivityHelper.createBottomFragment(10);
        } else {
            GoodsDetailBean.ActivityBean activity = goodsDetail.getActivity();
            if (activity != null && (skuActivityHelper.isGroupBuying() || skuActivityHelper.isBargain() || skuActivityHelper.isSeckill() || skuActivityHelper.isSubHall())
                    || skuActivityHelper.isFullPresell()) {
                // A status from setActivityStatus wins over the times: 0 gives variant 0 and any
                // other value gives 2.
                if (activityStatus != -1) {
                    if (activityStatus == 0) {
                        bottomFragment = skuActivityHelper.createBottomFragment(0);
                    } else {
                        bottomFragment = skuActivityHelper.createBottomFragment(2);
                    }
                } else {
                    // A start later than now gives variant 1, now at or past the end gives 2, and
                    // anything in between gives 0.
                    if (activity.getStartTime() > activity.getNow()) {
                        bottomFragment = skuActivityHelper.createBottomFragment(1);
                    } else if (activity.getNow() >= activity.getEndTime()) {
                        bottomFragment = skuActivityHelper.createBottomFragment(2);
                    } else {
                        bottomFragment = skuActivityHelper.createBottomFragment(0);
                    }
                }
            } else {
                bottomFragment = skuActivityHelper.createBottomFragment(0);
            }
        }
        refreshGroupBuyPrice();
        // The bar gets the picker config, the detail, the lock flag, the dismiss mode and the
        // delivery mode, then replaces whatever sits in the button container. Callers must bind
        // the action listener afterwards.
        if (bottomFragment != null) {
            bottomFragment.setDialogAction(pickerConfig);
            bottomFragment.setGoodsDetail(goodsDetail);
            bottomFragment.setLocked(mustActivity);
            bottomFragment.setMode(dismissState);
            bottomFragment.setKind(deliveryMode);
            ServiceFactory.replaceFragment(getChildFragmentManager(), R.id.button_layout_container, bottomFragment, false);
        }
    }

    /**
     * Sends one goods line with the selected sku and quantity. Cart type is checked in order: 3
     * for stride goods, 1 for exchange, 2 for probation agent, else 0. Errors hide the loading and
     * toast the message; success is handled by the addCartResult observer.
     */
    public final void addToCart() {
        ReqGoodsDetailAddCartForm addCartForm = new ReqGoodsDetailAddCartForm();
        List<ReqGoodsDetailAddCartForm.GoodsInfoBean> goodsInfo = new ArrayList<>();
        ReqGoodsDetailAddCartForm.GoodsInfoBean goodsInfoBean = new ReqGoodsDetailAddCartForm.GoodsInfoBean();
        goodsInfoBean.setSkuId(selectedSkuId);
        goodsInfoBean.setQty(quantity);
        goodsInfo.add(goodsInfoBean);
        addCartForm.setGoodsInfo(goodsInfo);
        if (goodsDetail.getIsStride() == 1) {
            addCartForm.setCartType(3);
        } else if (skuActivityHelper.isExchange()) {
            addCartForm.setCartType(1);
        } else if (skuActivityHelper.isProbationAgent()) {
            addCartForm.setCartType(2);
        } else {
            addCartForm.setCartType(0);
        }
        showCommonLoading();
        addCartViewModel.addToCart(addCartForm, (throwable, code, msg) -> {
            hideCommonLoading();
            showCommonToast(msg);
        });
    }

    /**
     * Without this, the bar's buttons reach no SkuPickActionHandler; updateGoodsDetail does the
     * same after rebuilding the bar.
     */
    public final void bindBottomListener() {
        if (bottomFragment != null) {
            bottomFragment.setListener(new SkuPickActionHandler(this));

        }
    }

    public void setOutOfStock(boolean stock) {
        outOfStock = stock;
    }

    public void setDismissState(int mode) {
        dismissState = mode;
    }

    /**
     * Lets the user pick among several report users, and type tells the selection listener which
     * order flow to finish. The list is shown on the activity's fragment manager, not this
     * dialog's child manager.
     */
    public void showCustomizeList(String type) {
        CustomizeListDialogFragment fragment = new CustomizeListDialogFragment();
        fragment.setUserList(userList);
        fragment.setSelectListener(new SampleSelectListener(this, fragment, type));
        fragment.show(this.getActivity().getSupportFragmentManager(), "");
    }

    public void setBottomVisible(boolean visible) {
    }

    public void setMustActivity(boolean activity) {
        this.mustActivity = activity;
    }

    /**
     * On an existing bar, status 0 sets bar status 0 and status 1 sets 2. Every status is stored
     * for the next showBottomFragment.
     */
    public void setActivityStatus(int status) {
        this.activityStatus = status;
        if (status == 0) {
            if (bottomFragment != null) {
                bottomFragment.setStatus(0);
            }
        } else if (status == 1) {
            if (bottomFragment != null) {
                bottomFragment.setStatus(2);
            }
        }
    }

    /**
     * A non-cart purchase whose delivery mode is not -1 needs a region form; without one only a
     * toast shows. Otherwise stockStep 1 marks a purchase check, and the region form is reused
     * with the current quantity or a form is built from the selected sku and activity. The answer
     * arrives in the stockByRegion observer; errors toast, log and end loading.
     */
    public static void requestStock(SkuPickDialog dialog) {
        if (dialog.stockForm == null && dialog.purchaseMode != 0 && dialog.deliveryMode != -1) {
            dialog.showCommonToast("请选择配送区域");
        } else {
            dialog.showCommonLoading();
            dialog.stockStep = 1;
            if (dialog.stockForm != null) {
                dialog.stockForm.setQty(String.valueOf(dialog.quantity));
                dialog.stockViewModel.loadStockByRegion(dialog.stockForm, (e, code, msg) -> {
                    dialog.showCommonToast(msg);
                    Logger.logError(msg);
                    dialog.hideCommonLoading();
                });
            } else {
                ReqStockByRegionForm reqForm = new ReqStockByRegionForm();
                reqForm.setSkuId(String.valueOf(dialog.selectedSkuId));
                reqForm.setQty(String.valueOf(dialog.quantity));
                reqForm.setActivityType(dialog.skuActivityHelper.getActivityTypeName());
                reqForm.setActivityId(dialog.skuActivityHelper.getActivityId3());
                dialog.stockViewModel.loadStockByRegion(reqForm, (throwable, code, msg) -> {
                    dialog.showCommonToast(msg);
                    Logger.logError(msg);
                    dialog.hideCommonLoading();
                });
            }
        }
    }

    /**
     * Loads another sku. mustActivity is sent as "1" when the dialog forces it or the helper
     * reports isVip, isExchange, isHvAgent or isProbationAgent. groupNum is added only for group
     * buys, and results come back through the goodsDetail observer.
     */
    public static void requestGoodsDetail(SkuPickDialog dialog, long skuId, long groupNum) {
        dialog.showCommonLoading();
        ReqGoodsDetailForm reqForm = new ReqGoodsDetailForm();
        if (dialog.mustActivity || dialog.skuActivityHelper.isVip() || dialog.mustActivity || dialog.skuActivityHelper.isExchange() || dialog.skuActivityHelper.isHvAgent() || dialog.skuActivityHelper.isProbationAgent()) {
            reqForm.setMustActivity("1");
        }
        reqForm.setSpuId(dialog.goodsDetail.getSpuId());
        reqForm.setSkuId(skuId);
        reqForm.setActivityType(dialog.skuActivityHelper.getActivityTypeName());
        reqForm.setActivityId(dialog.skuActivityHelper.getActivityId3());
        if (dialog.skuActivityHelper.isGroupBuying()) {
            reqForm.setActivityGroupNum(groupNum);
        }
        dialog.goodsDetailViewModel.loadGoodsDetail(reqForm, (e, code, msg) -> {
            dialog.hideCommonLoading();
            dialog.showCommonToast(msg);
        });
    }

    /**
     * Swaps in a new detail and redraws. The listener is rebound because showBottomFragment
     * replaces the bar, and the header gets the current helper and sku. The sku list is refreshed,
     * or removed when the new detail has no packages. The limit runs before applyMoq, so a seckill
     * minimum is written to the input last.
     */
    public final void updateGoodsDetail(GoodsDetailBean res) {
        this.goodsDetail = res;
        this.selectedSkuId = this.goodsDetail.getSkuId();
        showBottomFragment();
        if (bottomFragment != null) {
            bottomFragment.setListener(new SkuPickActionHandler(this));
        }
        if (bottomFragment != null) {
            bottomFragment.refresh();
            if (skuActivityHelper.isGroupBuying()) {
                refreshGroupBuyPrice();
            }
        }
        if (headerFragment != null) {
            headerFragment.setFactory(skuActivityHelper);
            headerFragment.setCurrGoodsSku(goodsDetail.getCurrGoodsSku());
        }

        if (contentFragment != null) {
            List<GoodsDetailBean.GoodsSkuPackageBean> skuPackages = new ArrayList<>(this.goodsDetail.getGoodsSkuPackage());
            if (skuPackages.size() > 0) {
                this.contentFragment.setGoodsDetail(goodsDetail);
                this.contentFragment.setGoodsSkuPackages(skuPackages);
                this.contentFragment.refresh();
            } else {
                ServiceFactory.removeFragment(this.contentFragment);
            }
        }
        refreshPurchaseLimit();
        applyMoq();
    }

    /**
     * Keeps the earlier groupBuyKey when the sku has no group buy.
     */
    public final void updateGroupKey(GoodsDetailBean.CurrGoodsSkuBean currSku) {
        GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuyBean = currSku.getGroupBuy();
        if (groupBuyBean != null) {
            groupBuyKey = groupBuyBean.getKey();
        }
    }

    public void setQtyCallback(SkuIdCallback callback) {
        qtyCallback = callback;
    }

    public void setPickerListener(SkuResultCallback listener) {
        this.pickerListener = listener;
    }

    public void setUserList(ArrayList<CustomizeReportListBean.UserListBean> userList) {
        this.userList = userList;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setPickerConfig(SkuStateMarker pickerConfig) {
        this.pickerConfig = pickerConfig;
    }

    public void setQuickAdd(boolean quickAdd) {
        this.quickAdd = quickAdd;
    }

    /**
     * The report user chosen in the customisation list: both dialogs close and the order is
     * confirmed for that user's sample (buyType "buyNow" or "fullCutbuyNow").
     */
    public static class SampleSelectListener implements CustomizeListDialogFragment.OnItemSelectListener {
        public final SkuPickDialog picker;
        public final CustomizeListDialogFragment dialog;
        public final String buyType;

        public SampleSelectListener(SkuPickDialog picker, CustomizeListDialogFragment dialog, String buyType) {
            this.picker = picker;
            this.dialog = dialog;
            this.buyType = buyType;
        }
    }
}
