/*
 * Shows one group-buying order. The activity loads the order's detail through
 * WeldeLixDetailViewModel and, when the detail arrives, fills the status header, the countdown,
 * the optional action button and the participant list. Tapping the button asks ShareViewModel for
 * share data built from apply_id and the user id. When a CommonShareBean arrives, the activity
 * turns the stored detail into a GoodsDetailBean so the goods poster helpers can be reused, then
 * opens a share sheet. Picking the poster entry renders a poster bitmap and opens a second, image
 * share sheet. detailBean and shareBean are the state shared between these callbacks, and the
 * share step reads detailBean, so it needs the detail to have loaded first.
 */
package com.telrozo.hanwei.business.weldelix.mine.ui;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;
import com.telrozo.hanwei.common.share.model.CommonShareBean;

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
import app.weldelix.detail.viewmodel.WeldeLixDetailViewModel;
import app.weldelix.mine.listener.CheckGroupOrderBitmapCallback;
import share.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/checkGroupOrder")
public class CheckGroupOrderActivity extends BaseActivity {

    /**
     * Read from the "applyId" intent extra; it keeps its default of 0 when the extra is missing,
     * and that value is then passed to loadDetail and into the share link.
     */
    @Autowired(name = "applyId")
    public int applyId;

    public AppCompatImageView statusIcon;
    public AppCompatTextView statusText;
    public AppCompatTextView groupCountText;
    public AppCompatTextView hintText;
    public CountdownView countdownView;
    public FrameLayout actionContainer;
    public AppCompatTextView actionButton;
    public GroupUsersAdapter adapter;
    public ShareViewModel shareViewModel;
    /**
     * Latest detail received from the detail LiveData. It is null until the first emission, and
     * the share observer reads it to build the poster data.
     */
    public MyWeldeLixDetailBean detailBean;
    /**
     * Latest share data. The poster branch reads its QR code and user id when the poster item is
     * picked.
     */
    public CommonShareBean shareBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_group_order;
    }

    @Override
    public int getTitleResId() {
        return R.string.check_group_order;
    }

    /**
     * Binds the views, sets up the participant list, registers both LiveData observers and starts
     * the detail request. The showCommonLoading call before the request is matched by
     * hideCommonLoading in either the detail observer or the request callback.
     */
    @Override
    public void initContent() {
        statusIcon = findViewById(R.id.group_buy_status_icon);
        statusText = findViewById(R.id.group_buy_status_text);
        groupCountText = findViewById(R.id.group_count_text);
        hintText = findViewById(R.id.hint_text);
        countdownView = findViewById(R.id.countdown_view);
        actionContainer = findViewById(R.id.action_container);
        actionButton = findViewById(R.id.action_button);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupUsersAdapter();
        recyclerView.setAdapter(adapter);

        WeldeLixDetailViewModel detailViewModel = ViewModelProviders.of(this)
                .get(WeldeLixDetailViewModel.class);
        // Runs on each detail emission: stores the bean in detailBean first, then updates the
        // header, button and list from it.
        detailViewModel.detailLiveData.observe(this, new Observer<MyWeldeLixDetailBean>() {
            @Override
            public void onChanged(MyWeldeLixDetailBean bean) {
                hideCommonLoading();
                detailBean = bean;
                // 待成团
                if (bean.getStatus() == 1) {
                    statusIcon.setVisibility(View.VISIBLE);
                    statusText.setText(bean.getStatusName());
                    // Number of members still needed to fill the group. For example, groupSize 3
                    // and groupCount 1 give 2, which fills the placeholder of
                    // spell_group_count_text.
                    int needUserCount = bean.getGroupSize() - bean.getGroupCount();
                    groupCountText.setVisibility(View.VISIBLE);
                    groupCountText.setText(getResources().getString(R.string.spell_group_count_text,
                            needUserCount));
                    hintText.setVisibility(View.VISIBLE);
                    countdownView.setVisibility(View.VISIBLE);
                    // endTime and currentTime come from the same bean, so the remaining time does
                    // not depend on the device clock. The difference is treated as seconds and
                    // scaled to milliseconds: end 1000600 and current 1000000 give 600 s, which is
                    // 600000 ms.
                    long second = bean.getEndTime() - bean.getCurrentTime();
                    long time = second * 1000L;
                    CommonUtils.startCountdown(time, countdownView);
                } else {
                    statusText.setText(bean.getStatusName());
                }
                // The action button is shown for status 1, and for status 2 or 3 only when isCutIn
                // is 1. In every other case this code leaves actionContainer's visibility as it
                // was.
                if (bean.getStatus() == 1
                        || ((bean.getStatus() == 2 ||
                        bean.getStatus() == 3)
                        && bean.getIsCutIn() == 1)) {
                    actionContainer.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCommonLoading();
                            StringBuilder stringBuilder = new StringBuilder();
                            // Builds the link arguments as a query-style string; for example,
                            // applyId 42 and user id 7 give apply_id=42&user_id=7.
                            String linkArgs = stringBuilder
                                    .append("apply_id")
                                    .append("=")
                                    .append(applyId)
                                    .append("&")
                                    .append("user_id")
                                    .append("=")
                                    .append(getUserId2())
                                    .toString();
                            // Requests share data of type apply_group_buying. This callback only
                            // hides the loading indicator and shows the message it receives, while
                            // CommonShareBean values are handled by the shareResult observer set
                            // up below.
                            shareViewModel.shareContent("apply_group_buying",
                                    "", linkArgs, (success, code, error) -> {
                                        hideCommonLoading();
                                        showMessage(error);
                                    });
                        }
                    });
                }
                // Replaces the adapter's list reference rather than copying it, and
                // notifyDataSetChanged rebinds every row. A null list shows zero rows because
                // getItemCount checks for null.
                adapter.groupUsers = bean.getGroupUsers();
                adapter.notifyDataSetChanged();
            }
        });
        // The request's callback hides the loading indicator and shows the message it is given,
        // even when the detail observer has already hidden it.
        showCommonLoading();
        detailViewModel.loadDetail(applyId, (success, code, error) -> {
            hideCommonLoading();
            showMessage(error);
        });
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // Each CommonShareBean emission builds a fresh poster model and opens a new share sheet,
        // using whatever detailBean currently holds.
        shareViewModel.shareResult.observe(this, new Observer<CommonShareBean>() {
            @Override
            public void onChanged(CommonShareBean bean) {
                hideCommonLoading();
                shareBean = bean;
                final ShareContent shareContent = new ShareContent();
                // 设置一个商品详情结构体
                final GoodsDetailBean goodsDetail = new GoodsDetailBean();
                // 设置一个商品sku的结构体
                GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = new GoodsDetailBean.
                        CurrGoodsSkuBean();
                // 设置新人价以及拼团价
                GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuyPrice = new GoodsDetailBean.
                        CurrGoodsSkuBean.GroupBuyBean();
                // Only the fields set from here on are filled: the group-buy prices, the activity
                // timing, the group size, a single image, the self-support flag and the goods
                // name. Everything else in GoodsDetailBean keeps its default.
                groupBuyPrice.setIsNewComer(detailBean.getIsNewComer());
                groupBuyPrice.setSellingPrice(detailBean.getSellingPrice());
                groupBuyPrice.setMarkingPrice(detailBean.getMarkingPrice());
                currGoodsSkuBean.setGroupBuy(groupBuyPrice);
                // 设置一个组团活动结构
                GoodsDetailBean.ActivityBean activityBean = new GoodsDetailBean.ActivityBean();
                // The activity type is fixed to group_buying, and the timing copies end_time and
                // current_time from the detail, the same pair the countdown uses.
                activityBean.setActivityType("group_buying");
                activityBean.setEndTime(detailBean.getEndTime());
                activityBean.setNow(detailBean.getCurrentTime());
                goodsDetail.setActivity(activityBean);
                // 设置拼团人数
                List<GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean> goodsSkuPackage =
                        new ArrayList<>();
                GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean child =
                        new GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean();
                // Joins the group size with the person string; for example, groupSize 3 becomes
                // "3" followed by that string.
                child.setSpecValue(detailBean.getGroupSize() + getString(R.string.person));
                goodsSkuPackage.add(child);
                currGoodsSkuBean.setGoodsSkuPackage(goodsSkuPackage);
                // 设置商品图片
                List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> dataList = new ArrayList<>();
                GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean galleryBean = new GoodsDetailBean.
                        CurrGoodsSkuBean.GoodsGalleryBean();
                galleryBean.setBig(detailBean.getImgUrl());
                dataList.add(galleryBean);
                currGoodsSkuBean.setGoodsGallery(dataList);
                // 是否自营
                goodsDetail.setIsSelfSupport(detailBean.getIsSelfSupport());
                // 商品名称
                goodsDetail.setGoodsName(detailBean.getGoodsName());
                goodsDetail.setCurrGoodsSku(currGoodsSkuBean);
                final GoodsPosterHelper posterHelper = new GoodsPosterHelper(
                        CheckGroupOrderActivity.this, goodsDetail);
                // Set before buildTitle() is called, so whatever effect the flag has on the title
                // is already in place.
                posterHelper.newComerFlag = true;
                shareContent.title = posterHelper.buildTitle();
                ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
                imageRequestBuilder.url = detailBean.getImgUrl();
                // The callback receives the same shareContent object that is passed to the first
                // share sheet below, so anything it sets lands on that shared object.
                imageRequestBuilder.build().load(new CheckGroupOrderBitmapCallback(CheckGroupOrderActivity.this,
                        shareContent, posterHelper));
                shareContent.imageUrl = shareBean.getShareUrl();
                ShareItemFactory itemFactory = new ShareItemFactory(CheckGroupOrderActivity.this);
                List<Integer> shareTypes = new ArrayList<>();
                // The first sheet offers share types 257 and 264. The item listener below acts
                // only on 264 and does nothing for other types.
                shareTypes.add(257);
                shareTypes.add(264);
                itemFactory.addItems(shareTypes);
                final FragmentManager fm = getSupportFragmentManager();
                // The first sheet uses the mini-program media type, while the poster sheet below
                // uses the image type.
                final SnsMediaType mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
                final ShareResultCallback resultCallback = (code, errorMessage) ->
                        showMessage(errorMessage);
                final ItemClickListener itemClickListener = (view, shareType) -> {
                    // 海报分享
                    if (shareType == 264) {
                        // A separate ShareContent is used for the poster, so the first sheet's
                        // content object is left unchanged.
                        final ShareContent shareContent1 = new ShareContent();
                        PosterView.PosterBuilder builder = new PosterView.PosterBuilder();
                        builder.newComer = true;
                        builder.goodsDetail = goodsDetail;
                        // The poster's QR code is taken from shareBean as Base64 image data, and
                        // its subtitle from shareBean's user id.
                        builder.imageBase64 = shareBean.getMpQrcode();
                        builder.subTitle = shareBean.getUserId();
                        // The second share sheet is built and opened only inside this callback,
                        // after show has delivered the poster bitmap.
                        builder.show(CheckGroupOrderActivity.this, (Bitmap bitmap) -> {
                            // The same bitmap is assigned to both the bitmap and image fields of
                            // the poster content.
                            shareContent1.bitmap = bitmap;
                            shareContent1.image = bitmap;

                            ShareItemFactory posterFactory = new ShareItemFactory(CheckGroupOrderActivity.this);
                            List<Integer> posterShareTypes = new ArrayList<>();
                            // The poster sheet offers share types 257, 258 and 265.
                            posterShareTypes.add(257);
                            posterShareTypes.add(258);
                            posterShareTypes.add(265);
                            posterFactory.addItems(posterShareTypes);

                            FragmentManager userManager = getSupportFragmentManager();
                            SnsMediaType userMediaType = SnsMediaType.TYPE_IMAGE;
                            ShareResultCallback userResultCallback = (code, errorMessage) -> showMessage(errorMessage);
                            // Item clicks in the poster sheet need no extra handling here, so this
                            // listener body is empty.
                            ItemClickListener userItemClickListener = (v, type) -> {
                            };
                            ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                            ShareParams shareParams = new ShareParams();
                            shareParams.callback = userItemClickListener;
                            shareParams.dismissListener = null;
                            shareParams.contentData = shareContent1;
                            shareParams.resultCallback = userResultCallback;
                            shareParams.sourceType = sourceType;
                            shareParams.content = posterFactory;
                            shareParams.mediaType = userMediaType;
                            shareParams.platformCode = 0;
                            shareParams.fragmentManager = userManager;
                            shareParams.title = null;
                            shareParams.description = null;
                            // The sheet is launched just by constructing ShareLauncher, and no
                            // reference to it is kept.
                            new ShareLauncher(CheckGroupOrderActivity.this, shareParams);
                        });
                    }
                };
                ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                ShareParams shareParams = new ShareParams();
                shareParams.callback = itemClickListener;
                shareParams.dismissListener = null;
                shareParams.contentData = shareContent;
                shareParams.resultCallback = resultCallback;
                shareParams.sourceType = sourceType;
                shareParams.content = itemFactory;
                shareParams.mediaType = mediaType;
                shareParams.platformCode = 0;
                shareParams.fragmentManager = fm;
                shareParams.title = null;
                shareParams.description = null;
                new ShareLauncher(CheckGroupOrderActivity.this, shareParams);
            }
        });
    }

    /**
     * Lists the group's participants. The detail observer writes groupUsers directly and then
     * calls notifyDataSetChanged.
     */
    public class GroupUsersAdapter extends RecyclerView.Adapter {

        public List<MyWeldeLixDetailBean.GroupUsersBean> groupUsers;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_check_group_users, parent, false);
            return new GroupUserViewHolder(root);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GroupUserViewHolder viewHolder = (GroupUserViewHolder) holder;
            MyWeldeLixDetailBean.GroupUsersBean bean = groupUsers.get(position);
            // Both branches set the badge, the border and the label, so a recycled holder never
            // keeps the previous row's styling. The creator gets a 2 dp border in 0xffe74d4d;
            // other members get a transparent 0 dp border.
            if (bean.getIsCreator() == 1) {
                viewHolder.creatorBadge.setVisibility(View.VISIBLE);
                viewHolder.avatarView.setBorderColor(0xffe74d4d);
                viewHolder.avatarView.setBorderWidth(ServiceFactory.dp2px(CheckGroupOrderActivity.this, 2f));
                viewHolder.creatorLabel.setText(R.string.team_leader);
            } else {
                viewHolder.creatorBadge.setVisibility(View.GONE);
                viewHolder.avatarView.setBorderColor(0x0);
                viewHolder.avatarView.setBorderWidth(ServiceFactory.dp2px(CheckGroupOrderActivity.this, 0f));
                viewHolder.creatorLabel.setText(R.string.member);
            }
            // Loads the avatar into avatarView, with ic_default_head set as the placeholder.
            ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
            imageRequestBuilder.target = viewHolder.avatarView;
            imageRequestBuilder.url = bean.getAvatar();
            imageRequestBuilder.placeholder = R.drawable.ic_default_head;
            imageRequestBuilder.build().submit();
            viewHolder.nicknameText.setText(bean.getNickname());
            viewHolder.phoneText.setText(bean.getPhone());
            // The customer number fills the placeholder of the team_leader_customer_id string.
            viewHolder.customerNumText.setText(getResources().
                    getString(R.string.team_leader_customer_id, bean.getCustomerNum()));
            viewHolder.createTimeText.setText(bean.getCreateTime());
            if (position == groupUsers.size() - 1) {
                viewHolder.dividerView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return groupUsers == null ? 0 : groupUsers.size();
        }

        public class GroupUserViewHolder extends RecyclerView.ViewHolder {

            public CircularImageView avatarView;
            public AppCompatTextView creatorBadge;
            public AppCompatTextView nicknameText;
            public AppCompatTextView phoneText;
            public AppCompatTextView customerNumText;
            public AppCompatTextView createTimeText;
            public AppCompatTextView creatorLabel;
            public View dividerView;

            public GroupUserViewHolder(View view) {
                super(view);
                avatarView = view.findViewById(R.id.avatar_view);
                creatorBadge = view.findViewById(R.id.creator_badge);
                nicknameText = view.findViewById(R.id.nickname_text);
                phoneText = view.findViewById(R.id.phone_text);
                customerNumText = view.findViewById(R.id.customer_num_text);
                createTimeText = view.findViewById(R.id.create_time_text);
                creatorLabel = view.findViewById(R.id.creator_label);
                dividerView = view.findViewById(R.id.divider_view);
            }
        }
    }
}
