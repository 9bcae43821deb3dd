/*
 * Base for the goods-detail bottom-bar fragments. It holds the goods detail, the SkuPickerState,
 * the event center and a SKU picker dialog, and the setters must run before initContentView, which
 * dereferences userInfo and registers listeners only when eventCenter is set. initContentView
 * creates fragment-scoped store and share view models and the picker, then wires event-center
 * listeners for countdown, distribution range, the title share click and opening the picker,
 * passing state changes to the subclass's abstract hooks. shareGoods asks ShareViewModel for a
 * share. The shareResult observer then builds the content and opens a share panel whose items add
 * the goods to the virtual store, draw a poster or dispatch a material-download event.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.bottom;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.dialog.GotoRightsZoneDialogFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.event.CountDownStatusChangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.DistributionRangeEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.event.ShareMaterialDownEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.SkuPickDialog;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.common.share.model.CommonShareBean;

import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import common.rx.RxHelper;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;
import app.common.util.SpHelper;
import app.goodsdetail.bottom.callback.BottomFragmentCallback;
import app.goodsdetail.bottom.callback.ImageLoadCallback;
import app.goodsdetail.bottom.callback.ShareBitmapCallback;
import goodsdetail.item.GoodsPosterHelper;
import goodsdetail.item.PosterView;
import e.m.a.q.h.a.skupicker.SkuPickerState;
import app.garvevik.viewmodel.GarveVikViewModel;
import share.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情底部区域Fragment的基类
 */
public abstract class GoodsDetailBottomBaseFragment extends BaseFragment {

    /**
     * Latest shareResult value; when it is null no share panel is opened.
     */
    public CommonShareBean shareBean;
    /**
     * Starting value until a countdown event replaces it; posters receive it as it is.
     */
    public int countDownStatus = -5;
    public GarveVikViewModel storeViewModel;
    public ShareViewModel shareViewModel;
    /**
     * Set to true by share item 272 so the spuResult observer always shows the add-to-store
     * dialog; items 257 and 264 clear it.
     */
    public boolean forceAddGarveVik;
    /**
     * Created once in initContentView and nulled in onDestroy; showSkuPicker and the picker-open
     * listener assume it exists.
     */
    public SkuPickDialog skuPickDialog;
    public SkuPickerState userInfo;
    public GoodsDetailEventCenter eventCenter;
    public GoodsDetailBean goodsDetail;

    //商品的状态
    public int goodsStatus;
    /**
     * Called only after the sell-out and activity-type filters pass, and after countDownStatus
     * already holds the new status.
     */
    public abstract void onCountDownStatusChanged(CountDownStatusChangeEventBean event);
    /**
     * Called only when goodsStatus is 0 or 3 and the goods is not sold out, after the picker has
     * been updated.
     */
    public abstract void onDistributionRangeChanged(DistributionRangeEventBean event);

    // 供回调类获取宿主Activity
    public static BaseActivity getHostActivity(GoodsDetailBottomBaseFragment fragment) {
        return fragment.activity;
    }

    /**
     * Codes: 1 sold out, 3 no activity type, 0 when now is strictly between start and end, 2
     * before start, 4 otherwise. With start 100 and end 200, now 150 gives 0, now 50 gives 2, and
     * now 100 or 200 gives 4 because both strict tests fail.
     */
    public void updateGoodsStatus() {
        if (goodsDetail.getIsSellOut() == 1) {
            goodsStatus = 1;
        } else {
            GoodsDetailBean.ActivityBean activityBean = goodsDetail.getActivity();
            if (activityBean == null || TextUtils.isEmpty(activityBean.getActivityType())) {
                //普通商品
                goodsStatus = 3;
            } else {
                //活动中
                if (activityBean.getNow() > activityBean.getStartTime() &&
                        activityBean.getNow() < activityBean.getEndTime()) {
                    goodsStatus = 0;
                    activityBean.getEndTime();
                    activityBean.getNow();
                } else {
                    //未开始
                    if (activityBean.getNow() < activityBean.getStartTime()) {
                        goodsStatus = 2;
                        activityBean.getStartTime();
                        activityBean.getNow();
                    } else {
                        //过期
                        goodsStatus = 4;
                    }
                }
            }


        }
    }

    public void showSkuPicker() {
        // Does nothing when the host activity is not alive; the picker always receives the current
        // goods before it is shown.
        if (ServiceFactory.isAlive(getActivity())) {
            skuPickDialog.setGoodsDetail(goodsDetail);
            skuPickDialog.show(getChildFragmentManager(), "googs_detail_sku_picker");
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initContentView. Nulling the field
        // lets a later initContentView build a new picker.
        if (skuPickDialog != null) {
            ServiceFactory.clearFragments(getChildFragmentManager());
            ServiceFactory.removeFragment(skuPickDialog);
            skuPickDialog = null;
        }
    }

    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void shareGoods() {
        if (ServiceFactory.isAlive(getActivity())) {
            long activityId = 0;

            // For full-cut activities the id comes from the first promotion; a null or empty
            // promotion list throws, and the catch falls back to getActivityId2.
            if (userInfo.isFullCut()) {
                try {
                    activityId = goodsDetail.getPromotions().get(0).getPromotionsId();
                } catch (Exception e) {
                    activityId = userInfo.getActivityId2();
                }
            } else {
                activityId = userInfo.getActivityId2();
            }
            //拼接一个仅仅分享出去用的url
            StringBuilder shareUrlBuilder = RxHelper.newBuilder("");
            // With spu 88, type "x", activity 5 and user 9, this appends
            // "88&activity_type=x&activity_id=5&user_id=9".
            shareUrlBuilder.append(goodsDetail.getSpuId())
                    .append("&activity_type=").append(userInfo.getActivityTypeName())
                    .append("&activity_id=").append(activityId)
                    .append("&user_id=").append(((BaseActivity) getActivity()).getUserId2());
            // The callback hides the loading and shows its message; the share panel itself is
            // opened from the shareResult observer.
            activity.showCommonLoading();
            shareViewModel.shareContent("goods_" + userInfo.getActivityTypeName(), "", shareUrlBuilder.toString(),
                    (status, result, message) -> {
                        activity.hideCommonLoading();
                        showCommonToast(message);
                    });
        }
    }

    public void setEventCenter(GoodsDetailEventCenter eventCenter) {
        this.eventCenter = eventCenter;
    }

    public void setUserInfo(SkuPickerState userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void initContentView(View mRootView) {
        // Both view models are scoped to this fragment, so each bottom fragment gets its own
        // instances.
        storeViewModel = ViewModelProviders.of(this).get(GarveVikViewModel.class);
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // The dialog appears when auto-add is off (an unset preference counts as on) or when item
        // 272 forced it; navigation to the virtual store is wired to cancel, not confirm.
        storeViewModel.spuResult.observe(this, bean -> {
            activity.hideCommonLoading();
            boolean autoAddShare = SpHelper.getInstance(activity).getBoolean("share_auto_add_virtual_store", true);
            if (!autoAddShare || forceAddGarveVik) {
                ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                builder.title = getString(R.string.goods_detail_add_shop_title);
                builder.confirmMsg = getString(R.string.goods_detail_add_shop_entry);
                builder.cancelMsg = getString(R.string.goods_detail_add_shop_close);
                builder.listener = new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        //跳转到虚拟店铺页面
                        RxHelper.navigate("/view/garveVik");
                    }
                };
                builder.show(getChildFragmentManager());
            }
        });
        // The host must be a GoodsDetailActivity because of the cast below, and userInfo must
        // already be set.
        if (skuPickDialog == null) {
            skuPickDialog = new SkuPickDialog();
            skuPickDialog.setPickerListener(((GoodsDetailActivity) activity).createSkuChangeListener());
            skuPickDialog.setBottomVisible(true);
            if (userInfo.reportUsers != null) {
                skuPickDialog.setUserList(userInfo.reportUsers);
            }
        }
        // Builds the share content from the QR-code result; the listeners below read shareBean
        // when an item is tapped.
        shareViewModel.shareResult.observe(this, bean -> {
            activity.hideCommonLoading();
            this.shareBean = bean;
            if (shareBean != null) {
                //获取二维码成功，构造分享内容
                ShareContent content = new ShareContent();
                GoodsPosterHelper goodsPosterHelper = new GoodsPosterHelper(getActivity(), goodsDetail);
                //倒计时状态传给海报
                goodsPosterHelper.countdownState = countDownStatus;
                content.title = goodsPosterHelper.buildTitle();

                ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
                // Only the first big image of the current SKU's gallery is used, so the gallery
                // must not be empty.
                imageRequestBuilder.url = goodsDetail.getCurrGoodsSku()
                        .getGoodsGallery().get(0).getBig();
                // The callback gets the same content object whose url is set below and which is
                // passed to the share panel.
                imageRequestBuilder.build().load(new ImageLoadCallback(this, content, goodsPosterHelper));

                content.url = shareBean.getShareUrl();
                ShareItemFactory itemFactory = new ShareItemFactory(getActivity());

                List<Integer> itemList = new ArrayList<>();
                // Items 257, 264 and 273 are always offered; 272 is added only above member level
                // 2, outside pay-point exchange, and when suit type is neither 2 nor 3.
                itemList.add(257);
                itemList.add(264);
                itemList.add(273);
                if (goodsDetail.getMemberLevel() > 2 && !userInfo.isPayPointExchange()
                        && goodsDetail.getSuitType() != 2 && goodsDetail.getSuitType() != 3) {
                    itemList.add(272);
                }
                itemFactory.addItems(itemList);

                FragmentManager childFragmentManager = getChildFragmentManager();
                SnsMediaType mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
                ShareResultCallback resultCallback = (status, message) -> showCommonToast(message);
                ItemClickListener itemClickListener = (view, itemId) -> {
                    // Draws a poster from the mini-program QR code and the user id. Then, like
                    // 257, it adds the spu to the store when auto-add is on and the goods is not a
                    // pay-point exchange.
                    if (itemId == 264) {
                        ShareContent posterContent = new ShareContent();
                        PosterView.PosterBuilder posterBuilder = new PosterView.PosterBuilder();
                        posterBuilder.countdownState = countDownStatus;
                        posterBuilder.goodsDetail = goodsDetail;
                        posterBuilder.imageBase64 = shareBean.getMpQrcode();
                        posterBuilder.subTitle = shareBean.getUserId();
                        posterBuilder.show(getActivity(), new ShareBitmapCallback(this, posterContent));
                        boolean autoAddShare = SpHelper.getInstance(activity).getBoolean("share_auto_add_virtual_store", true);
                        if (autoAddShare && !userInfo.isPayPointExchange()) {
                            forceAddGarveVik = false;
                            // With auto-add on and the flag cleared, the spuResult observer shows
                            // no dialog for this add.
                            storeViewModel.addSpu(goodsDetail.getSpuId(), (status, result, message) -> {
                                activity.hideCommonLoading();
                            });
                        }
                    } else if (itemId == 272) {
                        //加入虚拟店铺,无视是否自动添加设置
                        forceAddGarveVik = true;
                        // The flag makes the spuResult observer show the confirmation dialog
                        // whatever the preference says.
                        activity.showCommonLoading();
                        storeViewModel.addSpu(goodsDetail.getSpuId(), (status, result, message) -> {
                            showCommonToast(message);
                            activity.hideCommonLoading();
                        });
                    } else if (itemId == 257) {
                        boolean autoAddShare = SpHelper.getInstance(activity).getBoolean("share_auto_add_virtual_store", true);
                        if (autoAddShare && !userInfo.isPayPointExchange()) {
                            forceAddGarveVik = false;
                            storeViewModel.addSpu(goodsDetail.getSpuId(), (status, result, message) -> {
                                activity.hideCommonLoading();
                            });
                        }
                    } else if (itemId == 273) {
                        // eventCenter must be set here; unlike the listener setup below, this call
                        // has no null check.
                        eventCenter.dispatchEvent("SHARE_MATERIAL_DOWN", new ShareMaterialDownEventBean(shareBean));
                    }
                };
                FragmentActivity hostActivity = getActivity();
                ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                ShareParams shareParams = new ShareParams();
                shareParams.callback = itemClickListener;
                shareParams.dismissListener = null;
                shareParams.contentData = content;
                shareParams.resultCallback = resultCallback;
                shareParams.sourceType = sourceType;
                shareParams.content = itemFactory;
                shareParams.mediaType = mediaType;
                shareParams.platformCode = 0;
                shareParams.fragmentManager = childFragmentManager;
                shareParams.title = null;
                shareParams.description = null;
                // No reference to the launcher is kept; everything it needs travels in
                // shareParams.
                new ShareLauncher(hostActivity, shareParams);

            }
        });
        //倒计时状态变更处理
        if (eventCenter != null) {
            // Setting countDownStatus before the hook lets the subclass and any later poster see
            // the new status; the picker is synced last.
            eventCenter.addListener("time_count_down_status_change", event -> {
                CountDownStatusChangeEventBean mEventBean = (CountDownStatusChangeEventBean) event;
                if (goodsDetail.getIsSellOut()== 1){
                    return;
                }
                //仅仅限制秒杀,拼团,砍价,足额预售,预热！！！特殊这里处理,普通商品不作处理
                if (userInfo==null||(!userInfo.isSeckill()&&!userInfo.isGroupBuying()&&!userInfo.isBargain()&&!userInfo.isSubHall()&&!userInfo.isFullPresell())){
                    return;
                }
                countDownStatus = mEventBean.getCurrentStatus();
                onCountDownStatusChanged(mEventBean);
                if (skuPickDialog != null) {
                    skuPickDialog.setActivityStatus(mEventBean.getCurrentStatus());
                }
            });
        }
        //配货范围检查
        if (eventCenter != null) {
            // The picker is updated even for sold-out goods: status 1 passes true to setOutOfStock
            // and any other status passes false.
            eventCenter.addListener("distribution_range_end", event -> {
                DistributionRangeEventBean mEventBean = (DistributionRangeEventBean) event;
                if (skuPickDialog != null) {
                    skuPickDialog.setStockForm(mEventBean.getReqStockByRegionForm());
                    if (mEventBean.getStatus() == 1) {
                        //可以配送
                        skuPickDialog.setOutOfStock(true);
                    } else {
                        skuPickDialog.setOutOfStock(false);
                    }
                }

                //普通商品和普通活动的处理
                if (goodsStatus == 0||goodsStatus == 3) {
                    if (goodsDetail.getIsSellOut()==1) {
                        return;
                    }
                    onDistributionRangeChanged(mEventBean);
                }
            });
        }
        //单规格的只算活动单规格动态处理状态
        if (userInfo!=null&&(userInfo.isSeckill()||userInfo.isGroupBuying()||userInfo.isBargain()||userInfo.isSubHall()||userInfo.isFullPresell())){
            // Runs once during setup, so goodsStatus reflects the activity times at that moment;
            // goodsDetail must already be set.
            updateGoodsStatus();
        }

        //点击标题上的分享icon
        if (eventCenter != null) {
            eventCenter.addListener("goods_detail_click_title_share", event -> {
                shareGoods();
            });
        }

        if(eventCenter!=null){
            eventCenter.addListener("click_open_sku_picker", event -> {
                // vip, hv_agent and probation agents above member level 2 get a
                // BottomFragmentCallback picker config. Every path then sets dismiss state 1 and
                // shows the picker with the current goods.
                if ((!TextUtils.isEmpty(userInfo.activityType) && "vip".equals(userInfo.activityType))
                        || (!TextUtils.isEmpty(userInfo.activityType) && "hv_agent".equals(userInfo.activityType))
                        || userInfo.isProbationAgent()
                        ) {
                    //会员等级大于2时替换规格选择监听
                    if (goodsDetail.getMemberLevel()>2){
                        skuPickDialog.setPickerConfig(new BottomFragmentCallback(GoodsDetailBottomBaseFragment.this));
                    }
                    skuPickDialog.setDismissState(1);
                    skuPickDialog.setGoodsDetail(goodsDetail);
                    skuPickDialog.show(getChildFragmentManager(), "googs_detail_sku_picker");
                } else {
                    //非VIP正常处理
                    skuPickDialog.setDismissState(1);
                    skuPickDialog.setGoodsDetail(goodsDetail);
                    skuPickDialog.show(getChildFragmentManager(), "googs_detail_sku_picker");
                }
            });
        }
    }
    /**
     * The intercept's spu and sku ids are strings that must parse as long when confirm is tapped,
     * or Long.parseLong throws NumberFormatException.
     */
    public void showInterceptDialog(GoodsDetailBean.InterceptInfoBean bean){
        GotoRightsZoneDialogFragment interceptDialogFragment = new GotoRightsZoneDialogFragment();
        interceptDialogFragment.setTitle(bean.getMsg());
        interceptDialogFragment.setMessage("前往权益专区");
        interceptDialogFragment.setListener(new GotoRightsZoneDialogFragment.OnRightsZoneClickListener() {
            @Override
            public void onConfirm() {
                GoodsDetailActivity.navigateToGoodsDetail(Long.parseLong(bean.getSpuId()),Long.parseLong(bean.getSkuId()));
            }
        });
        // The dialog uses the activity's fragment manager, not the child one, with an empty tag.
        interceptDialogFragment.show(getActivity().getSupportFragmentManager(),"");
    }
}
