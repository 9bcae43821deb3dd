/*
 * Shows one customer's detail screen: a header with profile and totals, a paged list of that
 * customer's orders, and a guessed-goods grid when page 1 has no orders. initContent registers
 * three LiveData observers, binds the views, builds the adapter with its header, and then calls
 * initData to request the current page for mUserId. The shared page field goes into both the
 * detail and the guessed-goods requests and into every load-more check. Page-1 results fill the
 * header, and later pages only append. A share observer turns each CommonShareBean into either a
 * card-and-poster share or a mini-program share, chosen by shareType.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.squre.SqureImageView;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListGuessForm;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.CustomerDetailBean;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.model.ReqCustomerDetailForm;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.imageloader.config.ImageRequest;
import app.share.MiniProgramShare;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;
import com.orhanobut.logger.Logger;
import e.m.a.q.c0.e.b.detailui.CustomerDetailErrorListener;
import e.m.a.q.c0.e.b.detailui.CustomerDetailItemClickListener;
import e.m.a.q.c0.e.b.detailui.CustomerDetailLoadMoreListener;
import e.m.a.q.c0.e.b.detailui.EditNameDialogBinder;
import e.m.a.q.c0.e.b.detailui.GoodsGridHolder;
import e.m.a.q.c0.e.b.detailviewmodel.CustomerDetailViewModel;
import share.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 客户详情
 */
@Route(path = "/view/customerDetail")
public class CustomerDetailActivity extends BaseActivity {

    //标题
    @Override
    public int getTitleResId() {
        return R.string.customer_detail_title;
    }

    //布局
    @Override
    public int getLayoutId() {
        return R.layout.activity_customerdetail;
    }

    public ImageView ivAvatar;
    public TextView tvNickname, tvPhone, tvUserId, tvOrderNum, tvOrderCount, tvTotalAmount, tvCredit, tvPlacement;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Handed to the adapter when it is built, and the observer clears and appends to it in place.
     * The adapter and this field must keep referring to the same list.
     */
    public List<CustomerDetailBean.SublistBean> orderList = new ArrayList<>();
    public CustomerDetailAdapter adapter;
    public CustomerDetailViewModel viewModel;
    public ReqCustomerDetailForm detailForm;
    public ReqGoodsListGuessForm guessForm;
    /**
     * Filled from the intent extra of the same name by the ARouter injector; also sent as the user
     * id in every detail request.
     */
    @Autowired
    public String mUserId;//	String 用户user_id
    /**
     * Types 2 and 3 show the no-order tip and share button in the header; any other value hides
     * the header and may show the placement line instead.
     */
    @Autowired
    public int mDetailType;
    /**
     * Copied to the clipboard by the tv_copy_regist_no view.
     */
    @Autowired
    public String mRegistNo;


    /**
     * Created the first time a page-1 detail response has no orders, added once as the adapter
     * footer, and released in onDestroy.
     */
    public GoodsGridHolder goodsHolder;
    public View headerView;

    /**
     * Starts at 1; initData and loadGuessList both send it, and a failed detail request moves it
     * back by one.
     */
    public int page = 1;
    public String avatarUrl;
    public String nickname;

    public ShareViewModel shareViewModel;
    public CommonShareBean shareInfo;
    public boolean isFirstLoad = true;

    /**
     * Set to 2 by the header share button before its request; the share observer reads it when a
     * result arrives to pick a branch.
     */
    public int shareType = 1;// 1 分享小程序卡片 2 分享权益方案

    @Override
    public void initContent() {


        // Scoped to this activity, so the observers below and the load calls in initData and
        // loadGuessList use the same instance.
        viewModel = ViewModelProviders.of(this).get(CustomerDetailViewModel.class);

        viewModel.detailLiveData.observe(this, new Observer<CustomerDetailBean>() {
            @Override
            public void onChanged(CustomerDetailBean customerDetailBean) {
                hideCommonLoading();
                refreshLayout.finishLoadMore();
                // With page 2 and total 15, 20 > 15 turns load-more off. With total 20 it stays
                // on, because 20 > 20 is false.
                if ((page) * 10 > customerDetailBean.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                }


                // Header views are filled only from the first page's response; later pages only
                // add orders.
                if (page == 1) {

                    if (!TextUtils.isEmpty(customerDetailBean.getImgUrl())) {
                        avatarUrl = customerDetailBean.getImgUrl();
                        ImageRequest.ImageRequestBuilder avatarBuilder = new ImageRequest.ImageRequestBuilder();
                        avatarBuilder.target = ivAvatar;
                        avatarBuilder.url = avatarUrl;
                        avatarBuilder.build().submit();
                    }

                    if (!TextUtils.isEmpty(customerDetailBean.getNickname())) {
                        nickname = customerDetailBean.getNickname();
                        tvNickname.setText(nickname);
                    }
                    if (!TextUtils.isEmpty(customerDetailBean.getPhone())) {
                        tvPhone.setText(customerDetailBean.getPhone());
                    }

                    if (!TextUtils.isEmpty(customerDetailBean.getUserId())) {
                        tvUserId.setText(customerDetailBean.getUserId());
                    }

                    tvOrderNum.setText(new StringBuilder("").append(customerDetailBean.getOrderNum()).append("").toString());

                    // This view is tv_order_money but shows the order count, with 0 for a count of
                    // zero or below.
                    if (customerDetailBean.getOrderNum() > 0) {
                        tvOrderCount.setText(String.valueOf(customerDetailBean.getOrderNum()));
                    } else {
                        tvOrderCount.setText("0");
                    }

                    if (!TextUtils.isEmpty(customerDetailBean.getAmountTotal())) {
                        tvTotalAmount.setText(String.valueOf(customerDetailBean.getAmountTotal()));
                    } else {
                        tvTotalAmount.setText("0.00");
                    }
                    if (!TextUtils.isEmpty(customerDetailBean.getCredit())) {
                        tvCredit.setText(customerDetailBean.getCredit());
                    } else {
                        tvCredit.setText("0.00");
                    }


                    // For types 2 and 3 the header stays visible and the placement line is hidden.
                    if (mDetailType == 2 || mDetailType == 3) {
                        headerView.findViewById(R.id.tv_no_order_tip).setVisibility(View.VISIBLE);
                        headerView.findViewById(R.id.tv_share).setVisibility(View.VISIBLE);
                        // Each page-1 response sets this listener again, replacing the earlier
                        // one, so one click handler is active at a time.
                        headerView.findViewById(R.id.btn_share_customer).setOnClickListener(view -> {


                            String content = "url=" + Uri.encode("https://h5.shop.example/h5app/#/vipequity");
                            // Set before the request so that the shareResult observer takes the
                            // mini-program branch.
                            shareType = 2;
                            showCommonLoading();
                            // The callback only clears the spinner and shows the message; a
                            // successful result arrives through shareResult instead.
                            shareViewModel.shareContent("invite_upgrade", "", "", (code, errorMsgType, errorMsg) -> {
                                hideCommonLoading();
                                showMessage(errorMsg);
                            });

                        });
                        tvPlacement.setVisibility(View.GONE);
                    } else {
                        headerView.setVisibility(View.GONE);
                        // Only a placement id other than "0" shows the line, as id, a space, then
                        // name.
                        if (!customerDetailBean.getPlacementCpId().equals("0")) {

                            tvPlacement.setVisibility(View.VISIBLE);
                            tvPlacement.setText(new StringBuilder("").append(customerDetailBean.getPlacementCpId()).append(" ").append(customerDetailBean.getPlacementCpName()).toString());
                        } else {
                            tvPlacement.setVisibility(View.GONE);
                        }
                    }


                }

                // Orders are appended on every page that returns any, so a page with an empty
                // sublist past page 1 leaves the list unchanged.
                if (customerDetailBean.getSublist() != null && customerDetailBean.getSublist().size() > 0) {
                    if (page == 1) {
                        // Clearing only on page 1 keeps earlier pages when later pages arrive.
                        orderList.clear();
                    }
                    orderList.addAll(customerDetailBean.getSublist());
                    adapter.notifyDataSetChanged();

                } else if (page == 1) {
                    // 没有订单时展示猜你喜欢
                    showCommonLoading();
                    // With no orders the order tip is hidden and guessed goods are requested with
                    // the same page counter.
                    headerView.findViewById(R.id.tv_order_tip).setVisibility(View.GONE);
                    loadGuessList();
                    // The null check keeps the footer from being added twice if page 1 comes back
                    // empty again.
                    if (goodsHolder == null) {
                        goodsHolder = new GoodsGridHolder(CustomerDetailActivity.this);
                        adapter.addFooterView(goodsHolder.rootView);
                    }
                }
                String json = customerDetailBean.toString();


                Logger.d(json);
            }
        });


        // 分享
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // Receives the result of shareContent; a null bean does nothing.
        shareViewModel.shareResult.observe(this, new Observer<CommonShareBean>() {
            @Override
            public void onChanged(CommonShareBean shareBean) {
                hideCommonLoading();
                shareInfo = shareBean;
                // shareType is read once so that both branch tests use the same value.
                int currentType = shareType;
                if (shareInfo != null) {//有值 直接分享

                    if (currentType == 1) {//分享小程序卡片

                        ShareContent shareContent = new ShareContent();

                        String imageUrl = shareInfo.getShareImageWechat();

                        shareContent.title = shareInfo.getShareTitleWechat();

                        ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
                        imageBuilder.url = imageUrl;
                        // The cover image is loaded through a callback that writes the bitmap into
                        // shareContent when ready.
                        imageBuilder.build().load(bitmap -> shareContent.bitmap = bitmap);


                        shareContent.url = shareInfo.getShareUrl();

                        ShareItemFactory shareItemFactory = new ShareItemFactory(CustomerDetailActivity.this);
                        // Item codes for the share panel; 264 is also the code the click listener
                        // below handles as the poster item.
                        List<Integer> list = new ArrayList<>();
                        list.add(257);
                        list.add(264);
                        shareItemFactory.addItems(list);

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        SnsMediaType mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
                        ShareResultCallback resultCallback = (code, message) -> showMessage(message);
                        // Only item 264 is handled here; any other item code does nothing in this
                        // listener.
                        ItemClickListener itemClickListener = (view, itemType) -> {

                            // 分享海报
                            if (itemType == 264) {
                                CustomerDetailActivity activity = CustomerDetailActivity.this;
                                View inflate = LayoutInflater.from(activity).inflate(R.layout.view_poster, null, false);
                                // Uses the shareInfo held at click time, which a later share
                                // result may have replaced.
                                CommonShareBean commonShareBean = shareInfo;
                                SqureImageView iQrCode = inflate.findViewById(R.id.iv_qr_code);
                                TextView tvShareTitle = inflate.findViewById(R.id.tv_share_title);
                                tvShareTitle.setText(commonShareBean.getShareTitlePoster());
                                String mpQrcode = commonShareBean.getMpQrcode();
                                if (!TextUtils.isEmpty(mpQrcode)) {

                                    // 二维码为 base64 数据，取逗号后的部分解码
                                    byte[] bytes = Base64.decode(mpQrcode.split(",")[1], Base64.DEFAULT);
                                    // decodeByteArray returns null for bytes that are not an
                                    // image, and in that case the QR view is left as the layout
                                    // had it.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    if (bitmap != null) {

                                        iQrCode.setImageBitmap(bitmap);
                                    }
                                }

                                // The inflated poster, with its title and QR code set, is rendered
                                // to one bitmap that serves as both bitmap and image of the poster
                                // content.
                                Bitmap bitmap = ServiceFactory.viewToBitmap(inflate);


                                ShareContent posterContent = new ShareContent();
                                posterContent.bitmap = bitmap;
                                posterContent.image = bitmap;
                                ShareItemFactory imageFactory = new ShareItemFactory(CustomerDetailActivity.this);
                                List<Integer> integerList = new ArrayList<>();
                                integerList.add(257);
                                integerList.add(258);
                                integerList.add(265);
                                imageFactory.addItems(integerList);
                                FragmentManager posterFragmentManager = getSupportFragmentManager();
                                SnsMediaType posterMediaType = SnsMediaType.TYPE_IMAGE;
                                CustomerDetailErrorListener errorListener = new CustomerDetailErrorListener(CustomerDetailActivity.this);
                                ShareSourceTypeEnum posterSourceType = ShareSourceTypeEnum.TYPE_OTHER;
                                //分享
                                ShareParams posterParams = new ShareParams();
                                // No item listener is set, so a choice in the poster panel gets no
                                // extra handling here.
                                posterParams.callback = null;
                                posterParams.dismissListener = null;
                                posterParams.contentData = posterContent;
                                posterParams.resultCallback = errorListener;
                                posterParams.sourceType = posterSourceType;
                                posterParams.content = imageFactory;
                                posterParams.mediaType = posterMediaType;
                                posterParams.platformCode = 0;
                                posterParams.fragmentManager = posterFragmentManager;
                                posterParams.title = null;
                                posterParams.description = null;
                                // The launcher is created and not stored; nothing further is
                                // called on it in this method.
                                new ShareLauncher(CustomerDetailActivity.this, posterParams);


                            }


                        };
                        ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                        ShareParams params = new ShareParams();
                        // Hooks in the poster listener, so picking item 264 from the card panel
                        // opens a second, image-only panel.
                        params.callback = itemClickListener;
                        params.dismissListener = null;
                        params.contentData = shareContent;
                        params.resultCallback = resultCallback;
                        params.sourceType = sourceType;
                        params.content = shareItemFactory;
                        params.mediaType = mediaType;
                        params.platformCode = 0;
                        params.fragmentManager = fragmentManager;
                        params.title = null;
                        params.description = null;
                        new ShareLauncher(CustomerDetailActivity.this, params);



                } else if (currentType == 2) {
                    //加载海报图片
                        ImageRequest.ImageRequestBuilder posterBuilder = new ImageRequest.ImageRequestBuilder();
                        posterBuilder.url = "https://file.shop.example/167895977426805275";
                        // The mini-program share runs only inside this callback, once the fixed
                        // poster bitmap exists, with the share URL from shareInfo and a fixed
                        // title.
                        posterBuilder.build().load(bitmap -> {

                            hideCommonLoading();
                            String url = shareInfo.getShareUrl();
                            String title = "权益方案任您选购";

                            MiniProgramShare.shareMiniProgram(CustomerDetailActivity.this, title, url, bitmap);
                        });

                    }


            }
            }
        });

        // Handles guessed-goods pages, which reuse the same page counter and load-more control as
        // the orders.
        viewModel.goodsLiveData.observe(this, new Observer<GoodsListBean>() {
            @Override
            public void onChanged(GoodsListBean goodsListBean) {
                hideCommonLoading();
                // An empty or missing list resets the grid before the paging checks run.
                if (goodsListBean.getList() == null || goodsListBean.getList().size() == 0) {
                    goodsHolder.reset();
                }
                refreshLayout.finishLoadMore();
                // This check uses >=, unlike the detail check: on page 2 with total 20, 20 >= 20
                // turns load-more off.
                if (page * 10 >= goodsListBean.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                }
                if (page == 1) {
                    // Page 1 hands the list to showGoods; later pages append.
                    goodsHolder.showGoods(goodsListBean.getList());
                } else if (goodsListBean.getList() != null) {
                    // goodsList is the grid adapter's own list, so the page is added once.
                    goodsHolder.goodsList.addAll(goodsListBean.getList());
                    goodsHolder.adapter.notifyDataSetChanged();
                }
            }
        });

        // Shown before any request; it is hidden by the first observer call or by an error
        // callback.
        showCommonLoading();
        tvOrderNum = findViewById(R.id.tv_order_num);
        ivAvatar = findViewById(R.id.iv_icon);
        tvNickname = findViewById(R.id.tv_title);
        tvPhone = findViewById(R.id.tv_phone);
        tvUserId = findViewById(R.id.tv_user_no);
        tvOrderCount = findViewById(R.id.tv_order_money);
        tvPlacement = findViewById(R.id.tv_no_purchase);
        tvTotalAmount = findViewById(R.id.tv_total_money);
        tvCredit = findViewById(R.id.tv_total_integral);
        // The refresh layout is the root view, and its load-more drives paging for both orders and
        // guessed goods.
        refreshLayout = findViewById(R.id.root_view);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(CustomerDetailActivity.this, RecyclerView.VERTICAL, false));
        adapter = new CustomerDetailAdapter(R.layout.item_mine_customer_order, orderList);



        // Inflated with no parent and added as the adapter header, so views inside it are found
        // through headerView, not the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_customer_detail, null);

        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        // Called only after the adapter and header exist, because the detail observer writes to
        // both.
        initData();

        // Pull-to-refresh is off; load-more starts on, and the observers turn it off when the last
        // page is reached.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnLoadMoreListener(new CustomerDetailLoadMoreListener(CustomerDetailActivity.this));

        findViewById(R.id.tv_copy_regist_no).setOnClickListener(view -> {
            ServiceFactory.copyToClipboard(mRegistNo, this);
            showMessage(getString(R.string.string_open_success));
        });

        // Copies the customer's user id, not a share link, and shows the same success message as
        // the registration-number copy.
        findViewById(R.id.tv_click_share).setOnClickListener(view -> {

            ServiceFactory.copyToClipboard(mUserId, this);
            showMessage(getString(R.string.string_open_success));
        });

        adapter.setOnItemChildClickListener(new CustomerDetailItemClickListener(CustomerDetailActivity.this));

        // Tapping the nickname opens the name editor for this user, passing the id under the
        // argument key user_id.
        tvNickname.setOnClickListener(view -> {
            String userId = mUserId;
            EditCustomerNameDialogFragment fragment = new EditCustomerNameDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("user_id", userId);
            fragment.setArguments(bundle);
            fragment.setListener(new EditNameDialogBinder(this, fragment));
            fragment.show(getSupportFragmentManager(), "");
        });


    }

    /**
     * Reuses one form across calls and overwrites its page, page size and user id each time, so
     * the current page field decides what is fetched.
     */
    public final void initData() {
        if (detailForm == null) {
            detailForm = new ReqCustomerDetailForm();
        }
        detailForm.setPage(page);
        // Page size 10 must match the factor 10 used in both load-more checks; change them
        // together.
        detailForm.setPageSize(10);
        detailForm.setUserId(mUserId);

        viewModel.loadDetail(detailForm, (code, errorMsgType, errorMsg) -> {
            Logger.d(errorMsg);
            refreshLayout.finishLoadMore();
            hideCommonLoading();
            // Never goes below 1: a failed request for page 3 leaves page at 2, while a failed
            // page 1 keeps 1.
            if (page > 1) {
                page--;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the grid's list, empties its root view and drops the references so no views stay
        // reachable from this activity.
        if (goodsHolder != null) {
            if (goodsHolder.goodsList != null) {
                goodsHolder.goodsList.clear();
                goodsHolder.goodsList = null;
            }
            if (goodsHolder.rootView != null) {
                goodsHolder.rootView.removeAllViews();

                goodsHolder.rootView = null;
            }
            goodsHolder = null;
        }
    }

    /**
     * Like initData, reuses one form and sends the shared page counter with page size 10.
     */
    public final void loadGuessList() {


        if (guessForm == null) {
            guessForm = new ReqGoodsListGuessForm();
        }
        guessForm.setPageSize(10);
        guessForm.setPage(page);

        // An error only hides the spinner; page is not rolled back here, unlike initData.
        viewModel.loadGuessGoods(guessForm, (code, errorMsgType, errorMsg) -> hideCommonLoading());
    }

    public final void navigateToLogistics(String oslSeq, int status, String packageNo) {
        // Status 1 opens the detail route with the package number; any other status opens the list
        // route without it. Both routes carry mUserId.
        if (status == 1) {

            ARouter.getInstance()
                    .build("/view/logisticsDetail")
                    .withString("logistics_osl_seq", oslSeq)
                    .withString("logistics_package_no", packageNo)
                    .withString("logistics_user_id", mUserId)
                    .navigation();
        } else {

            ARouter.getInstance()
                    .build("/view/logistics")
                    .withString("logistics_osl_seq", oslSeq)
                    .withString("logistics_user_id", mUserId)
                    .navigation();
        }

    }
}
