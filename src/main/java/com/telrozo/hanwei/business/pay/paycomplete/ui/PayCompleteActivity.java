/*
 * Shows the payment result for the routed order number, then loads follow-up content. initContent
 * picks the status image and text from confirmStatus and payStatusFlag, builds the lottery dialog,
 * and wires the LiveData of three view models to observer classes bound to this activity. It then
 * prepares the group-buy delegate. loadPayStatus polls the pay status: each call bumps pollCount,
 * and its error callback reschedules pollRunnable every 2 seconds until the fifth attempt, which
 * shows a wait state. With fromSmall, polling starts in onResume with reset counters instead. The
 * back key leads to the main route.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.ui.NewUserSuitDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.LotteryAwardListBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayStatusBean;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.telrozo.hanwei.widget.dialog.ContentConfirmDialogFragment;
import com.telrozo.hanwei.widget.lotterview.LotteryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.share2.GoodsShareHandler;
import app.titlebar.TitleBarFactory;
import app.titlebar.NormalTitleBar;
import app.pay.complete.ui.ActivityBannerObserver;
import app.pay.complete.ui.LotteryAwardObserver;
import app.pay.complete.ui.LotteryViewListener;
import app.pay.complete.ui.LuckyBeanObserver;
import app.pay.complete.ui.PayCompleteCloseClickListener;
import app.pay.complete.ui.PayCompleteLoadErrorListener;
import app.pay.complete.ui.PayCouponsDismissListener;
import app.pay.complete.ui.PayCouponsObserver;
import app.pay.complete.ui.PayStatusObserver;
import app.pay.complete.ui.PayStatusRetryListener;
import app.pay.complete.ui.WeldeLixDelegate;
import app.pay.complete.ui.WeldeLixDetailObserver;
import app.pay.complete.ui.WeldeLixMembersAdapter;
import pay.complete.viewmodel.PayCompleteViewModel;
import app.weldelix.detail.viewmodel.WeldeLixDetailViewModel;
import share.viewmodel.ShareViewModel;
import widget.ui.CommonToast;
import app.lottery.LotteryDialog;
import app.web.AboutUsUrls;
import app.util.ServiceFactory;
import common.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

@Route(path = "/view/payResult")
public class PayCompleteActivity extends BaseActivity {

    /**
     * Holds the group_buying entry chosen by handleActivities. queryGroupStatus loads the group
     * detail only when this entry's applyId is above zero.
     */
    public PayStatusBean.ActivityBean groupActivity;

    /**
     * queryGroupStatus reads this to decide whether lottery awards are loaded; it loads them only
     * when getShowLottery() is 1.
     */
    public PayStatusBean payStatus;

    /**
     * toOrderDeTail navigates only when this is non-null; otherwise it shows a try-again-later
     * message.
     */
    public PayStatusBean orderStatus;

    public PayCouponsBean coupons;

    public GoodsRecommendFragment recommendFragment;

    public View recommendView;

    public WeldeLixDelegate weldeLixDelegate;

    /**
     * The share-result observer does nothing until this is set. It copies the price, times, group
     * size, image and name from it into the shared goods bean.
     */
    public MyWeldeLixDetailBean weldeLixDetail;

    public View emptyView;

    public PayCompleteViewModel viewModel;

    public WeldeLixDetailViewModel couponViewModel;

    public ShareViewModel lotteryViewModel;

    /**
     * Lives inside the content view of lotteryDialog, not in the activity layout.
     */
    public LotteryView lotteryView;

    public ImageView statusIcon;
    public TextView preDeliveryText;

    public LotteryDialog lotteryDialog;

    /**
     * refreshState formats this value into its toast text.
     */
    public int points;

    public String prizeText;

    public SmartRefreshLayout refreshLayout;

    /**
     * Counts loadPayStatus calls since start, or since the last reset in onResume. The callback
     * reads it after the increment, so the fifth failed attempt ends polling.
     */
    public int pollCount;

    /**
     * Incremented by retryRunnable before each retry query. onResume resets it together with
     * pollCount in the fromSmall flow.
     */
    public int retryCount;

    public View errorView;
    public TextView statusText;

    @Autowired(name = "key_from_small")
    public boolean fromSmall;

    @Autowired(name = "key_pay_ono")
    public String payOrderNo;

    @Autowired(name = "key_pay_status")
    public boolean payStatusFlag;

    @Autowired(name = "key_pay_confirm_status")
    public boolean confirmStatus;

    public ImageView statusImage;

    /**
     * Only showLottery sets this, and only from a list of exactly eight awards. indexOfAward
     * searches it by id.
     */
    public List<LotteryAwardListBean.ListBean> lotteryAwards;

    /**
     * Bound to the looper of the thread that constructs the activity. onDestroy sets it to null,
     * and loadPayStatus checks for null, so late callbacks schedule nothing.
     */
    public Handler handler = new Handler();
    // polls the pay status again
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            PayCompleteActivity.pollPayStatus(PayCompleteActivity.this);
        }
    };
    // queries the pay status again and counts the retries
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            PayCompleteActivity activity = PayCompleteActivity.this;
            activity.retryCount++;
            // This goes straight to the view model rather than through loadPayStatus, so pollCount
            // is left unchanged, and the outcome is handled by a PayStatusRetryListener bound to
            // this activity.
            activity.viewModel.loadPayStatus(activity.payOrderNo, new PayStatusRetryListener(activity));
        }
    };

    /**
     * pollRunnable uses this static bridge, so every delayed retry passes through loadPayStatus
     * and counts toward pollCount.
     */
    public static void pollPayStatus(PayCompleteActivity activity) {
        activity.loadPayStatus();
    }

    public static View getErrorView(PayCompleteActivity activity) {
        return activity.errorView;
    }

    public static int getRetryCount(PayCompleteActivity activity) {
        return activity.retryCount;
    }

    public static int getPollCount(PayCompleteActivity activity) {
        return activity.pollCount;
    }

    @Override
    public int getTitleResId() {
        return R.string.pay_order;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_complete;
    }

    /**
     * Order matters here. viewModel, statusImage, statusText, emptyView and errorView must all be
     * assigned before the first loadPayStatus call, because the request and its error callback use
     * them.
     */
    @Override
    public void initContent() {
        statusImage = findViewById(R.id.pay_status_image);
        errorView = findViewById(R.id.page_error_layout);
        statusText = findViewById(R.id.pay_status_text);
        findViewById(R.id.button2v2);
        emptyView = findViewById(R.id.empty_view);
        // The lottery layout is inflated with no parent and handed to LotteryDialog as its
        // content, so its title, content and close views are looked up on that detached view.
        View lottery = LayoutInflater.from(this).inflate(R.layout.layout_dlg_lottery, null, false);
        TextView lottDlgTitle = lottery.findViewById(R.id.dlg_lotter_title);
        TextView lottDlgContent = lottery.findViewById(R.id.dlg_lotter_content);

        lottery.findViewById(R.id.dlg_lotter_close).setOnClickListener(new PayCompleteCloseClickListener(this));

        lotteryView = lottery.findViewById(R.id.lotter_layout);
        lotteryView.setListerer(new LotteryViewListener(this, lottDlgTitle, lottDlgContent));
        lotteryDialog = new LotteryDialog(this);
        lotteryDialog.setContentView(lottery);
        // Dismissing the lottery dialog is handled by a PayCouponsDismissListener bound to this
        // activity.
        lotteryDialog.setOnDismissListener(new PayCouponsDismissListener(this));

        statusIcon = findViewById(R.id.pay_order_waiting);
        preDeliveryText = findViewById(R.id.pre_delivery_text);

        // confirmStatus takes priority over payStatusFlag. Confirmed shows the pay_card image, a
        // false pay flag shows failure, and otherwise the result is success. For example,
        // confirmStatus false with payStatusFlag true gives the success image and text; only the
        // first two cases reveal emptyView.
        if (confirmStatus) {
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.placeholder = R.mipmap.pay_card;
            builder.target = statusImage;
            builder.build().submit();
            statusText.setText(getString(R.string.pay_handled));
            emptyView.setVisibility(View.VISIBLE);
        } else if (!payStatusFlag) {
            statusText.setText(getString(R.string.pay_order_error));
            emptyView.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.placeholder = R.mipmap.pay_failed;
            builder.target = statusImage;
            builder.build().submit();
        } else {
            statusText.setText(getString(R.string.pay_success));
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.placeholder = R.mipmap.pay_success;
            builder.target = statusImage;
            builder.build().submit();
        }

        refreshLayout = findViewById(R.id.refresh_layout);
        // Load-more starts disabled, so the listener below stays idle until load-more is enabled.
        // When it runs, it asks the recommend fragment for the next page. It then ends the load
        // normally or marks no more data, depending on hasMore.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            GoodsRecommendFragment fragment = recommendFragment;
            if (fragment == null) return;
            fragment.loadNextPage();
            if (recommendFragment.hasMore()) {
                layout.finishLoadMore();
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }

        });

        recommendView = findViewById(R.id.recommend_layout);

        // ViewModelProviders.of(this) scopes these view models to the activity, so they outlive
        // configuration changes. Each observed LiveData below feeds an observer class that
        // receives this activity.
        viewModel = ViewModelProviders.of(this).get(PayCompleteViewModel.class);
        couponViewModel = ViewModelProviders.of(this).get(WeldeLixDetailViewModel.class);
        lotteryViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        viewModel.luckyData.observe(this, new LuckyBeanObserver(this));
        viewModel.payStatusData.observe(this, new PayStatusObserver(this));
        viewModel.lotteryAwardData.observe(this, new LotteryAwardObserver(this));
        viewModel.activityBannerData.observe(this, new ActivityBannerObserver(this));
        viewModel.payCouponsData.observe(this, new PayCouponsObserver(this));
        couponViewModel.detailLiveData.observe(this, new WeldeLixDetailObserver(this));

        // The loading indicator is hidden on every share result. The share sheet is built only
        // when weldeLixDetail has arrived. The group detail is copied into a GoodsDetailBean so
        // the goods poster and share helpers can be reused for a group-buy share.
        lotteryViewModel.shareResult.observe(this, shareUrlInfoBean -> {
            hideCommonLoading();
            if (weldeLixDetail != null) {
                GoodsShareHandler shareHandler = new GoodsShareHandler(this);
                MyWeldeLixDetailBean detail = weldeLixDetail;
                ShareContent content = new ShareContent();
                GoodsDetailBean goodsDetail = new GoodsDetailBean();
                GoodsDetailBean.CurrGoodsSkuBean sku = new GoodsDetailBean.CurrGoodsSkuBean();
                GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuy = new GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean();
                groupBuy.setSellingPrice(String.valueOf(detail.getSellingPrice()));
                groupBuy.setMarkingPrice(String.valueOf(detail.getMarkingPrice()));
                groupBuy.setIsNewComer(detail.getIsNewComer());
                sku.setGroupBuy(groupBuy);
                GoodsDetailBean.ActivityBean activityBean = new GoodsDetailBean.ActivityBean();
                activityBean.setActivityType("group_buying");
                activityBean.setEndTime(detail.getEndTime());
                activityBean.setNow(detail.getCurrentTime());
                goodsDetail.setActivity(activityBean);
                List<GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean> packages = new ArrayList<>();
                GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean skuPackage = new GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean();
                // The package label is the group size followed by the spell_group_share_count
                // text. For example, a group size of 3 gives "3" plus that string.
                skuPackage.setSpecValue(detail.getGroupSize() + shareHandler.activity.getString(R.string.spell_group_share_count));
                packages.add(skuPackage);
                sku.setGoodsSkuPackage(packages);
                List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> gallery = new ArrayList<>();
                GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean galleryItem = new GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean();
                galleryItem.setBig(detail.getImgUrl());
                gallery.add(galleryItem);
                sku.setGoodsGallery(gallery);
                goodsDetail.setIsSelfSupport(detail.getIsSelfSupport());
                goodsDetail.setGoodsName(detail.getGoodsName());
                goodsDetail.setCurrGoodsSku(sku);
                // The goods image becomes the mini-program card's picture once it has loaded.
                ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
                imageBuilder.url = detail.getImgUrl();
                imageBuilder.build().load(bitmap -> content.bitmap = bitmap);
                // The link comes from the share result itself, while the picture and goods data
                // come from weldeLixDetail.
                content.url = shareUrlInfoBean.getShareUrl();
                ShareItemFactory itemFactory = new ShareItemFactory(shareHandler.activity);
                List<Integer> items = new ArrayList<>();
                items.add(257);
                items.add(264);
                // Only these two item ids are added to the share sheet's item factory.
                itemFactory.addItems(items);
                ShareParams params = new ShareParams();
                // Picking an item passes the share result, the goods bean built above, the clicked
                // view and the item id to GoodsShareHandler.share. The share result is reported
                // through the handler's showToast.
                params.callback = (itemView, itemId) -> shareHandler.share(shareUrlInfoBean, goodsDetail, itemView, itemId);
                params.contentData = content;
                params.resultCallback = shareHandler::showToast;
                params.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                params.content = itemFactory;
                params.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
                params.fragmentManager = shareHandler.activity.getSupportFragmentManager();
                new ShareLauncher(shareHandler.activity, params);
            }

        });

        // Exactly one entry path polls on start. Without fromSmall polling begins here; with
        // fromSmall, only onResume starts it.
        if (!fromSmall) {
            loadPayStatus();
        }
        // The delegate takes its group-buy views from recommendView. It lists members in a
        // one-column grid, and its callback is a PayCompleteLoadErrorListener bound to this
        // activity.
        weldeLixDelegate = new WeldeLixDelegate();
        WeldeLixDelegate delegate = weldeLixDelegate;
        View groupView = recommendView;
        delegate.activity = this;
        delegate.creatorView = groupView.findViewById(R.id.pay_complete_creator_view);
        delegate.statusText = groupView.findViewById(R.id.pay_complete_status_text);
        delegate.countdown = groupView.findViewById(R.id.cdv_app_spell_group_detail_remain_time);
        delegate.joinLayout = groupView.findViewById(R.id.pay_complete_join_layout);
        delegate.statusImage = groupView.findViewById(R.id.pay_complete_status_image);
        delegate.groupRemainCount = groupView.findViewById(R.id.pay_complete_group_remain_count);
        delegate.memberList = groupView.findViewById(R.id.pay_complete_member_list);
        delegate.primaryButton = groupView.findViewById(R.id.pay_complete_primary_button);
        delegate.secondaryButton = groupView.findViewById(R.id.tv_app_my_spell_group_detail_btn_left);
        delegate.groupCountText = groupView.findViewById(R.id.tv_app_my_spell_group_detail_btn_right);
        delegate.memberAdapter = new WeldeLixMembersAdapter(delegate.activity);
        delegate.layoutManager = new GridLayoutManager(delegate.activity, 1);
        delegate.memberList.setLayoutManager(delegate.layoutManager);
        delegate.memberList.setAdapter(delegate.memberAdapter);
        weldeLixDelegate.callback = new PayCompleteLoadErrorListener(this);

    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);

        // The label text is the same string resource that getTitleResId returns.
        String title = getResources().getString(getTitleResId());
        titleBar.label.setText(title);
        titleBar.leftIcon.setVisibility(View.GONE);
        titleBar.leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxHelper.navigate("/view/main");
            }
        };
        titleBar.leftIcon.setOnClickListener(titleBar.leftClickListener);
        return titleBar.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
        }
        handler = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key navigates to the main route, and the event is still passed on to the
        // superclass afterwards.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            RxHelper.navigate("/view/main");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 轮询状态
     */
    public final void loadPayStatus() {
        // The count goes up before the request is sent. Attempts 1 to 4 that fail post
        // pollRunnable 2000 ms later. On attempt 5, pollCount is 5 and not below 5, so the timeout
        // image, the wait text, emptyView and errorView are shown instead.
        pollCount++;
        viewModel.loadPayStatus(payOrderNo, (throwable, code, errorMsg) -> {
            if (pollCount < 5) {
                // handler is null after onDestroy, which stops any further polling.
                if (handler != null) {
                    handler.postDelayed(pollRunnable, 2000L);
                }
            } else {
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = statusImage;
                builder.placeholder = R.mipmap.pay_time_out;
                builder.build().submit();
                statusText.setText(getString(R.string.pay_result_wait));
                emptyView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the fromSmall flow, every return to the screen restarts polling with both counters at
        // zero, giving another five attempts.
        if (fromSmall) {
            pollCount = 0;
            retryCount = 0;
            loadPayStatus();
        }
    }

    /**
     * Coupons and the banner are always requested. Lottery awards are requested only when
     * payStatus has showLottery set to 1. The group detail is requested only for a group activity
     * with a positive applyId, and a failure message from that request is passed to showMessage.
     */
    public final void queryGroupStatus() {
        viewModel.loadPayCoupons(payOrderNo);
        viewModel.loadActivityBanner();
        if (payStatus != null && payStatus.getShowLottery() == 1) {
            viewModel.loadLotteryAwards();
        }
        if (groupActivity != null && groupActivity.getApplyId() > 0) {
            int applyId = groupActivity.getApplyId();
            couponViewModel.loadDetail(applyId, (throwable, code, message) -> showMessage(message));
        }
    }

    public final void refreshState() {
        CommonToast dialog = new CommonToast(this);
        // The toast sits bottom-centred, lifted by the common_margin_50dp dimension.
        dialog.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources()
                .getDimensionPixelSize(R.dimen.common_margin_50dp));
        // Shows points through the coupons_left_format string.
        String msg = getResources().getString(R.string.coupons_left_format, points);
        dialog.textView.setText(msg);
        dialog.setMessage(null);
        dialog.show();
    }

    public void toCouponsList(View view) {
        RxHelper.navigate("/view/myCouponList");
    }

    public void toMain(View view) {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }

    public void toOrderDeTail(View view) {
        if (orderStatus != null) {
            // A suit order type of 3 goes to the customize order list, and any other type goes to
            // the general order list. Both paths close this screen after navigating.
            if (!TextUtils.isEmpty("" + orderStatus.getSuitOrderType()) && orderStatus.getSuitOrderType() == 3) {
                ARouter.getInstance().build("/view/customizeOrderList").withInt("customize_order_list_type", 0).navigation();
                finish();
                return;
            }
            ARouter.getInstance().build("/view/orderList").withInt("order_list_type", 0).navigation();
            finish();
        } else {
            showMessage("请稍后再试...");
        }
    }

    public void toVip(View view) {
        ServiceFactory.openUrl(this, AboutUsUrls.VIP_URL, null);
    }

    /**
     * These static forwarders take the activity explicitly and call showLottery and
     * showCouponDialog on it.
     */
    public static void showLotteryAwards(PayCompleteActivity activity, LotteryAwardListBean bean) {
        activity.showLottery(bean);
    }

    public static void showCouponsStatic(PayCompleteActivity activity, PayCouponsBean coupons) {
        activity.showCouponDialog(coupons);
    }

    /**
     * giveType "1" with at least one coupon opens the receive dialog, carrying this order number.
     * giveType "2" with a non-empty total other than "0" opens the send dialog. Anything else
     * shows nothing; for example, giveType "2" with totalSubtract "0" returns without a dialog.
     */
    public final void showCouponDialog(PayCouponsBean coupons) {
        if (TextUtils.equals("1", coupons.getGiveType()) && coupons.getCouponInfo() != null && coupons.getCouponInfo().size() > 0) {
            PayResultCouponsReceiveDialogFragment dialog = new PayResultCouponsReceiveDialogFragment();
            dialog.setCouponData(coupons, payOrderNo);
            dialog.show(getSupportFragmentManager(), "");
        } else if (TextUtils.equals("2", coupons.getGiveType()) && !TextUtils.isEmpty(coupons.getTotalSubtract())) {
            if (coupons.getTotalSubtract().equals("0")) return;
            PayResultCouponsSendDialogFragment dialog = new PayResultCouponsSendDialogFragment();
            dialog.setCouponsBean(coupons);
            dialog.show(getSupportFragmentManager(), "");
        }

    }

    /**
     * Every entry is checked. group_buying stores the entry in groupActivity and makes the result
     * true, and if several match, the last one wins. full_presell shows preDeliveryTime when it is
     * non-empty. vip and hv_agent change nothing. A null or empty list returns false.
     */
    public final boolean handleActivities(PayStatusBean payStatus) {
        boolean isGroup = false;
        if (payStatus.getActivity() != null && payStatus.getActivity().size() > 0) {
            for (int i = 0; i < payStatus.getActivity().size(); i++) {
                if (TextUtils.equals("group_buying", payStatus.getActivity().get(i).getActivityType())) {
                    groupActivity = payStatus.getActivity().get(i);
                    isGroup = true;
                } else if (TextUtils.equals("full_presell", payStatus.getActivity().get(i).getActivityType())) {
                    if (!TextUtils.isEmpty(payStatus.getPreDeliveryTime())) {
                        preDeliveryText.setVisibility(View.VISIBLE);
                        preDeliveryText.setText(payStatus.getPreDeliveryTime());
                    }
                } else
                if (TextUtils.equals("vip", payStatus.getActivity().get(i).getActivityType())) {
                } else if (TextUtils.equals("hv_agent", payStatus.getActivity().get(i).getActivityType())) {
                }
            }
        }
        return isGroup;
    }

    /**
     * The argument is compared against award ids, not scores, and the result is a 1-based
     * position. It returns -1 when the list is null, empty or has no match. For example, ids [11,
     * 12, …] with 12 give 2.
     */
    public int indexOfAward(int score) {
        if (lotteryAwards != null && lotteryAwards.size() > 0) {
            for (int i = 0; i < lotteryAwards.size(); i++) {
                if (lotteryAwards.get(i).getId() == score) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    /**
     * Only a list of exactly eight awards is shown; any other size does nothing and leaves
     * lotteryAwards unchanged. The award scores become lotteryView's labels, and the dialog
     * ignores touches outside it.
     */
    public final void showLottery(LotteryAwardListBean bean) {

        if (bean.getList() != null && bean.getList().size() == 8) {
            lotteryAwards = bean.getList();
            List<Integer> scores = new ArrayList<>();
            for (LotteryAwardListBean.ListBean score : bean.getList()) {
                scores.add(score.getScore());
            }
            lotteryView.setLabels(scores, 1);
            lotteryDialog.show();
            lotteryDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Flag 1 opens a NewUserSuitDialogFragment; its action dismisses the dialog and opens the
     * questionnaire URL. Flag 2 opens a ContentConfirmDialogFragment whose confirm opens the same
     * URL. Any other flag shows nothing.
     */
    public final void showQuestionnaire(PayStatusBean.QuestionnaireBean questionnaire) {

        if (questionnaire.getFlag() == 1) {
            NewUserSuitDialogFragment dialog = NewUserSuitDialogFragment.newInstance(getString(R.string.questionnaire_intl, questionnaire.getName()), getResources().getString(R.string.intl_maybe_view), getResources().getString(R.string.questionnaire_intl_action), true);
            dialog.setListener(new NewUserSuitDialogFragment.ActionListener() {
                @Override
                public void onAction() {
                    dialog.dismiss();
                    String baseUrl = AboutUsUrls.QUESTIONNAIRE_URL;
                    // The URL carries the questionnaire's unique code as sampleCode, plus fixed
                    // type and position values. buildUrl joins these to QUESTIONNAIRE_URL.
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("sampleCode", questionnaire.getUniqueCode());
                    params.put("type", "android");
                    params.put("position", "0");
                    String url = AboutUsUrls.buildUrl(baseUrl, params);
                    ServiceFactory.openUrl(PayCompleteActivity.this, url, null);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (questionnaire.getFlag() == 2) {
            ContentConfirmDialogFragment dialog = ContentConfirmDialogFragment.newInstance(getString(R.string.questionnaire_title, questionnaire.getName()), getResources().getString(R.string.questionnaire_action), true);

            dialog.setListener(new ContentConfirmDialogFragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    String baseUrl = AboutUsUrls.QUESTIONNAIRE_URL;
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("sampleCode", questionnaire.getUniqueCode());
                    params.put("type", "android");
                    params.put("position", "0");
                    String url = AboutUsUrls.buildUrl(baseUrl, params);
                    ServiceFactory.openUrl(PayCompleteActivity.this, url, null);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
    }
}
