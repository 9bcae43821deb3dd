/*
 * Shows one group-buy application, loaded by applyId, and opens share sheets built from it.
 * initContent binds the views, starts the detail load through WeldeLixDetailViewModel, whose
 * LiveData feeds DetailBeanObserver, and observes ShareViewModel's share result.
 * requestGroupDetail asks for share content, and the share-result observer turns the detailBean
 * field into goods data for a title, a mini-program share and an optional poster share.
 * bindGroupDetail fills the screen from a MyWeldeLixDetailBean, choosing status text, member grid,
 * buttons and the recommendation area by status, creator flag and user level. Both the back key
 * and the title-bar left button go to the main screen's first tab.
 */
package com.telrozo.hanwei.business.weldelix.detail.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import b.s.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.common.welritor.ui.WelriTorFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;
import goodsdetail.item.GoodsPosterHelper;
import goodsdetail.item.PosterView;
import app.pay.complete.ui.WeldeLixMembersAdapter;
import app.weldelix.detail.listener.DetailBeanObserver;
import app.weldelix.detail.listener.DetailBitmapCallback;
import app.weldelix.detail.listener.DetailCallClickListener;
import app.weldelix.detail.listener.DetailRefreshClickListener;
import app.weldelix.detail.listener.DetailShareClickListener;
import app.weldelix.detail.listener.GoodsRecommendLoadMoreListener;
import app.weldelix.detail.listener.ToMainTabClickListener;
import app.weldelix.detail.listener.ToMainTabFromDetailClickListener;
import app.weldelix.detail.listener.ToMainTabFromListClickListener;
import app.weldelix.detail.viewmodel.WeldeLixDetailViewModel;
import share.viewmodel.ShareViewModel;
import app.web.AboutUsUrls;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团详情
 */
@Route(path = "/view/myWeldeLixDetail")
public class MyWeldeLixDetailActivity extends BaseActivity {

    /**
     * createTitleBar reads this resource back to set the title label text.
     */
    @Override
    public int getTitleResId() {
        return R.string.my_spell_group;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weldelix_detail;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // The cast requires the factory to return a NormalTitleBar for this type code; any other
        // type would throw ClassCastException.
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);

        //标题文案
        titleBar.label.setText(getResources().getString(getTitleResId()));
        // The left button does not finish this activity; it routes to /view/main with selectTab 0,
        // the same as onBackPressed.
        titleBar.setLeftClickListener((view) -> RxHelper.navigate("/view/main", "selectTab", 0));
        return titleBar.rootView;
    }

    /**
     * super is not called, so the back key never pops this activity by itself; it always navigates
     * to the main screen's first tab.
     */
    @Override
    public void onBackPressed() {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }

    //商品主图
    public AppCompatImageView goodsImage;
    //商品名称
    public AppCompatTextView goodsNameView;
    //拼团价
    public AppCompatTextView sellingPriceView;
    //吊牌价
    public AppCompatTextView markingPriceView;
    //团长布局
    public LinearLayout creatorLayout;
    //还差人数
    public AppCompatTextView remainingCountView;
    //时间标签
    public CountdownView countdownView;
    //参团状态布局
    public RelativeLayout statusLayout;
    //状态图标
    public AppCompatImageView statusIcon;
    //状态文字描述
    public AppCompatTextView statusText;
    //团人员
    public RecyclerView memberList;
    //团员适配器
    public WeldeLixMembersAdapter memberAdapter;
    //团员宫格布局管理器
    public GridLayoutManager gridLayoutManager;
    //人数标签
    public AppCompatTextView groupCountView;
    /**
     * Both buttons get their text, visibility and click handler per status in bindGroupDetail.
     */
    public AppCompatTextView leftButton;
    public AppCompatTextView rightButton;
    public AppCompatImageView vipBanner;
    /**
     * Refresh is disabled in both branches of bindGroupDetail; only load-more is switched on, and
     * only for user levels above 2.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Filled from the intent extra "applyId" by the generated injector and stays 0 if the extra is
     * missing; loadDetail and requestGroupDetail both read it, so injection has to run before
     * them.
     */
    @Autowired(name = "applyId")
    public int applyId;

    /**
     * Every view is bound before the load starts and the observers are registered, because
     * bindGroupDetail writes into these fields.
     */
    @Override
    public void initContent() {
        //商品主图
        goodsImage = findViewById(R.id.iv_goods_img);
        //商品名称
        goodsNameView = findViewById(R.id.tv_goods_name);
        //拼团价
        sellingPriceView = findViewById(R.id.tv_selling_price);
        //吊牌价
        markingPriceView = findViewById(R.id.tv_marking);
        //划线
        markingPriceView.setPaintFlags(markingPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //团长布局
        creatorLayout = findViewById(R.id.ll_creator);
        //还差人数
        remainingCountView = findViewById(R.id.tv_remaining_count);
        //时间标签
        countdownView = findViewById(R.id.cdv_end_time);
        //参团状态布局
        statusLayout = findViewById(R.id.rl_status);
        //状态图标
        statusIcon = findViewById(R.id.iv_join_spell_group);
        //状态文字描述
        statusText = findViewById(R.id.tv_remaining);
        //团人员
        memberList = findViewById(R.id.rv_avatars);
        // Span count 1 is only a starting value; bindGroupDetail resets it to the smaller of the
        // cell total and 5 once members are known.
        gridLayoutManager = new GridLayoutManager(this, 1);
        memberList.setLayoutManager(gridLayoutManager);
        //团员适配器
        memberAdapter = new WeldeLixMembersAdapter(this);
        memberList.setAdapter(memberAdapter);
        //人数标签
        groupCountView = findViewById(R.id.tv_group_count);
        //左按钮
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        vipBanner = findViewById(R.id.iv_vip_banner);
        refreshLayout = findViewById(R.id.srl_sgd);

        // ViewModelProviders.of(this) scopes both view models to this activity, so they survive
        // configuration changes.
        weldeLixViewModel = ViewModelProviders.of(this).get(WeldeLixDetailViewModel.class);
        weldeLixViewModel.detailLiveData.observe(this, new DetailBeanObserver(this));
        // Only the failure callback below hides this loading indicator; it gets a throwable, a
        // code and a message, and only the message is shown.
        showCommonLoading();
        weldeLixViewModel.loadDetail(applyId, (throwable, code, message) -> {
            hideCommonLoading();
            showMessage(message);
        });

        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // Runs each time ShareViewModel posts a share result, as requested by requestGroupDetail;
        // it reads the detailBean field throughout, so that field has to be set before a share
        // result arrives.
        shareViewModel.shareResult.observe(this, shareBean -> {
            hideCommonLoading();
            // Kept in the field because the poster listener below reads this.shareBean later, when
            // an item is tapped.
            this.shareBean = shareBean;
            //创建分享内容
            ShareContent content = new ShareContent();
            // A GoodsDetailBean is assembled from the group detail because GoodsPosterHelper and
            // PosterView take goods data to build the title and the poster.
            GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
            GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = new GoodsDetailBean.CurrGoodsSkuBean();
            GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuyBean = new GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean();
            groupBuyBean.setSellingPrice(String.valueOf(detailBean.getSellingPrice()));
            groupBuyBean.setMarkingPrice(String.valueOf(detailBean.getMarkingPrice()));
            groupBuyBean.setIsNewComer(detailBean.getIsNewComer());
            currGoodsSkuBean.setGroupBuy(groupBuyBean);
            GoodsDetailBean.ActivityBean activityBean = new GoodsDetailBean.ActivityBean();
            activityBean.setActivityType("group_buying");
            activityBean.setEndTime(detailBean.getEndTime());
            activityBean.setNow(detailBean.getCurrentTime());
            goodsDetailBean.setActivity(activityBean);
            List<GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean> packageBeans = new ArrayList<>();
            GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean packageBean = new GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean();
            // The spec text is the group size followed by the ren_tuan string, e.g. size 3 gives
            // "3" and then that string.
            packageBean.setSpecValue(detailBean.getGroupSize() + getString(R.string.ren_tuan));
            packageBeans.add(packageBean);
            currGoodsSkuBean.setGoodsSkuPackage(packageBeans);
            List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> galleryBeans = new ArrayList<>();
            GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean galleryBean = new GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean();
            galleryBean.setBig(detailBean.getImgUrl());
            galleryBeans.add(galleryBean);
            currGoodsSkuBean.setGoodsGallery(galleryBeans);
            goodsDetailBean.setIsSelfSupport(detailBean.getIsSelfSupport());
            goodsDetailBean.setGoodsName(detailBean.getGoodsName());
            goodsDetailBean.setCurrGoodsSku(currGoodsSkuBean);
            GoodsPosterHelper goodsPosterHelper = new GoodsPosterHelper(this, goodsDetailBean);
            // Set before buildTitle runs, so the title is built with the flag on.
            goodsPosterHelper.newComerFlag = true;
            content.title = goodsPosterHelper.buildTitle();

            ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
            imageRequestBuilder.url = detailBean.getImgUrl();
            ImageRequest imageRequest = imageRequestBuilder.build();
            // DetailBitmapCallback receives the same content object that is passed to the share
            // sheet launched below.
            imageRequest.load(new DetailBitmapCallback(this, content, goodsPosterHelper));
            // imageUrl is set from the share URL returned by the server, not from the product
            // image.
            content.imageUrl = shareBean.getShareUrl();
            ShareItemFactory factory = new ShareItemFactory(this);
            List<Integer> items = new ArrayList<>();
            // The first sheet offers item types 257 and 264; only 264 has handling in the listener
            // below.
            items.add(257);
            items.add(264);
            factory.addItems(items);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // This sheet shares as a mini program, while the poster sheet below uses the image
            // media type.
            SnsMediaType snsMediaType = SnsMediaType.TYPE_MINI_PROGRAM;
            ShareResultCallback resultCallback = (code, message) -> showMessage(message);
            ItemClickListener itemClickListener = (view, itemType) -> {
                // Tapping item 264 builds a poster from goodsDetailBean and the share data, and
                // when PosterView hands back the bitmap it opens a second sheet with items 257,
                // 258 and 265; any other item type does nothing here.
                if (itemType == 264) {
                    ShareContent content2 = new ShareContent();
                    PosterView.PosterBuilder posterBuilder = new PosterView.PosterBuilder();
                    posterBuilder.newComer = true;
                    posterBuilder.goodsDetail = goodsDetailBean;
                    // Reads the field, not the observer's parameter, so a later share result
                    // changes the QR code and subtitle used for the poster.
                    posterBuilder.imageBase64 = this.shareBean.getMpQrcode();
                    posterBuilder.subTitle = this.shareBean.getUserId();
                    posterBuilder.show(this, bitmap -> {
                        // content2 is filled only inside this callback, just before the second
                        // sheet is built from it.
                        content2.bitmap = bitmap;
                        content2.image = bitmap;
                        ShareItemFactory factory2 = new ShareItemFactory(MyWeldeLixDetailActivity.this);
                        List<Integer> items2 = new ArrayList<>();
                        items2.add(257);
                        items2.add(258);
                        items2.add(265);
                        factory2.addItems(items2);
                        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                        SnsMediaType snsMediaType2 = SnsMediaType.TYPE_IMAGE;
                        ShareResultCallback resultCallback2 = (code, message) -> showMessage(message);
                        // Taps on the poster sheet's items get no extra handling here.
                        ItemClickListener itemClickListener2 = (view2, itemType2) -> {

                        };
                        ShareParams shareParams2 = new ShareParams();
                        shareParams2.callback = itemClickListener2;
                        shareParams2.dismissListener = null;
                        shareParams2.contentData = content2;
                        shareParams2.resultCallback = resultCallback2;
                        shareParams2.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                        shareParams2.content = factory2;
                        shareParams2.mediaType = snsMediaType2;
                        shareParams2.platformCode = 0;
                        shareParams2.fragmentManager = supportFragmentManager2;
                        shareParams2.title = null;
                        shareParams2.description = null;
                        new ShareLauncher(MyWeldeLixDetailActivity.this, shareParams2);
                    });
                }
            };
            // Same parameters as the poster sheet except for the content, the item factory and the
            // media type.
            ShareParams shareParams = new ShareParams();
            shareParams.callback = itemClickListener;
            shareParams.dismissListener = null;
            shareParams.contentData = content;
            shareParams.resultCallback = resultCallback;
            shareParams.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
            shareParams.content = factory;
            shareParams.mediaType = snsMediaType;
            shareParams.platformCode = 0;
            shareParams.fragmentManager = supportFragmentManager;
            shareParams.title = null;
            shareParams.description = null;
            new ShareLauncher(this, shareParams);
        });
    }

    public WeldeLixDetailViewModel weldeLixViewModel;
    public ShareViewModel shareViewModel;
    //拼团详情
    public MyWeldeLixDetailBean detailBean;
    public CommonShareBean shareBean;

    /**
     * Takes the activity explicitly and builds the query string, e.g. applyId 12 and user 34 give
     * "apply_id=12&user_id=34", with values not URL-encoded. The share result itself arrives
     * through the shareResult observer in initContent, which hides the loading; this method
     * handles only failures.
     */
    public static void requestGroupDetail(MyWeldeLixDetailActivity detailActivity) {
        detailActivity.showCommonLoading();
        String params = new StringBuilder()
                .append("apply_id=").append(detailActivity.applyId)
                .append("&user_id=").append(detailActivity.getUserId2())
                .toString();
        detailActivity.shareViewModel.shareContent("apply_group_buying", "", params, (throwable, code, message) -> {
            detailActivity.hideCommonLoading();
            detailActivity.showMessage(message);
        });
    }

    /**
     * Makes four passes over the status, for the status area, member grid, count label and
     * buttons, then sets up the recommendation area. Statuses 1 to 5 are handled; any other value
     * leaves those views unchanged. The parameter shadows the detailBean field, which this method
     * does not assign.
     */
    public final void bindGroupDetail(MyWeldeLixDetailBean detailBean) {
        if (detailBean.getShowCreateTip() == 1) {
            // Only the dialog's cancel action, labelled go_create_group, navigates; the confirm
            // handler is empty.
            ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
            builder.title = getString(R.string.tip);
            builder.content = getString(R.string.group_finish_tip);
            builder.cancelMsg = getString(R.string.go_create_group);
            builder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
            builder.listener = new ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    //跳转到商品详情
                    long activityId = TextUtils.isEmpty(detailBean.getActivityId()) ? 0 : Long.valueOf(detailBean.getActivityId());
                    ARouter.getInstance()
                            .build("/view/goodsDetail")
                            .withLong("spu_id", detailBean.getSpuId())
                            .withString("activity_type", detailBean.getActivityType())
                            .withLong("activity_id", activityId)
                            .navigation();
                }

                @Override
                public void onConfirm() {

                }
            };
            builder.show(getSupportFragmentManager());
        }
        ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
        imageRequestBuilder.target = goodsImage;
        imageRequestBuilder.url = detailBean.getImgUrl();
        // The placeholder shows while the image loads into goodsImage.
        imageRequestBuilder.placeholder = R.drawable.default_product;
        ImageRequest imageRequest = imageRequestBuilder.build();
        imageRequest.submit();
        //商品名称
        goodsNameView.setText(detailBean.getGoodsName());
        //拼团价
        sellingPriceView.setText(detailBean.getSellingPrice());
        //吊牌价
        markingPriceView.setText(getResources().getString(R.string.rmb_price, detailBean.getMarkingPrice()));
        int status = detailBean.getStatus();
        //拼团中的团长显示还差多少人及倒计时，其余情况显示状态图标和文字
        switch (status) {
            case 1:
                // Only a creator of an open group sees the remaining count and countdown; a joiner
                // gets the status icon and the remaining_time text.
                if (detailBean.getIsCreator() == 1) {
                    creatorLayout.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.GONE);
                    //计算差多少人成团
                    int count = detailBean.getGroupSize() - detailBean.getGroupCount();
                    remainingCountView.setText(String.valueOf(count));
                    //剩余时间倒计时
                    CommonUtils.startCountdown((detailBean.getEndTime() - detailBean.getCurrentTime()) * 1000L, countdownView);
                } else {
                    creatorLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.icon_join_spell_group);
                    statusText.setText(R.string.remaining_time);
                }
                break;
            case 2:
                creatorLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.icon_join_spell_group);
                statusText.setText(R.string.spell_group_success_tip);
                break;
            case 3:
                creatorLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.icon_join_spell_group);
                statusText.setText(R.string.spell_group_fail_tip);
                break;
            case 4:
            case 5:
                creatorLayout.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.icon_group_finish);
                statusText.setText(R.string.join_spell_group_tip);
                // Only statuses 4 and 5 set a text colour; the other branches keep whatever colour
                // the view already has.
                statusText.setTextColor(0xff2b3038);

                break;
        }

        List<MyWeldeLixDetailBean.GroupUsersBean> usersBeans = detailBean.getGroupUsers();
        // A null or empty member list leaves the adapter and the span count unchanged.
        if (usersBeans != null && usersBeans.size() != 0) {
            //状态4按已有团员加一计算格数，其余按成团人数，最多15格，一行最多5个
            int total = 0;
            if (detailBean.getStatus() == 4) {
                // Status 4 uses one cell per member plus one, capped at 15: 3 members give 4
                // cells, and 14 or more give 15.
                total = usersBeans.size() >= 14 ? 15 : usersBeans.size() + 1;
                memberAdapter.total = total;
            } else {
                // Other statuses use the group size, capped at 15, so a size of 20 gives 15 cells.
                total = detailBean.getGroupSize() > 15 ? 15 : detailBean.getGroupSize();
                memberAdapter.total = total;
            }
            memberAdapter.setUsers(usersBeans);
            // At most 5 columns: a total of 4 gives 4 columns, and a total of 12 gives 5 columns
            // over 3 rows.
            int gridCount = total > 5 ? 5 : total;
            gridLayoutManager.setSpanCount(gridCount);

        }
        // The count label is hidden for an open group's creator; otherwise it shows getGroupCount,
        // with the ended suffix for statuses 4 and 5, and for 2 and 3 unless the user cut in.
        switch (detailBean.getStatus()) {
            //拼团中
            case 1:
                if (detailBean.getIsCreator() == 1) {
                    groupCountView.setVisibility(View.GONE);
                } else {
                    groupCountView.setVisibility(View.VISIBLE);
                    groupCountView.setText(RxHelper.newBuilder("")
                            .append(detailBean.getGroupCount())
                            .append("")
                            .toString());
                }

                break;
            //拼团成功
            case 2:
                //拼团失败
            case 3:
                groupCountView.setVisibility(View.VISIBLE);
                if (detailBean.getIsCutIn() == 1) {
                    groupCountView.setText(RxHelper.newBuilder("")
                            .append(detailBean.getGroupCount())
                            .append("")
                            .toString());
                } else {
                    groupCountView.setText(RxHelper.newBuilder("")
                            .append(detailBean.getGroupCount())
                            .append(" 人，拼团已结束")
                            .toString());
                }
                break;
            //拼团已结束
            case 4:
            case 5:
                // Statuses 4 and 5 set only the text and do not change the label's visibility.
                groupCountView.setText(RxHelper.newBuilder("")
                        .append(detailBean.getGroupCount())
                        .append(" 人，拼团已结束")
                        .toString());
                break;
        }

        // Each branch sets the right button's text and listener, and either hides the left button
        // or gives it text and a listener.
        switch (detailBean.getStatus()) {
            case 1:
                if (detailBean.getIsCreator() == 1) {
                    //团长
                    leftButton.setVisibility(View.GONE);
                    rightButton.setText(R.string.invite_friend);
                    // The creator's invite button uses DetailRefreshClickListener, while a
                    // joiner's invite button uses DetailShareClickListener.
                    rightButton.setOnClickListener(new DetailRefreshClickListener(this));
                } else {
                    //参团人
                    if (detailBean.getShowCreateTip() == 1) {
                        // When the create tip is shown, this button repeats the dialog's cancel
                        // navigation to goods detail, with the same activity id parsing.
                        leftButton.setText(R.string.group_finish_tip);
                        leftButton.setOnClickListener((view) -> {
                            //跳转到商品详情
                            long activityId = TextUtils.isEmpty(detailBean.getActivityId()) ? 0 : Long.valueOf(detailBean.getActivityId());
                            ARouter.getInstance()
                                    .build("/view/goodsDetail")
                                    .withLong("spu_id", detailBean.getSpuId())
                                    .withString("activity_type", detailBean.getActivityType())
                                    .withLong("activity_id", activityId)
                                    .navigation();
                        });
                    } else {
                        leftButton.setText(R.string.goto_home);
                        leftButton.setOnClickListener((view) -> RxHelper.navigate("/view/main", "selectTab", 0));
                    }
                    rightButton.setText(R.string.invite_friend);
                    rightButton.setOnClickListener(new DetailShareClickListener(this));
                }
                break;
            //拼团成功
            case 2:
                //拼团失败
            case 3:
                // A user who cut in gets both home and open-group buttons; everyone else gets only
                // a home button on the right.
                if (detailBean.getIsCutIn() == 1) {
                    leftButton.setText(R.string.goto_home);
                    leftButton.setOnClickListener(new ToMainTabFromDetailClickListener(this));
                    rightButton.setText(R.string.open_group_right_now);
                    rightButton.setOnClickListener(new DetailCallClickListener(this));
                } else {
                    leftButton.setVisibility(View.GONE);
                    rightButton.setText(R.string.goto_home);
                    rightButton.setOnClickListener(new ToMainTabFromListClickListener(this));
                }
                break;
            //拼团已结束
            case 4:
            case 5:
                leftButton.setVisibility(View.GONE);
                rightButton.setText(R.string.goto_home);
                rightButton.setOnClickListener(new ToMainTabClickListener(this));
                break;

        }
        FragmentTransaction transaction;
        // Levels above 2 get GoodsRecommendFragment with load-more wired to it; levels 2 and below
        // get WelriTorFragment and a VIP banner that opens AboutUsUrls.VIP_URL.
        if (detailBean.getUserLevel() > 2) {
            transaction = getSupportFragmentManager().beginTransaction();
            GoodsRecommendFragment fragment = GoodsRecommendFragment.newInstance(R.drawable.recommend_header, R.drawable.recommend_item_banner, 0, -1);
            // replace swaps out whatever fragment is already in fl_recommend, so binding again
            // does not stack fragments.
            transaction.replace(R.id.fl_recommend, fragment);
            // commitAllowingStateLoss does not throw when state is already saved, as commit would,
            // but the change can then be lost when state is restored.
            transaction.commitAllowingStateLoss();
            vipBanner.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(false);
            // The listener is given this fragment so that load-more events reach the
            // recommendation list just created.
            refreshLayout.setOnLoadMoreListener(new GoodsRecommendLoadMoreListener(this, fragment));
        } else {
            transaction = getSupportFragmentManager().beginTransaction();
            WelriTorFragment fragment = new WelriTorFragment();
            transaction.replace(R.id.fl_recommend, fragment);
            transaction.commitAllowingStateLoss();
            vipBanner.setVisibility(View.VISIBLE);
            vipBanner.setOnClickListener((view) -> {
                ServiceFactory.openUrl(this, AboutUsUrls.VIP_URL, null);
            });
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }

    }

}
