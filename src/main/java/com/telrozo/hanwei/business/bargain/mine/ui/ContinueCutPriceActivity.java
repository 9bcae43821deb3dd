/*
 * Shows the detail screen of one bargain application, picked by the applyId and fromKey intent
 * extras. initContent binds the views and registers observers on the cut-price view model's detail
 * and recommendation LiveData and on the share view model's result. It then fires three requests:
 * the detail, the recommendations and the share content. The detail observer fills the price
 * texts, goods card, countdown, progress bar and helper list, then opens a BargainTipsDialog whose
 * button leads to ordering or sharing. goConfirmOrder returns early until detailBean is set, and
 * showShareDialog until both priceData and shareBean are.
 */
package com.telrozo.hanwei.business.bargain.mine.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.aldetec.hanwei.common.widgets.superbutton.LinearLayoutShape;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;
import app.bargain.ui.CutPriceAdapter;
import app.bargain.ui.RecommendAdapter;
import bargain.mine.viewmodel.CutPriceViewModel;
import goodsdetail.item.GoodsPosterHelper;
import goodsdetail.item.PosterView;
import share.viewmodel.ShareViewModel;
import app.main.core.widget.GridSpacingDecoration;
import common.rx.RxHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/continueCut")
public class ContinueCutPriceActivity extends BaseActivity {

    /**
     * Filled from the "apply_id" intent extra by the Autowired injector and stays 0 without it;
     * used for the detail request and in the share query string.
     */
    @Autowired(name = "apply_id")
    public int applyId;

    /**
     * The value 1 selects the alternate price wording in the detail observer; every other value
     * takes the else branches.
     */
    @Autowired(name = "from_key")
    public int fromKey;

    public CutPriceViewModel viewModel;
    /**
     * Supplies the share data through its shareResult LiveData, which is copied into shareBean.
     */
    public ShareViewModel bargainViewModel;

    public SmartRefreshLayout refreshLayout;

    public TextView priceText;
    public TextView priceLabel;
    public RelativeLayout goodsLayout;// 商品信息布局，点击跳转到商品详情
    public AppCompatImageView goodsImage;// 商品图
    public TextView goodsName;// 商品名
    public CountdownView countdown;// 倒计时
    public TextView minPriceText;// 最低价格
    public TextView originalPriceText;// 原价
    public BubbleProgressView bubbleProgress;// 进度View
    public LinearLayoutShape buyButton;// 立即购买
    public TextView shareText;// 邀请好友
    public RecyclerView bargainListView;// 砍价列表
    public CutPriceAdapter bargainListAdapter;
    public TextView recommendTitle;
    public RecyclerView recommendList;// 推荐列表
    public RecommendAdapter recommendAdapter;

    public ContinueCutPriceBean detailBean;// 砍价详情数据
    /**
     * Set to the same bean as detailBean by the detail observer; showShareDialog reads this field.
     */
    public ContinueCutPriceBean priceData;
    public float progress;// 砍价进度
    /**
     * Null until shareResult emits, and showShareDialog does nothing while it is null.
     */
    public CommonShareBean shareBean;// 分享数据

    @Override
    public void initContent() {
        // Both view models come from this activity's provider, and their LiveData is observed
        // below with this activity as lifecycle owner.
        viewModel = ViewModelProviders.of(this).get(CutPriceViewModel.class);
        bargainViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);

        refreshLayout = findViewById(R.id.refreshLayout);
        // With refresh and load-more both off, the screen changes only when the observers below
        // fire.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        priceText = findViewById(R.id.current_price);
        priceLabel = findViewById(R.id.label_price);
        goodsLayout = findViewById(R.id.goods_layout);
        goodsImage = findViewById(R.id.goods_image);
        goodsName = findViewById(R.id.goods_name);
        countdown = findViewById(R.id.countdown);
        minPriceText = findViewById(R.id.min_price_text);
        originalPriceText = findViewById(R.id.original_price_text);
        buyButton = findViewById(R.id.buy_button);
        shareText = findViewById(R.id.share_text);
        bubbleProgress = findViewById(R.id.bubble_progress);
        // Both taps go through methods that return early until their data has loaded, so taps
        // before that do nothing.
        buyButton.setOnClickListener(view -> {
            goConfirmOrder();
        });
        shareText.setOnClickListener(v -> {
            showShareDialog();
        });

        bargainListView = findViewById(R.id.bargain_list_view);
        bargainListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bargainListAdapter = new CutPriceAdapter(this);
        bargainListView.setNestedScrollingEnabled(false);
        bargainListView.setAdapter(bargainListAdapter);

        recommendTitle = findViewById(R.id.recommend_title);
        recommendList = findViewById(R.id.recommend_list);
        recommendList.setLayoutManager(new GridLayoutManager(this, 2));
        GridSpacingDecoration decoration = new GridSpacingDecoration.GridSpacingBuilder(this)
                .setHorizontalSpacing(R.dimen.commonMargin)
                .setVerticalSpacing(R.dimen.commonMargin)
                .setColor(R.color.cut_price_recommend_grid_divider)
                .build();
        recommendList.addItemDecoration(decoration);
        recommendAdapter = new RecommendAdapter(this);

        recommendList.setNestedScrollingEnabled(false);
        recommendList.setAdapter(recommendAdapter);

        // Runs on every detail emission; each emission rewrites the views and builds and shows a
        // new tips dialog.
        viewModel.continueCutPriceLiveData.observe(this, continueCutPriceBean -> {

            this.detailBean = continueCutPriceBean;

            // Hides the loader shown before loadContinueCutPrice; that request's callback also
            // hides it.
            hideCommonLoading();

            priceData = continueCutPriceBean;
            // 当前价格
            if (continueCutPriceBean.getBargainInfo() != null) {
                String cifPrice = continueCutPriceBean.getBargainInfo().getCifPrice();
                // The zero test is a string match, so only an empty value or exactly "0.00" takes
                // this branch.
                if (TextUtils.isEmpty(cifPrice) || "0.00".equals(cifPrice)) {
                    if (fromKey == 1) {
                        priceText.setText(getString(R.string.wait_cut_text));
                        priceLabel.setText(getString(R.string.goods_original_text));
                    } else {
                        priceText.setText(getString(R.string.will_cut_text));
                        priceLabel.setText(getString(R.string.goods_original_text));
                    }
                } else {
                    if (fromKey == 1) {
                        priceText.setText(getString(R.string.cut_giving_way_text));
                        String qtStr = getString(R.string.goods_save_text, continueCutPriceBean.getBargainInfo().getPrice());
                        SpannableString ss = new SpannableString(qtStr);
                        RelativeSizeSpan ag1 = new RelativeSizeSpan(1.4f);
                        StyleSpan ag2 = new StyleSpan(Typeface.BOLD);
                        // Enlarges by 1.4 and bolds the characters from index 4 up to the first
                        // "元", not including it; if "元" sits at index 9, characters 4 to 8 are
                        // styled. The formatted text must have "元" after index 4, or setSpan
                        // throws.
                        ss.setSpan(ag1, 4, qtStr.indexOf("元"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(ag2, 4, qtStr.indexOf("元"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        priceLabel.setText(ss);
                    } else {
                        String str = getString(R.string.goods_cut_text, continueCutPriceBean.getBargainInfo().getCifPrice());
                        SpannableString spannableStr = new SpannableString(str);
                        RelativeSizeSpan ss = new RelativeSizeSpan(1.4f);
                        StyleSpan ss2 = new StyleSpan(Typeface.BOLD);
                        // Same styling, but starting at index 2 and applied to the cifPrice text
                        // shown in priceText.
                        spannableStr.setSpan(ss, 2, str.indexOf("元"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableStr.setSpan(ss2, 2, str.indexOf("元"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        priceText.setText(spannableStr);
                        priceLabel.setText(getString(R.string.goods_total_text));
                    }
                }

            }
            // 商品信息
            if (continueCutPriceBean.getGoodsInfo() != null) {
                ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
                imageRequestBuilder.target = goodsImage;
                imageRequestBuilder.url = continueCutPriceBean.getGoodsInfo().getImgUrl();
                imageRequestBuilder.placeholder = R.mipmap.ic_default_goods_thumbnail;
                imageRequestBuilder.build().submit();
                goodsName.setText(continueCutPriceBean.getGoodsInfo().getGoodsName());
                originalPriceText.setText(getString(R.string.rmb_text, continueCutPriceBean.getBargainInfo().getOriginalPrice()));

                // 代码方法使的文本中间划线
                originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The listener captures this emission's bean, and a later emission replaces it
                // with one reading the newer bean.
                goodsLayout.setOnClickListener(v -> {
                    ARouter.getInstance().build("/view/goodsDetail").withString("activity_type", continueCutPriceBean.getBargainInfo().getActivityType())
                            .withLong("spu_id", continueCutPriceBean.getBargainInfo().getSpuId())
                            .withLong("sku_id", continueCutPriceBean.getBargainInfo().getSkuId())
                            .withLong("activity_id", continueCutPriceBean.getBargainInfo().getActivityId()).navigation();
                });
            }
            // 倒计时
            if (continueCutPriceBean.getBargainInfo() != null) {
                // endTime and now are in seconds, so their difference times 1000 gives
                // milliseconds left: 3600 s remaining becomes 3,600,000 ms. The L suffix makes the
                // multiplication long.
                CommonUtils.startCountdown((continueCutPriceBean.getBargainInfo().getEndTime() - continueCutPriceBean.getBargainInfo().getNow()) * 1000L, countdown);
                // 最低价格
                minPriceText.setText(getString(R.string.rmb_text, continueCutPriceBean.getBargainInfo().getMinPrice()));
                // 进度
                if (continueCutPriceBean.getGoodsInfo() != null && !TextUtils.isEmpty(continueCutPriceBean.getGoodsInfo().getMarkingPrice())) {
                    // Float.valueOf throws NumberFormatException if any of these price strings is
                    // not numeric.
                    float original = Float.valueOf(continueCutPriceBean.getBargainInfo().getOriginalPrice());
                    float current = Float.valueOf(continueCutPriceBean.getBargainInfo().getMarketPrice());
                    float min = Float.valueOf(continueCutPriceBean.getBargainInfo().getMinPrice());
                    // Equal original and min prices would divide by zero, so the bar counts as
                    // full.
                    if (original == min) {

                        progress = 1;
                    } else {
                        progress = new BigDecimal((original - current) / (original - min))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    }

                    bubbleProgress.setProgress(progress, continueCutPriceBean.getBargainInfo().getMarketPrice());
                } else {
                    // The bar shows 0 here, but the progress field keeps its earlier value (0 at
                    // first), and that value still goes to the tips dialog.
                    bubbleProgress.setProgress(0, "0");
                }

                String cifPrice = continueCutPriceBean.getBargainInfo().getCifPrice();
                // 底部操作布局
                if (TextUtils.isEmpty(cifPrice) || "0.00".equals(cifPrice)) {
                    shareText.setVisibility(View.GONE);
                } else {
                    shareText.setVisibility(View.VISIBLE);
                }
            }
            // 砍价列表信息
            if (continueCutPriceBean.getBargainList() != null) {
                List<ContinueCutPriceBean.BargainListBean.ListBean> cutItems = continueCutPriceBean.getBargainList().getList();
                // A missing or empty list leaves the adapter's earlier items and count on screen.
                if (cutItems != null && cutItems.size() != 0) {
                    // The adapter's fields are set directly, so notifyDataSetChanged is what
                    // redraws the list.
                    bargainListAdapter.helpCount = continueCutPriceBean.getBargainList().getBargainNum();
                    bargainListAdapter.cutItems = cutItems;
                    bargainListAdapter.notifyDataSetChanged();
                }
            }
            // Without bargain info the dialog is still shown, with only the progress and the
            // listener set.
            BargainTipsDialog dialog = new BargainTipsDialog();
            dialog.setProgress(progress);
            if (continueCutPriceBean.getBargainInfo() != null) {
                dialog.setTextParts(continueCutPriceBean.getBargainInfo().getWelcome());
                String lowPrice = continueCutPriceBean.getBargainInfo().getMinPrice();// 最小
                dialog.setNickname(lowPrice);
                dialog.setPrice(continueCutPriceBean.getBargainInfo().getBargainPrice());
                dialog.setHighlight(continueCutPriceBean.getBargainInfo().getMarketPrice());// 现
                dialog.setCutAmount(continueCutPriceBean.getBargainInfo().getCifPrice());// 砍掉
            }
            // An empty or "0.00" flag from the dialog opens the order page; any other value opens
            // the share sheet.
            dialog.setListener(flag -> {
                if (TextUtils.isEmpty(flag) || "0.00".equals(flag)) {
                    goConfirmOrder();
                } else {
                    showShareDialog();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        });

        viewModel.continueCutRecommendLiveData.observe(this, continueCutRecommendBean -> {
            // An empty response hides only the title; the adapter keeps whatever it already holds.
            if (continueCutRecommendBean.getList() == null || continueCutRecommendBean.getList().size() == 0) {
                recommendTitle.setVisibility(View.GONE);
            } else {
                recommendTitle.setVisibility(View.VISIBLE);

                // Items are appended, not replaced, so every later emission adds to the grid.
                recommendAdapter.recommendList.addAll(continueCutRecommendBean.getList());
                recommendAdapter.notifyDataSetChanged();
            }
        });

        bargainViewModel.shareResult.observe(this, commonShareBean -> {
            shareBean = commonShareBean;
        });

        // 请求数据
        showCommonLoading();
        // The callback hides the loader and shows msg; the screen itself is filled by the detail
        // observer.
        viewModel.loadContinueCutPrice(applyId, getUserId2(), (code, data, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        });

        viewModel.loadContinueCutRecommend((code, data, msg) -> {
            showMessage(msg);
        });

        // Builds the share query, e.g. "apply_id=15&user_id=7" when applyId is 15 and getUserId2
        // returns 7.
        String param = "apply_id=" + applyId + "&user_id=" + getUserId2();

        // Its result arrives through shareResult and fills shareBean, which showShareDialog needs.
        bargainViewModel.shareContent("apply_bargain", "", param, (code, data, msg) -> {
            showMessage(msg);
        });

    }
    /**
     * Opens the order confirmation route with api_type 2 and qty 1 for this bargain's sku,
     * application and activity; does nothing until the detail has loaded.
     */
    public final void goConfirmOrder(){
        if (detailBean == null) return;
        RxHelper.build("/view/confirmOrder", "api_type", 2)
                .withLong("sku_id", detailBean.getBargainInfo().getSkuId())
                .withLong("apply_id", detailBean.getBargainInfo().getApplyId())
                .withLong("activity_id", detailBean.getBargainInfo().getActivityId())
                .withString("activity_type", detailBean.getBargainInfo().getActivityType())
                .withInt("is_stride", detailBean.getGoodsInfo().getIsStride())
                .withInt("qty", 1)
                .navigation();
    }

    /**
     * Shows a mini-program share for the goods poster, plus an item that opens a poster view and
     * then an image share. Returns early until share and detail data have loaded.
     */
    public final void showShareDialog() {
        if (shareBean == null || priceData == null) return;
        ShareContent shareContent = new ShareContent();
        // Builds a GoodsDetailBean from the bargain data for GoodsPosterHelper, with the minimum
        // price as selling price and the original price as marking price.
        GoodsDetailBean goodsDetail = new GoodsDetailBean();
        ContinueCutPriceBean.GoodsInfoBean goodsInfo = priceData.getGoodsInfo();
        GoodsDetailBean.CurrGoodsSkuBean sku = new GoodsDetailBean.CurrGoodsSkuBean();
        sku.setSellingPrice(priceData.getBargainInfo().getMinPrice());
        sku.setMarkingPrice(priceData.getBargainInfo().getOriginalPrice());
        GoodsDetailBean.ActivityBean activityBean = new GoodsDetailBean.ActivityBean();
        activityBean.setActivityType("bargain");
        activityBean.setEndTime(priceData.getBargainInfo().getEndTime());
        // now comes from the device clock in seconds, the same unit as endTime.
        activityBean.setNow(System.currentTimeMillis() / 1000);
        goodsDetail.setActivity(activityBean);
        List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> list = new ArrayList<>();
        GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean goodsGalleryBean = new GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean();
        goodsGalleryBean.setBig(priceData.getGoodsInfo().getImgUrl());
        list.add(goodsGalleryBean);
        sku.setGoodsGallery(list);
        goodsDetail.setIsSelfSupport(goodsInfo.getIsSelfSupport());
        goodsDetail.setGoodsName(goodsInfo.getGoodsName());
        goodsDetail.setCurrGoodsSku(sku);
        GoodsPosterHelper helper = new GoodsPosterHelper(ContinueCutPriceActivity.this, goodsDetail);
        helper.bargainFlag = true;
        String title = helper.buildTitle();

        shareContent.title = title;
        ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
        imageRequestBuilder.url = priceData.getGoodsInfo().getImgUrl();

        // The callback renders the poster view to a bitmap and stores it in shareContent.bitmap;
        // the sheet below is launched without waiting on this callback.
        imageRequestBuilder.build().load(bitmap -> {
            View posterView = helper.createPosterView(bitmap);
            //通过view 获取bitmap
            Bitmap bm = ServiceFactory.viewToBitmap(posterView);
            shareContent.bitmap = bm;
        });
        shareContent.imageUrl = shareBean.getShareUrl();
        //数据列表
        final ShareItemFactory itemAdapter = new ShareItemFactory(this);
        // Offers item codes 257 and 264; only 264 is handled in the callback below.
        List<Integer> list1 = new ArrayList<>();
        list1.add(257);
        list1.add(264);
        itemAdapter.addItems(list1);

        final SnsMediaType type = SnsMediaType.TYPE_MINI_PROGRAM;
        final ShareParams shareParams = new ShareParams();
        shareParams.callback = new ItemClickListener() {
            @Override
            public void onItemClick(View view, int type) {
                // Builds a poster from the goods detail, cifPrice, mpQrcode and the share user id,
                // then opens a second, image-type sheet with items 257, 258 and 265. The new
                // ShareContent shadows the outer one, so the poster bitmap never reaches the
                // mini-program share.
                if (type == 264) {
                    ShareContent shareContent = new ShareContent();

                    PosterView.PosterBuilder posterViewBuilder = new PosterView.PosterBuilder();
                    posterViewBuilder.newComer = true;
                    posterViewBuilder.goodsDetail = goodsDetail;
                    String price = priceData.getBargainInfo().getCifPrice();
                    posterViewBuilder.activityType = price;
                    posterViewBuilder.imageBase64 = shareBean.getMpQrcode();
                    posterViewBuilder.subTitle = shareBean.getUserId();
                    posterViewBuilder.show(ContinueCutPriceActivity.this, bitmap -> {
                        shareContent.bitmap = bitmap;
                        shareContent.image = bitmap;

                        ShareItemFactory itemAdapter = new ShareItemFactory(ContinueCutPriceActivity.this);
                        List<Integer> list = new ArrayList<>();
                        list.add(257);
                        list.add(258);
                        list.add(265);
                        itemAdapter.addItems(list);

                        final SnsMediaType type1 = SnsMediaType.TYPE_IMAGE;
                        final ShareParams shareParams = new ShareParams();
                        shareParams.callback = (view1, itemType) -> {

                        };
                        shareParams.dismissListener = null;
                        shareParams.contentData = shareContent;
                        shareParams.resultCallback = (message, str) -> {
                            showMessage(str);
                        };
                        shareParams.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                        shareParams.content = itemAdapter;
                        shareParams.mediaType = type1;
                        shareParams.platformCode = 0;
                        shareParams.fragmentManager = getSupportFragmentManager();
                        shareParams.title = null;
                        shareParams.description = null;
                        new ShareLauncher(ContinueCutPriceActivity.this, shareParams);
                    });
                }
            }
        };
        shareParams.dismissListener = null;
        shareParams.contentData = shareContent;
        shareParams.resultCallback = (message, str) -> showMessage(str);
        shareParams.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
        shareParams.content = itemAdapter;
        shareParams.mediaType = type;
        shareParams.platformCode = 0;
        shareParams.fragmentManager = getSupportFragmentManager();
        shareParams.title = null;
        shareParams.description = null;
        // No method is called on the ShareLauncher; building it with these params is the whole
        // launch step.
        new ShareLauncher(ContinueCutPriceActivity.this, shareParams);
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // Title bar type 513 is cast to NormalTitleBar; the right icon shows the icon_share text
        // at 20dp and opens the share sheet.
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        titleBar.label.setText(getString(R.string.continue_cut_price_text));
        titleBar.rightIcon.setVisibility(View.VISIBLE);
        titleBar.rightIcon.setText(getString(R.string.icon_share));
        titleBar.rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleBar.setRightClickListener(v -> {
            showShareDialog();
        });
        return titleBar.rootView;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contunue_cut_price;
    }

    @Override
    public int getTitleResId() {
        // Returns 0; the title label is set in createTitleBar.
        return 0;
    }
}
