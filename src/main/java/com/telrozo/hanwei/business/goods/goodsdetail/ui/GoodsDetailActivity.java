/*
 * Shows one product's detail screen and reloads it when the SKU, the login state or a refresh
 * event changes. initContent leaves at once when the user is not logged in. Otherwise it binds the
 * views, registers observers on the view models and the event bus, and wires the click handlers.
 * Each detail bean from the view model is stored in goodsDetail, and the bean then drives two
 * steps in a fixed order. First setupFragments builds the product fragment, a new event center and
 * a bottom bar chosen by activity type. Then loadDetailsAndMaterials renders the HTML detail and
 * hangs listeners on that new event center. The static navigate helpers build the route whose
 * extras the injector copies into the @Autowired fields.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import user.data.UserManager;
import app.titlebar.TitleBarFactory;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.aldetec.hanwei.common.widgets.SlideDetailsLayout;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomAgentFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomBargainFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomExchangeFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFullPresellFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomGroupFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomElneRiaFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomPayPointExchangeFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomProbationAgentFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomVipFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.dialog.GotoRightsZoneDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.BaseEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.event.ShareMaterialDownEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.material.ui.GoodsDetailMaterialSelectDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.material.ui.GoodsDetailMaterialStutasDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqGoodsDetailForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqShopCartCountForm;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqStockByRegionForm;
import com.telrozo.hanwei.business.login.LoginEventBusBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartEventBusBean;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import com.telrozo.hanwei.widget.dialog.ContentConfirmDialogFragment;
import app.util.ServiceFactory;
import app.device.DeviceHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.main.core.business.customize.viewmodel.CustomizeViewModel;
import goods.detail.callbacks.ActivityListObserver;
import goods.detail.callbacks.ConfirmDismissListener;
import goods.detail.callbacks.LoadErrorCallback;
import goods.detail.callbacks.LoginStateObserver;
import goods.detail.callbacks.NestedScrollListener;
import goods.detail.callbacks.SlideStateListener;
import goods.detail.callbacks.TabCheckedListener;
import sku.picker.callbacks.SkuResultCallback;
import e.m.a.q.h.a.skupicker.SkuPickerState;
import app.goods.detail.viewmodel2.GoodsDetailViewModel;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 商品详情页面
 */
@Route(path = "/view/goodsDetail")
public class GoodsDetailActivity extends BaseActivity {
    public boolean initialized = false;
    @Autowired(name = "spu_id")
    public long spuId;
    public GoodsDetailViewModel goodsDetailViewModel;
    public ReqShopCartCountForm shopCartCountForm;
    public CustomizeViewModel stockViewModel;
    public GoodsDetailProductFragment productFragment;
    /**
     * Current product bean, replaced by every view-model update and by a SKU change from the
     * picker. The click and event handlers below read it without a null check, so they rely on a
     * first load having happened.
     */
    public GoodsDetailBean goodsDetail;
    /**
     * Rebuilt on every setupFragments call from goodsDetail plus the intent extras. onDestroy
     * releases the advertising and bottom fragments it holds.
     */
    public SkuPickerState detailState;
    /**
     * A new instance is created by every setupFragments call and handed to the new product and
     * bottom fragments. Listeners added to an earlier instance are not carried over to the new
     * one.
     */
    public GoodsDetailEventCenter eventCenter;
    public RelativeLayout bottomBarLayout;
    public SlideDetailsLayout slideDetailsLayout;
    public RadioGroup tabRadioGroup;
    public RadioButton firstTabButton;
    public RadioButton secondTabButton;
    public TextView cartCountText;
    public RelativeLayout shareLayout;
    public GoodsDetailFragment goodsDetailFragment;
    public String sourceTag;
    public WebView detailWebView;
    public NestedScrollView productScrollView, detailScrollView;
    @Autowired(name = "suit_type")
    public String suitType;
    public ImageView backToTopImage;
    public GoodsDetailMaterialSelectDialogFragment materialSelectDialog;
    public GoodsDetailMaterialStutasDialogFragment materialStatusDialog;

    public int groupNum;

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public TextView cartIcon;
    public View contentView2;
    @Autowired(name = "sku_id")
    public long skuId;
    @Autowired(name = "sample_code")
    public String sampleCode;
    @Autowired(name = "activity_type")
    public String activityType;
    @Autowired(name = "activity_id")
    public long activityId;
    @Autowired(name = "must_activity")
    public String mustActivity;
    @Autowired(name = "key_need_to_main")
    public boolean keyNeedToMain;
    @Autowired(name = "group_buying_one")
    public String groupBuyingOne;
    @Autowired(name = "pre_sell_price")
    public String preSellPrice;
    @Autowired(name = "pre_sell_status")
    public boolean preSellStatus;
    public ReqGoodsDetailForm reqGoodsDetail;
    /**
     * Only ever set to true in this class, on a SKU change or a refresh; other code reads it
     * through isNeedRefresh.
     */
    public boolean needRefresh;
    public ReqStockByRegionForm regionStockForm;
    /**
     * Stays the same list instance for the activity's life; setAddressList copies into it, so a
     * reference returned by getAddressList reflects later updates.
     */
    public ArrayList<MyAddressBean.AddressListBean> addressList = new ArrayList<>();

    public String getSourceTag() {
        return sourceTag;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public ReqStockByRegionForm getRegionStockForm() {
        Logger.d("" + regionStockForm);
        return regionStockForm;
    }

    /**
     * Builds the callback that the SKU picker reports to. It reacts only when the picked SKU
     * differs from goodsDetail, or the group size differs from reqGoodsDetail's. For example,
     * current SKU 10 with group 2 and a result of SKU 10 with group 3 still rebuilds the screen.
     * It needs reqGoodsDetail to exist already. It adopts the picker's bean directly and rebuilds
     * locally without a new network request.
     */
    public SkuResultCallback createSkuChangeListener() {
        return new SkuResultCallback() {
            @Override
            public void onResult(boolean soldOut, GoodsDetailBean detailBean, long groupNum) {
                if (goodsDetail.getSkuId() != detailBean.getSkuId() || reqGoodsDetail.getActivityGroupNum() != groupNum) {
                    goodsDetail = detailBean;
                    needRefresh = true;
                    slideDetailsLayout.close(true);
                    detailScrollView.smoothScrollTo(0,0);
                    // setupFragments must run before loadDetailsAndMaterials, because it creates
                    // the eventCenter on which loadDetailsAndMaterials registers its listeners.
                    setupFragments();
                    loadDetailsAndMaterials();
                }
            }
        };
    }

    public List getAddressList() {
        return addressList;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    /**
     * Assigned by reference as reportUsers to every new SkuPickerState, so later changes to this
     * list are visible through detailState.
     */
    public ArrayList<CustomizeReportListBean.UserListBean> customizeUserList = new ArrayList<>();

    @Override
    public void initContent() {

        // Without a login the screen closes before any view, view model or observer is set up, so
        // every field below stays at its default in that case.
        if (!ServiceFactory.isLoggedIn(this)) {
            finish();
            return;
        }

        // Both view models are scoped to this activity through ViewModelProviders.of(this), so
        // they outlive configuration changes of the same screen.
        goodsDetailViewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
        stockViewModel = ViewModelProviders.of(this).get(CustomizeViewModel.class);

        bottomBarLayout = findViewById(R.id.relative_goods_detail_bottom);
        slideDetailsLayout = findViewById(R.id.sd_slide_details_goods_detail);
        tabRadioGroup = findViewById(R.id.rg_tab_goods_detail);
        firstTabButton = findViewById(R.id.rb_details_goods_detail);
        secondTabButton = findViewById(R.id.rb_recommend_goods_detail);
        cartCountText = findViewById(R.id.tv_cart_count_goods_detail);
        contentView2 = findViewById(R.id.rl_goods_detail_view2);
        cartIcon = findViewById(R.id.tv_goods_detail_shopping_cart);
        FrameLayout productLayout = findViewById(R.id.fl_goods_detail_product);
        productScrollView = findViewById(R.id.nsv_product_goods_detail);
        detailScrollView = findViewById(R.id.nsv_scroll_goods_detail);
        shareLayout = findViewById(R.id.relative_goods_detail_share);
        backToTopImage = findViewById(R.id.iv_back_to_top);
        // Same handling as the hardware back key in onKeyDown: when key_need_to_main is set the
        // main route is opened first, then this screen finishes.
        findViewById(R.id.iv_back_goods_detail).setOnClickListener(v -> {
            if (keyNeedToMain)
            ARouter.getInstance().build("/view/main").navigation();
            finish();
        });
        // Does nothing for a logged-out user. When the intercept info's addCart equals 1, a dialog
        // is shown whose action opens the upgrade page under the H5 base URL, and the cart is not
        // opened. Otherwise it opens the cart route with the cross-border flag and the current
        // activity type.
        bottomBarLayout.setOnClickListener(v -> {
            if (ServiceFactory.isLoggedIn(this)) {
                if (goodsDetail.getInterceptInfo().getAddCart() == 1) {
                    String msg = goodsDetail.getInterceptInfo().getMsg();
                    GotoRightsZoneDialogFragment dialogFragment = new GotoRightsZoneDialogFragment();
                    dialogFragment.setTitle(msg);
                    dialogFragment.setMessage("前往权益专区");
                    dialogFragment.setListener(() -> ServiceFactory.openUrl(this, DeviceHelper.h5BaseUrl + "/#/upgradeagency", "home"));
                    dialogFragment.show(getSupportFragmentManager(), "");

                } else {
                    ARouter
                            .getInstance()
                            .build("/view/shoppingCart")
                            .withInt("is_stride",goodsDetail.getIsStride())
                            .withString(ACTIVITY_TYPE,goodsDetail.getActivity().getActivityType())
                            .navigation();
                }
            }
        });
        // The share click is only forwarded as an event on the current event center; whichever
        // fragment listens there handles it.
        shareLayout.setOnClickListener(v -> {
            if (ServiceFactory.isLoggedIn(GoodsDetailActivity.this)) {
                eventCenter.dispatchEvent("goods_detail_click_title_share", new BaseEventBean());
            }
        });
        detailWebView = findViewById(R.id.wv_charge_detail);

        stockViewModel.getActivityList
                .observe(GoodsDetailActivity.this, new ActivityListObserver(this));
        // Runs for every detail bean the view model publishes. A null bean or an empty goods name
        // counts as an invalid product: this screen is replaced by the unavailable-goods route and
        // nothing else runs.
        goodsDetailViewModel.goodsDetail.observe(this, bean -> {
            if (bean == null || TextUtils.isEmpty(bean.getGoodsName())) {
                finish();
                ARouter
                        .getInstance()
                        .build("/view/goodsDetailUnefficacy")
                        .navigation();
                return;
            }

            this.goodsDetail = bean;

            // The cart-count form is built only for the first bean, so later reloads reuse its
            // cart type even if the activity type changes. Cross-border goods (isStride 1) get
            // "3", probation_agent gets "2" and any other type gets "0". For example, isStride 0
            // with type "vip" yields "0". This branch needs getActivity() to be non-null.
            if (shopCartCountForm == null) {
                shopCartCountForm = new ReqShopCartCountForm();
                if (goodsDetail.getIsStride()==1) {
                    shopCartCountForm.setCartType("3");
                }else {
                    if (goodsDetail.getActivity().getActivityType().equals("probation_agent")) {
                        shopCartCountForm.setCartType("2");
                    }
                    if (!goodsDetail.getActivity().getActivityType().equals("probation_agent")) {
                        shopCartCountForm.setCartType("0");

                    }
                }

            }
            // The cart count is requested only while the device is online; on failure the message
            // is logged and shown to the user.
            if (ServiceFactory.isNetworkConnected()) {
                goodsDetailViewModel.loadShopCartCount(shopCartCountForm,(t, code, msg) -> {
                    Logger.d(msg);
                    showMessage(msg);
                });
            }
            goodsDetail.getActivity();
            slideDetailsLayout.setVisibility(View.VISIBLE);
            Logger.d(goodsDetail.toString());
            setupFragments();
            loadDetailsAndMaterials();
            // An isSee of 0 shows a non-cancelable notice with the invisible tips. Only when that
            // notice is not shown does a cross-border item get its description dialog, because the
            // two branches are if/else-if.
            if (bean.getIsSee() == 0 && bean.getIsSee() != -1) {
                Resources resources = this.getResources();
                String string = resources.getString(R.string.content_dialog_know_item);
                ContentConfirmDialogFragment fragment = ContentConfirmDialogFragment.newInstance(bean.getInvisibleTips(),
                        string, true);
                fragment.setCancelable(false);
                fragment.setListener(new ConfirmDismissListener(this));
                fragment.show(getSupportFragmentManager(), "");
            } else if (goodsDetail.getIsStride() == 1) {
                CrossBorderDesDialogFragment.newInstance(goodsDetail.getSpuId(), goodsDetail.getSkuId(), 1, null).show(getSupportFragmentManager(), "");

            }
        });
        // An empty qty leaves the badge untouched. A qty that fails to parse keeps the initial 0
        // and hides the badge. For example, "3" shows 3 and "0" hides it.
        goodsDetailViewModel.shopCartCount.observe(this, bean -> {
            String qtyStr = bean.getQty();
            if (!TextUtils.isEmpty(qtyStr)) {
                int qty = 0;
                try {
                    qty = Integer.valueOf(qtyStr);
                } catch (Exception e) {
                }
                if (qty == 0) {
                    cartCountText.setVisibility(View.GONE);
                } else {
                    cartCountText.setText(String.valueOf(qty));
                    cartCountText.setVisibility(View.VISIBLE);
                }
            }
        });
        showCommonLoading();

        stockViewModel.loadCustomizeUsers(String.valueOf(getUserId2()), new LoadErrorCallback(this));
        tabRadioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        slideDetailsLayout.setOnSlideDetailsListener(new SlideStateListener(this));
        // A count of 0 hides the badge. Any other count shows it and wiggles the cart icon through
        // four sequential rotations: 0 to 25, 25 to -25, -25 to 15, 15 to 0 degrees.
        // AnimatorSet.setDuration applies 200 ms to each child, so the whole wiggle takes about
        // 800 ms.
        LiveEventBus.get()
                .with("shopping_cart_event_bus_key", ShoppingCartEventBusBean.class)
                .observe(this, shoppingCartEventBusBean -> {
                    if (shoppingCartEventBusBean.getNum() == 0) {
                        cartCountText.setVisibility(View.GONE);
                    } else {
                        cartCountText.setVisibility(View.VISIBLE);
                        cartCountText.setText(String.valueOf(shoppingCartEventBusBean.getNum()));
                        ObjectAnimator o1 = ObjectAnimator.ofFloat(cartIcon, "rotation", 0F, 25F);
                        ObjectAnimator o2 = ObjectAnimator.ofFloat(cartIcon, "rotation", 25F, -25F);
                        ObjectAnimator o3 = ObjectAnimator.ofFloat(cartIcon, "rotation", -25F, 15F);
                        ObjectAnimator o4 = ObjectAnimator.ofFloat(cartIcon, "rotation", 15F, 0F);
                        AnimatorSet at = new AnimatorSet();
                        at.playSequentially(o1, o2, o3, o4);
                        at.setInterpolator(new LinearInterpolator());
                        at.setDuration(200);
                        at.start();
                    }
                });
        // The channel name is this instance's hashCode, so only a sender that knows this
        // particular activity can post to it. Any string posted there triggers refreshGoodsDetail.
        LiveEventBus.get()
                .with(String.valueOf(this.hashCode()), String.class)
                .observe(this, value -> refreshGoodsDetail());
        productScrollView.setOnScrollChangeListener(new NestedScrollListener(this));
        backToTopImage.setOnClickListener(v -> {
            backToTopImage.setVisibility(View.GONE);
            productScrollView.smoothScrollTo(0,0);
        });
        LiveEventBus.get().with("event_bus_login", LoginEventBusBean.class)
                .observe(this, new LoginStateObserver(GoodsDetailActivity.this));
    }

    /**
     * Builds the request form once from the injected fields and reuses it on later calls, so a
     * refresh resends the same spu, sku and activity values. Before each load, any of the
     * following forces mustActivity to "1": a non-empty pre-sell price, a non-empty group-buying
     * value, or an activity type of exchange, vip or hv_agent. For example, type "vip" with a null
     * mustActivity sends "1". The callback given to loadGoodsDetail hides the loading indicator
     * and replaces this screen with the unavailable-goods route.
     */
    public final void requestGoodsDetail() {
        if (reqGoodsDetail == null) {
            reqGoodsDetail = new ReqGoodsDetailForm();
            reqGoodsDetail.setSkuId(skuId);
            reqGoodsDetail.setSpuId(spuId);
            reqGoodsDetail.setActivityType(activityType);
            reqGoodsDetail.setActivityId(activityId);
            reqGoodsDetail.setMustActivity(mustActivity);
        }
        if (!TextUtils.isEmpty(preSellPrice)
                || !TextUtils.isEmpty(groupBuyingOne)
                || "exchange".equals(activityType)
                || "vip".equals(activityType)
                || "hv_agent".equals(activityType)
        ) {
            // This also overwrites the stored form, so once set the value stays "1" for later
            // refreshes.
            reqGoodsDetail.setMustActivity("1");
        }
        Logger.d("" + reqGoodsDetail.toString());
        goodsDetailViewModel.loadGoodsDetail(reqGoodsDetail,(t, code, message) -> {
            Logger.d(message);
            hideCommonLoading();
            finish();
            ARouter
                    .getInstance()
                    .build("/view/goodsDetailUnefficacy")
                    .navigation();
        });
    }

    /**
     * Unlike the SKU-change path, this reuses reqGoodsDetail and asks the view model to load
     * again. It first collapses the slide layout and scrolls the detail view to the top, so the
     * new content starts at the product section.
     */
    public void refreshGoodsDetail() {
        Logger.d("刷新商品详情页面");
        needRefresh = true;
        slideDetailsLayout.close(true);
        detailScrollView.smoothScrollTo(0, 0);
        requestGoodsDetail();
    }

    /**
     * The recommend fragment is added only once and kept across reloads. The HTML detail and the
     * event-center listeners are redone on every call. Both call sites run right after
     * setupFragments, so the listeners land on a brand-new event center and are not registered
     * twice on the same one.
     */
    public final void loadDetailsAndMaterials() {

        if (goodsDetailFragment == null) {
            goodsDetailFragment = new GoodsDetailFragment();
            ServiceFactory.addFragment(this.getSupportFragmentManager(), goodsDetailFragment, R.id.fl_goods_detail_recommend);
        }
        String details = goodsDetail.getDetails();
        // Empty or null details skip rendering, so the WebView keeps whatever page it showed
        // before.
        if (!TextUtils.isEmpty(details)) {
            WebView webView = this.detailWebView;
            Document document = org.jsoup.Jsoup.parse(details);
            // scale the detail images to the page width
            for (Element e : document.select("img")) {
                e.attr("width", "100%");
                e.attr("height", "auto");
            }
            String html = document.html();
            // With a null base URL the WebView treats the content as coming from about:blank, so
            // relative links in the HTML have no base to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        if (eventCenter != null) {
            // The select dialog is created once and fed the current goodsDetail on every event.
            // When the download finishes, its listener hides the loading indicator and shows the
            // status dialog with the downloaded set.
            eventCenter.addListener("SHARE_MATERIAL_DOWN", event -> {
                ShareMaterialDownEventBean bean = (ShareMaterialDownEventBean) event;
                if (materialSelectDialog == null) {
                    materialSelectDialog = new GoodsDetailMaterialSelectDialogFragment();
                }
                materialSelectDialog.setGoodsDetail(goodsDetail);
                if (bean != null) {
                    materialSelectDialog.setCommonShareBean(bean.getCommonShareBean());
                }
                materialSelectDialog.setOnDownloadFinishListener(s -> {
                    hideCommonLoading();
                    if (materialStatusDialog == null) {
                        materialStatusDialog = new GoodsDetailMaterialStutasDialogFragment();
                    }
                    materialStatusDialog.setMaterialSet(s);
                    materialStatusDialog.show(getSupportFragmentManager(), "222");
                });
                materialSelectDialog.show(getSupportFragmentManager(), "111");
            });
        }
        if (eventCenter != null) {
            eventCenter.addListener("refresh_goods_detail_data", event -> refreshGoodsDetail());
        }
    }

    /**
     * Recreates the product fragment, the SKU state and the event center on every call, then picks
     * and attaches the bottom bar fragment for the activity type. Finally it sets the visibility
     * of the bottom bar and the share button from the stored user profile.
     */
    public final void setupFragments() {
        productFragment = new GoodsDetailProductFragment();
        productFragment.setGoodsDetail(this.goodsDetail);
        detailState = new SkuPickerState(this.goodsDetail);
        detailState.groupBuyingOne = groupBuyingOne;
        detailState.preSellPrice = preSellPrice;
        detailState.preSellStatus = preSellStatus;
        detailState.singleModeKey = this.sampleCode;
        detailState.reportUsers = customizeUserList;
        this.productFragment.setProductInfo(this.detailState);
        eventCenter = new GoodsDetailEventCenter();
        this.productFragment.setEventCenter(eventCenter);
        ServiceFactory.replaceFragment(this.getSupportFragmentManager(), R.id.fl_goods_detail_product, this.productFragment, false);
        // pick the bottom bar fragment for the activity type
        GoodsDetailBottomBaseFragment currentFragment;
        // An empty activity type always gets the general bottom fragment; otherwise the supplier
        // check and then the type switch decide which bottom fragment is used.
        if (!TextUtils.isEmpty(detailState.activityType)) {
            if (detailState.goodsDetail.getSupplier() != null && detailState.goodsDetail.getSupplier().getCode().equals("")) {
                detailState.bottomFragment = new GoodsDetailBottomElneRiaFragment();
            } else {
                switch (detailState.activityType) {
                    case "general":
                        detailState.bottomFragment = new GoodsDetailBottomFragment();
                        break;
                    case "group_buying":
                        detailState.bottomFragment = new GoodsDetailBottomGroupFragment();
                        break;
                    case "seckill":
                        detailState.bottomFragment = new GoodsDetailBottomFragment();
                        break;
                    // These three types assign nothing here, so currentFragment becomes whatever
                    // detailState.bottomFragment already held, possibly null.
                    case "zero_presell":
                    case "give_above_buy":
                    case "discount":
                        break;
                    case "bargain":
                        detailState.bottomFragment = new GoodsDetailBottomBargainFragment();
                        break;
                    case "vip":
                        detailState.bottomFragment = new GoodsDetailBottomVipFragment();
                        break;
                    case "hv_agent":
                        detailState.bottomFragment = new GoodsDetailBottomAgentFragment();
                        break;
                    case "probation_agent":
                        detailState.bottomFragment = new GoodsDetailBottomProbationAgentFragment();
                        break;
                    case "exchange":
                        detailState.bottomFragment = new GoodsDetailBottomExchangeFragment();
                        break;
                    case "welfare":
                        detailState.bottomFragment = new GoodsDetailBottomFragment();
                        break;
                    case "sub_hall":
                        detailState.bottomFragment = new GoodsDetailBottomFragment();
                        break;
                    case "full_presell":
                        detailState.bottomFragment = new GoodsDetailBottomFullPresellFragment();
                        break;
                    case "pay_point_exchange":
                        detailState.bottomFragment = new GoodsDetailBottomPayPointExchangeFragment();
                        break;
                    default:
                        detailState.bottomFragment = new GoodsDetailBottomFragment();
                        break;
                }
            }
            // This fragment is also kept in detailState, so onDestroy can release it through the
            // state.
            currentFragment = detailState.bottomFragment;
        } else {
            currentFragment = new GoodsDetailBottomFragment();
        }
        this.bottomFragment = currentFragment;
        // The null check skips attaching a bottom bar when no fragment was chosen.
        if (this.bottomFragment != null) {
            this.bottomFragment.setEventCenter(eventCenter);
            this.bottomFragment.setGoodsDetail(this.goodsDetail);
            this.bottomFragment.setUserInfo(this.detailState);
            Fragment fragment = this.bottomFragment;
            Bundle arguments = fragment.getArguments();
            // An existing arguments bundle is reused rather than replaced; the container id and
            // the hide and back-stack flags are written into it before the fragment is handed to
            // operateFragment.
            if (arguments == null) {
                arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            arguments.putInt("args_id", R.id.frame_goods_detail_bottom);
            arguments.putBoolean("args_is_hide", false);
            arguments.putBoolean("args_is_add_stack", false);
            ServiceFactory.operateFragment(this.getSupportFragmentManager(), null, fragment, 16);
        }
        // Probation-agent goods with a parent at level 4 or higher show share, and show the bar
        // only when isBuyQuanyi is 1. With a parent below level 4, they show the bar and hide
        // share. Without a parent, the bar is invisible but still takes space, and share shows.
        // For example, level 5 with a parent and isBuyQuanyi 0 gives an invisible bar and a
        // visible share.
        UserInfo userInfo = UserManager.getInstance().getUserInfo(this);
        if (detailState.isProbationAgent()) {//试用合伙人
            if (userInfo.getIsParent() == 1) {//有上级
                if (userInfo.getLevel() >= 4) {

                    if (userInfo.getIsBuyQuanyi() == 1) {
                        bottomBarLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomBarLayout.setVisibility(View.INVISIBLE);
                    }
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomBarLayout.setVisibility(View.VISIBLE);
                    shareLayout.setVisibility(View.GONE);
                }
            } else {//没上级
                bottomBarLayout.setVisibility(View.INVISIBLE);
                shareLayout.setVisibility(View.VISIBLE);
            }

        } else { //其他
            // Other goods show share only above level 3. The bar is visible except for exchange
            // activities, where it is removed from the layout.
            if (userInfo.getLevel() <= 3) {
                shareLayout.setVisibility(View.GONE);
            } else {
                shareLayout.setVisibility(View.VISIBLE);
            }
            bottomBarLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(this.detailState.activityType)) {
                String pageType = this.detailState.activityType;

                switch (pageType) {
                    case "exchange":
                        bottomBarLayout.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // Share is hidden when a countdown reports status 1 for one of these: a seckill item that
        // is not sold out, or any group-buying, bargain or sub-hall item. Nothing in this class
        // makes it visible again until setupFragments runs.
        eventCenter.addListener("time_count_down_status_change", event -> {
            CountDownStatusChangeEventBean bean = (CountDownStatusChangeEventBean) event;
            if (((goodsDetail.getIsSellOut() != 1 && detailState.isSeckill()) || detailState.isGroupBuying() || detailState.isBargain() || detailState.isSubHall())
                    && bean.getCurrentStatus() == 1) {
                if (shareLayout.getVisibility() != View.GONE) {
                    shareLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 255 with result 256. It also needs a first request to have
        // built reqGoodsDetail and the view model to exist.
        if (requestCode == 255 && resultCode == 256) {
            if (reqGoodsDetail != null && goodsDetailViewModel != null) {
                refreshGoodsDetail();
            }

        }
    }


    /**
     * Copies into the existing list instead of replacing it; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setAddressList(ArrayList<MyAddressBean.AddressListBean> addressList) {
        this.addressList.clear();
        this.addressList.addAll(addressList);
    }

    private static final String SPU_ID = "spu_id";
    private static final String SKU_ID = "sku_id";
    private static final String ACTIVITY_TYPE = "activity_type";
    private static final String ACTIVITY_ID = "activity_id";
    private static final String GROUP_BUYING_ONE = "group_buying_one";

    /**
     * Sets only spu and sku, so after injection activityType and the other strings are null and
     * activityId is 0.
     */
    public static void navigateToGoodsDetail(long spuId, long skuId) {
        Logger.d("" + spuId + "" + skuId);
        ARouter.getInstance()
                .build("/view/goodsDetail")
                .withLong(SPU_ID, spuId)
                .withLong(SKU_ID, skuId)
                .navigation();
    }

    public static void navigateToGroupDetail(String activityType, long spuId, long skuId, long activityId,String groupBuyingOne) {
        Logger.d("" + spuId + "" + skuId);
        ARouter.getInstance()
                .build("/view/goodsDetail")
                .withString(ACTIVITY_TYPE, activityType)
                .withLong(SPU_ID, spuId)
                .withLong(SKU_ID, skuId)
                .withLong(ACTIVITY_ID, activityId)
                .withString(GROUP_BUYING_ONE,groupBuyingOne)
                .navigation();
    }

    /**
     * A non-empty pre-sell price later forces mustActivity to "1" in requestGoodsDetail, and it is
     * also copied into the SKU state.
     */
    public static void navigateToPreSellDetail(String activityType, long spuId, long skuId, long activityId,String preSellPrice,boolean preSellStatus) {
        Logger.d("" + spuId + "" + skuId);
        ARouter.getInstance()
                .build("/view/goodsDetail")
                .withString(ACTIVITY_TYPE, activityType)
                .withLong(SPU_ID, spuId)
                .withLong(SKU_ID, skuId)
                .withLong(ACTIVITY_ID, activityId)
                .withString("pre_sell_price", preSellPrice)
                .withBoolean("pre_sell_status", preSellStatus)
                .navigation();
    }

    /**
     * The int activityId is widened and stored with withLong, matching the long read in the
     * injector.
     */
    public static void navigateToActivityDetail(String activityType, long spuId, long skuId, int activityId) {
        Logger.d("" + spuId + "" + skuId);
        ARouter.getInstance()
                .build("/view/goodsDetail")
                .withString(ACTIVITY_TYPE, activityType)
                .withLong(SPU_ID, spuId)
                .withLong(SKU_ID, skuId)
                .withLong(ACTIVITY_ID, activityId)
                .navigation();
    }

    public static void navigateToSuitDetail(long spuId, String suitType) {
        ARouter
                .getInstance()
                .build("/view/goodsDetail")
                .withLong(SPU_ID, spuId)
                .withString(SUIT_TYPE, suitType)
                .navigation();
    }

    private static final String SUIT_TYPE = "suit_type";


    /**
     * Requires a non-null form, because the form is logged through toString before it is stored.
     */
    public void setRegionStockForm(ReqStockByRegionForm regionStockForm) {
        Logger.d("" + regionStockForm.toString());
        this.regionStockForm = regionStockForm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public int getTitleResId() {
        return R.string.goods_detail_details;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        return null;
    }

    /**
     * Releases the WebView and all fragments first, then the advertising and bottom fragments held
     * by the state, then the input method manager's references to this activity's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(detailWebView != null){
            detailWebView.destroy();
            detailWebView =null;
        }
        ServiceFactory.clearFragments(this.getSupportFragmentManager());
        if (detailState != null) {
            if (detailState.advertisingFragment != null) {
                detailState.advertisingFragment.onDestroy();
                detailState.advertisingFragment = null;
            }
            if (detailState.bottomFragment != null) {
                detailState.bottomFragment.onDestroy();
                detailState.bottomFragment = null;
            }
        }
        // release views held by the input method manager so this activity is not leaked
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Each listed field is cleared only while it holds a view of this activity. The first
            // field holding a view from another context stops the loop. A field missing from this
            // platform's input method manager is logged and skipped.
            String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
            for (int i = 0; i < arr.length; i++) {
                String param = arr[i];
                try {
                    Field f = imm.getClass().getDeclaredField(param);
                    if (!f.isAccessible()) {
                        f.setAccessible(true);
                    }
                    Object obj = f.get(imm);
                    if (obj != null && obj instanceof View) {
                        View v = (View) obj;
                        if (v.getContext() == this) {
                            f.set(imm, null);
                        } else {
                            break;
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Mirrors the back button in initContent; the key event still reaches super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (keyNeedToMain)
                ARouter.getInstance().build("/view/main").navigation();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reassigned by every setupFragments call; it is null when the chosen case assigned no
     * fragment and the state held none.
     */
    public GoodsDetailBottomBaseFragment bottomFragment;

}
