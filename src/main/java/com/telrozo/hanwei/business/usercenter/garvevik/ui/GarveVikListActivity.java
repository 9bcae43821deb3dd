/*
 * Shows the user's store product list with pull-to-refresh and load-more paging, and shares either
 * the whole store or one selected product. initContent binds the views and adapter, registers
 * observers on three view models, then calls loadStoreInfo. The store-info observer loads the
 * product list, and each product action's result observer resets page to 1 and reloads. Sharing
 * runs through observers too: the shareResult observer opens the share sheet at once in store
 * mode, or first loads the goods detail and lets its observer open the sheet. The list fields,
 * paging form and share state are shared by the observers, the static helpers and showShareDialog,
 * so initContent must run before the helpers are called.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.material.ui.GoodsDetailMaterialSelectDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.material.ui.GoodsDetailMaterialStutasDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.ReqGoodsDetailForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikInfoBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikProductListRequestForm;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.titlebar.TitleBarFactory;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.imageloader.config.ImageRequest;
import app.imageloader.callback.LoadCallback;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.lib.util.statusbar.StatusBarUtils;
import common.rx.RxHelper;
import app.goods.detail.viewmodel2.GoodsDetailViewModel;
import goodsdetail.item.GoodsPosterHelper;
import goodsdetail.item.PosterView;
import app.garvevik.viewmodel.GarveVikViewModel;
import garvevik.listener.MainTabClickListener;
import garvevik.listener.ListActionListener;
import garvevik.listener.ListRefreshListener;
import garvevik.listener.ListLoadMoreListener;
import garvevik.listener.ShareBitmapCallback;
import share.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 小商店 商品列表页面
 */

@Route(path = "/view/garveVik")
public class GarveVikListActivity extends BaseActivity {

    /**
     * Assigned in initContent; the static helpers below dereference it, so they only work after
     * initContent has run.
     */
    public GarveVikViewModel storeViewModel;

    /**
     * The adapter holds this same instance, so every observer changes it in place with clear and
     * addAll, then calls notifyDataSetChanged.
     */
    public ArrayList<GarveVikListBean.ListBean> products = new ArrayList<>();
    public GarveVikProductListAdapter productAdapter;

    /**
     * Null until the storeInfo observer first fires; it supplies the title, the settings page
     * extra and the store-mode share content.
     */
    public GarveVikInfoBean storeInfo;
    /**
     * Read in product mode by the shareResult observer and showShareDialog, so it must be set
     * before a product share result arrives.
     */
    public GarveVikListBean.ListBean selectedProduct;
    public int currentTab;

    public TextView titleView;
    public IconFontTextView backIcon;
    public IconFontTextView settingsIcon;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public TextView actionView;

    public int totalCount;
    /**
     * One-based page number, copied into productListForm on every loadProductList call; each
     * reload observer sets it back to 1.
     */
    public int page = 1;
    /**
     * One form is reused for every list request; loadProductList overwrites its page and preview
     * flag each time, while its page size stays at the 10 set in initContent.
     */
    public GarveVikProductListRequestForm productListForm = new GarveVikProductListRequestForm();

    /**
     * Returns its argument so a caller can use it inside an expression; the flag chooses between
     * the store and product branches of the share flow.
     */
    public static boolean setStoreMode(GarveVikListActivity activity, boolean storeMode) {
        activity.isStoreMode = storeMode;
        return storeMode;
    }

    /**
     * On success the productStatusResult observer reloads page 1 and hides the loading indicator
     * through the list result; on failure onMoveTopError hides it.
     */
    public static void moveProductToTop(GarveVikListActivity activity, long spuId) {
        activity.showCommonLoading();
        // This writes spuId and top into a separate form, so the productListForm that
        // loadProductList reuses does not carry them into later list requests.
        GarveVikProductListRequestForm topForm = new GarveVikProductListRequestForm();
        topForm.setSpuId(spuId);
        topForm.setTop(1);
        activity.storeViewModel.updateProductStatus(topForm,
                (throwable, i, msg) -> activity.onMoveTopError(throwable, i, msg));
    }

    /**
     * The loading indicator is hidden by the error callback on failure, or by the
     * deleteBatchResult reload on success.
     */
    public static void startStoreOperation(GarveVikListActivity activity) {
        activity.showCommonLoading();
        activity.storeViewModel.deleteGoodsBatch(
                (throwable, i, msg) -> activity.onStoreOperationError(throwable, i, msg));
    }

    @Override
    public int getTitleResId() {
        return R.string.view_virtual_store;
    }

    /**
     * Returns no factory title bar; the layout's own title, back and settings views are found and
     * wired in initContent instead.
     */
    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_store_list;
    }

    @Override
    public void initContent() {
        // Order matters here: views and adapter first, then the observers, and only after that the
        // first request, so no result can arrive before an observer is registered.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.host_color_primary), true);
        // Sets this preference key to true every time the page is created.
        SpHelper.getInstance(this).putBoolean("user_center_mine_virtual_store", true);
        productListForm.setPage(page);
        productListForm.setPageSize(10);

        titleView = findViewById(R.id.title);
        backIcon = findViewById(R.id.icon_back_left);
        backIcon.setOnClickListener(view -> {
            finish();
        });
        settingsIcon = findViewById(R.id.icon_settings_right);
        settingsIcon.setOnClickListener(view -> {
            // Opens the settings page with request code 10000; onActivityResult reloads on
            // RESULT_OK whatever the request code was.
            ARouter.getInstance().build("/view/garveVikSet")
                    .withParcelable("virtual_store_info_bean_key", storeInfo)
                    .navigation(this, 10000);
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        // The header is 60 high, can be dragged to 1.8 times that height, and triggers a refresh
        // at 0.6 of it.
        refreshLayout.setHeaderHeight(60.0f);
        refreshLayout.setHeaderMaxDragRate(1.8f);
        refreshLayout.setHeaderTriggerRate(0.6f);
        refreshLayout.setNestedScrollingEnabled(true);
        recyclerView = findViewById(R.id.rv);
        emptyView = findViewById(R.id.ll_empty_view);
        actionView = findViewById(R.id.go_to_sell);
        // The empty-state button gets a MainTabClickListener built with this activity.
        actionView.setOnClickListener(new MainTabClickListener(this));

        productAdapter = new GarveVikProductListAdapter(this, products);
        productAdapter.listener = new ListActionListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        setupRecyclerView(recyclerView, refreshLayout);
        recyclerView.setAdapter(productAdapter);
        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ListLoadMoreListener(this));
        // Inflated with recyclerView as parent but not attached, so it takes RecyclerView layout
        // params; the adapter then shows it as item 0.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_virtual_store_list_header, recyclerView, false);
        productAdapter.headerView = headerView;
        productAdapter.notifyItemInserted(0);

        storeViewModel = ViewModelProviders.of(this).get(GarveVikViewModel.class);
        // Every list result hides the loading indicator, whether the page had items or not.
        storeViewModel.storeList.observe(this, listBean -> {
            hideCommonLoading();
            if (listBean != null && listBean.getList() != null && listBean.getList().size() > 0) {
                // Kept from the latest non-empty page; nothing else on this page reads it.
                totalCount = listBean.getTotal();
                // The first page replaces the list and scrolls to the top. Later pages are
                // appended. Both recompute selectedPosition over the whole list.
                if (page == 1) {
                    products.clear();
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(true);
                    products.addAll(listBean.getList());
                    // Index into products of the first sold-out or unlisted item, or -1; it is
                    // recomputed after every change so it always points into the current list.
                    productAdapter.selectedPosition = findFirstOffShelfIndex(products);
                    productAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    // Clears any no-more-data state left over from an earlier list, so load-more
                    // works again after a fresh first page.
                    refreshLayout.resetNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    products.addAll(listBean.getList());
                    productAdapter.selectedPosition = findFirstOffShelfIndex(products);
                    productAdapter.notifyDataSetChanged();
                }
                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                // 无数据或者加载到无数据
                if (page > 1) { // 加载到无数据
                    // Rolls page back so it still names the last page that had items; for example,
                    // an empty page 3 leaves page at 2.
                    page -= 1;
                    refreshLayout.finishLoadMore(false);
                } else { // 无数据
                    refreshLayout.finishRefresh(false);
                    products.clear();
                    emptyView.setVisibility(View.VISIBLE);
                    if (listBean != null && listBean.getList() != null) {
                        listBean.getList().add(null);
                    }
                    productAdapter.notifyDataSetChanged();
                }
                // In both empty cases load-more stays off until a non-empty first page turns it on
                // again.
                refreshLayout.setEnableLoadMore(false);
            }
        });
        // The list loads only after store info arrives, or after its error in loadStoreInfo, so
        // the adapter already has storeInfo when rows bind.
        storeViewModel.storeInfo.observe(this, bean -> {
            storeInfo = bean;
            productAdapter.storeInfo = storeInfo;
            if (TextUtils.isEmpty(bean.getName())) {
                titleView.setText(getResources().getString(R.string.virtual_store_set_name_default_text));
                // The default name is written into the bean as well, so the share title and the
                // settings page see it and not an empty name.
                storeInfo.setName(getResources().getString(R.string.virtual_store_set_name_default_text));
            } else {
                titleView.setText(bean.getName());
            }
            loadProductList();
        });

        // Like the other action-result observers, it restarts from page 1 so the whole list
        // reflects the change.
        storeViewModel.productResult.observe(this, result -> {
            page = 1;
            loadProductList();
            showMessage(getResources().getString(R.string.virtual_store_product_sold_out_success_tip));
        });
        // Result of moveProductToTop; the reload puts the product in its new position.
        storeViewModel.productStatusResult.observe(this, result -> {
            page = 1;
            loadProductList();
            showMessage(getResources().getString(R.string.virtual_store_product_top_success_tip));
        });

        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // Caches the share bean that showShareDialog needs. Store mode needs nothing more, while
        // product mode first needs the goods detail for the poster.
        shareViewModel.shareResult.observe(this, bean -> {
            shareBean = bean;
            if (isStoreMode) {
                hideCommonLoading();
                showShareDialog();
            } else {
                ReqGoodsDetailForm form = new ReqGoodsDetailForm();
                form.setSpuId(selectedProduct.getSpuId());
                form.setSkuId(selectedProduct.getSkuId());
                // The loading indicator stays on until either the goodsDetail observer runs or
                // this error callback runs.
                goodsDetailViewModel.loadGoodsDetail(form, (throwable, i, msg) -> {
                    hideCommonLoading();
                    showMessage(msg);
                });
            }
        });
        // Result of startStoreOperation; the reload of page 1 is what eventually hides its loading
        // indicator.
        storeViewModel.deleteBatchResult.observe(this, result -> {
            page = 1;
            loadProductList();
            showMessage(getResources().getString(R.string.virtual_store_product_sold_out_success_tip));
        });

        // Hidden by the first list result or by an error callback in loadProductList.
        showCommonLoading();
        loadStoreInfo();

        goodsDetailViewModel = ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
        goodsDetailViewModel.goodsDetail.observe(this, bean -> {
            goodsDetail = bean;
            hideCommonLoading();
            // The loading indicator is hidden even when the detail is null, but the share sheet
            // only opens for a non-null detail.
            if (goodsDetail != null) {
                showShareDialog();
            }
        });
    }

    public void onMoveTopError(Throwable throwable, int i, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    /**
     * Any RESULT_OK reloads the store info, and that observer then reloads the list from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        if (result == RESULT_OK) {
            page = 1;
            showCommonLoading();
            loadStoreInfo();
        }
    }

    public final void loadStoreInfo() {
        // On failure the list still loads, so the page is not left blank when only the store info
        // fails.
        storeViewModel.loadStoreInfo((throwable, i, msg) -> {
            showMessage(msg);
            loadProductList();
        });
    }

    public final void loadProductList() {
        productListForm.setPage(page);
        // Set on every call because the form is shared across requests.
        productListForm.setIsPreview(0);
        storeViewModel.loadStoreList(productListForm, (throwable, i, msg) -> {
            hideCommonLoading();
            // Finishes whichever animation is running, load-more for later pages and refresh for
            // page 1, so the indicator does not stay stuck after a failure.
            if (page > 1) {
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
            showMessage(msg);
        });
    }

    /**
     * Like the other error handlers below, it clears the loading indicator and shows the message
     * from the server.
     */
    public void onSubmitError(Throwable throwable, int i, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    public void onLoadError(Throwable throwable, int i, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    public void onRefreshError(Throwable throwable, int i, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    public void onStoreOperationError(Throwable throwable, int i, String msg) {
        hideCommonLoading();
        showMessage(msg);
    }

    /**
     * 展示分享弹窗
     */
    public final void showShareDialog() {
        // Nothing is shown until a share result has been cached.
        if (shareBean == null) {
            return;
        }
        ShareContent shareContent = new ShareContent();
        List<Integer> platForms = new ArrayList<>();// 需要的分享平台
        // The main sheet offers item codes 257 and 264, and product mode adds 273; the click
        // listener below checks these same codes.
        platForms.add(257);
        platForms.add(264);
        GoodsPosterHelper posterHelper = null;
        if (isStoreMode) {
            shareContent.title = storeInfo.getName() + getResources().getString(R.string.virtual_store_set_name_sub_text);
            // Store mode uses a bundled drawable as the share bitmap and the store name plus a
            // suffix string as the title.
            shareContent.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_store_ji);
        } else {
            platForms.add(273);
            posterHelper = new GoodsPosterHelper(this, goodsDetail);
            shareContent.title = posterHelper.buildTitle();
            ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
            requestBuilder.url = selectedProduct.getImgUrl();
            GoodsPosterHelper finalPosterHelper = posterHelper;
            // The poster bitmap is assigned only when this load callback runs, which rebuilds the
            // poster view around the loaded image.
            requestBuilder.build().load(new LoadCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    shareContent.bitmap = ServiceFactory.viewToBitmap(finalPosterHelper.createPosterView(bitmap));
                }
            });
        }
        shareContent.url = shareBean.getShareUrl();

        ShareItemFactory shareItemFactory = new ShareItemFactory(this);
        shareItemFactory.addItems(platForms);
        ShareResultCallback resultCallback = (code, content) -> showMessage(content);
        // The clicked position is compared against the item codes 264 and 273; any other code gets
        // no extra handling here.
        ItemClickListener itemClickListener = (view, position) -> {
            if (position == 264) {
                // Store mode renders a store card view holding the name, optional intro, user id
                // and QR code into a bitmap, then opens a second image share sheet with its own
                // item codes.
                if (isStoreMode) {
                    ShareContent imageContent = new ShareContent();
                    View storeView = View.inflate(this, R.layout.view_share_goods, null);
                    ((TextView) storeView.findViewById(R.id.share_goods_title)).setText(storeInfo.getName());
                    if (!TextUtils.isEmpty(storeInfo.getIntro())) {
                        ((TextView) storeView.findViewById(R.id.share_goods_title_sub)).setText(storeInfo.getIntro());
                    }
                    ((TextView) storeView.findViewById(R.id.share_goods_userId)).setText(shareBean.getUserId());
                    ImageView imageView = storeView.findViewById(R.id.share_goods_qrcode);
                    String qrcode = shareBean.getMpQrcode();

                    // The QR code comes as a string and is decoded to bytes and then to a bitmap
                    // only when it is non-empty; otherwise the card renders without it.
                    if (!TextUtils.isEmpty(qrcode)) {
                        byte[] bytes = RxHelper.decodeBase64(qrcode, ",", 0);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imageView.setImageBitmap(bitmap);
                    }
                    Bitmap bitmap = ServiceFactory.viewToBitmap(storeView);
                    imageContent.image = bitmap;
                    imageContent.bitmap = bitmap;
                    ShareItemFactory itemFactory = new ShareItemFactory(this);
                    List<Integer> list = new ArrayList<>(); // 需要的分享平台
                    list.add(257);
                    list.add(258);
                    list.add(265);
                    itemFactory.addItems(list);

                    ShareParams imageParams = new ShareParams();
                    // An empty listener, so clicks in the second sheet do nothing beyond the
                    // launcher's own handling.
                    imageParams.callback = (itemView, itemPosition) -> {
                    };
                    imageParams.dismissListener = null;
                    imageParams.contentData = imageContent;
                    imageParams.resultCallback = (resultCode, shareMpMsg) -> showMessage(shareMpMsg);
                    imageParams.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                    imageParams.content = itemFactory;
                    imageParams.mediaType = SnsMediaType.TYPE_IMAGE;
                    imageParams.platformCode = 0;
                    imageParams.fragmentManager = getSupportFragmentManager();
                    imageParams.title = null;
                    imageParams.description = null;
                    new ShareLauncher(this, imageParams);
                } else {
                    // Product mode builds a poster from the goods detail, QR string and user id,
                    // and ShareBitmapCallback receives the result together with posterContent.
                    ShareContent posterContent = new ShareContent();
                    PosterView.PosterBuilder posterBuilder = new PosterView.PosterBuilder();
                    posterBuilder.goodsDetail = goodsDetail;
                    posterBuilder.imageBase64 = shareBean.getMpQrcode();
                    posterBuilder.subTitle = shareBean.getUserId();
                    posterBuilder.show(this, new ShareBitmapCallback(this, posterContent));
                }
            } else if (position == 273) {
                // Created once and reused, but updated with the current goods detail and share
                // bean on every click.
                if (materialSelectDialog == null) {
                    materialSelectDialog = new GoodsDetailMaterialSelectDialogFragment();
                }
                materialSelectDialog.setGoodsDetail(goodsDetail);
                if (shareBean != null) {
                    materialSelectDialog.setCommonShareBean(shareBean);
                }
                // When the downloads finish, the loading indicator is cleared and a reused status
                // dialog lists the downloaded media.
                materialSelectDialog.setOnDownloadFinishListener(mediaBeans -> {
                    hideCommonLoading();
                    if (materialStatusDialog == null) {
                        materialStatusDialog = new GoodsDetailMaterialStutasDialogFragment();
                    }
                    materialStatusDialog.setMaterialSet(mediaBeans);
                    materialStatusDialog.show(getSupportFragmentManager(), "material_status");
                });
                materialSelectDialog.show(getSupportFragmentManager(), "material_down");
            }
        };
        ShareParams shareParams = new ShareParams();
        shareParams.callback = itemClickListener;
        shareParams.dismissListener = null;
        shareParams.contentData = shareContent;
        shareParams.resultCallback = resultCallback;
        shareParams.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        shareParams.content = shareItemFactory;
        // The main sheet shares as a mini program, while the store card sheet above uses the image
        // type.
        shareParams.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
        shareParams.platformCode = 0;
        shareParams.fragmentManager = getSupportFragmentManager();
        shareParams.title = null;
        shareParams.description = null;
        new ShareLauncher(this, shareParams);
    }

    /**
     * 返回第一个已下架或已售空商品的下标，没有则返回-1
     */
    public final int findFirstOffShelfIndex(ArrayList<GarveVikListBean.ListBean> products) {
        // Returns the first match. For example, with items [listed and in stock, null, listed but
        // stock 0], it skips the null and returns 2.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i) == null) {
                continue;
            }
            if (products.get(i).getIsHasStock() == 0 || products.get(i).getIsListing() == 0) { // 已下架 或 已售空
                return i;
            }
        }
        return -1;
    }

    public GoodsDetailMaterialSelectDialogFragment materialSelectDialog;
    public GoodsDetailMaterialStutasDialogFragment materialStatusDialog;
    /**
     * Chooses between the store and product share branches; it is set through setStoreMode.
     */
    public boolean isStoreMode;
    public GoodsDetailViewModel goodsDetailViewModel;
    /**
     * Set by the shareResult observer; showShareDialog returns early while it is null.
     */
    public CommonShareBean shareBean;
    public ShareViewModel shareViewModel;
    /**
     * Set by the goodsDetail observer; the product poster, the share title and the material dialog
     * all read it.
     */
    public GoodsDetailBean goodsDetail;
}
