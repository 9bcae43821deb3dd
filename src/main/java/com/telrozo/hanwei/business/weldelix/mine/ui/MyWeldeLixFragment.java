/*
 * Shows one tab of the user's group-buy entries as a paged list and lets the user invite others to
 * an entry through a share sheet. initContentView wires the RecyclerView and adapter, the list
 * view model and a MyWeldeLixListRefreshListener that receives the same listItems and adapter.
 * Each loaded page passes through onListLoaded, which hands it to that loader and appends one
 * avatar list per entry to groupAvatars; the adapter then reads both lists by position. Tapping an
 * invite button stores selectedItem and requests share data. The shareResult observer turns
 * selectedItem into a GoodsDetailBean and opens a share sheet, so selectedItem must be set before
 * a result arrives.
 */
package com.telrozo.hanwei.business.weldelix.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.StackCircle;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.weldelix.mine.model.MyWeldeLixListBean;
import com.telrozo.hanwei.widget.TagTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.rx.RxHelper;
import app.kit.base.view.list.paging.LoadMoreHelper;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.ui.ShareLauncher;
import com.alibaba.android.arouter.launcher.ARouter;
import goodsdetail.item.GoodsPosterHelper;
import goodsdetail.item.PosterView;
import app.weldelix.mine.listener.MyWeldeLixBitmapCallback;
import app.weldelix.mine.listener.MyWeldeLixListRefreshListener;
import app.weldelix.mine.viewmodel.WeldeLixListViewModel;
import share.viewmodel.ShareViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyWeldeLixFragment extends BaseFragment {

    /**
     * Set from the page_index_key argument: index 0 gives 1, index 1 gives 2, and any other value,
     * including the default -1, leaves it at 0.
     */
    public int tabType;

    /**
     * Created in initContentView; onListLoaded hands it each page and onLoadFailed stops its
     * loading state.
     */
    public LoadMoreHelper listLoader;
    public SmartRefreshLayout refreshLayout;
    public ConstraintLayout emptyLayout;
    public RecyclerView recyclerView;
    /**
     * The adapter's backing list; the refresh listener gets this same instance, so both work on
     * one list.
     */
    public ArrayList<MyWeldeLixListBean.ListBean> listItems = new ArrayList<>();
    /**
     * One list of avatar URLs per loaded entry, appended in load order; onBindViewHolder reads it
     * at the adapter position, so it must hold at least as many entries as listItems.
     */
    public ArrayList<ArrayList<String>> groupAvatars = new ArrayList<>();
    public WeldeLixAdapter adapter;

    public WeldeLixListViewModel weldeLixViewModel;
    public int pageSize = 10;

    /**
     * Fetches share data for an entry; its shareResult observer in initContentView drives the
     * whole share flow.
     */
    public ShareViewModel groupShareViewModel;

    /**
     * Written by the invite button just before the share request and read by the shareResult
     * observer; it is null until the first invite tap.
     */
    public MyWeldeLixListBean.ListBean selectedItem; // 选中的拼团列表项

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_spell_group;
    }

    /**
     * Setup order matters: the adapter and listItems must exist before the refresh listener is
     * built, and both view models are scoped to this fragment and observed with it as lifecycle
     * owner.
     */
    @Override
    public void initContentView(View contentView) {
        refreshLayout = contentView.findViewById(R.id.myWeldeLixRefreshLayout);
        recyclerView = contentView.findViewById(R.id.myWeldeLixRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new WeldeLixAdapter();
        recyclerView.setAdapter(adapter);

        emptyLayout = contentView.findViewById(R.id.emptyLayout); // 空状态
        // The empty-state button navigates to /view/main with selectTab set to 0.
        contentView.findViewById(R.id.gotoGoods).setOnClickListener(v -> {
            RxHelper.navigate("/view/main", "selectTab", 0);
        });

        weldeLixViewModel = ViewModelProviders.of(this)
                .get(WeldeLixListViewModel.class);
        weldeLixViewModel.listLiveData.observe(this, this::onListLoaded);

        // getArguments is used without a null check, so this fragment needs arguments; a missing
        // page_index_key falls back to -1.
        Bundle bundle = getArguments();
        int pageIndex = bundle.getInt("page_index_key", -1);
        if (pageIndex == 0) {
            tabType = 1;
        } else if (pageIndex == 1) {
            tabType = 2;
        }

        listLoader = new MyWeldeLixListRefreshListener(this, refreshLayout, listItems, adapter);

        groupShareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // Runs once per successful share request and reads selectedItem, which the invite click
        // set before starting the request.
        groupShareViewModel.shareResult.observe(this, shareBean -> {
            // Ends the loading indicator shown when the invite button was tapped.
            hideCommonLoading();
            ShareContent groupContent = new ShareContent();

            // 构建团购数据进行海报生成
            GoodsDetailBean goodsDetail = new GoodsDetailBean();
            // 将ListBean转换为GoodsDetailBean以生成海报
            MyWeldeLixListBean.ListBean item = selectedItem;
            // Copies price, newcomer flag, end time, group size, image and name from the list
            // entry into a GoodsDetailBean, so the poster helper and poster view can be reused for
            // a group-buy entry.
            GoodsDetailBean.CurrGoodsSkuBean currGoodsSkuBean = new GoodsDetailBean.CurrGoodsSkuBean();
            GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean groupBuyBean = new GoodsDetailBean.CurrGoodsSkuBean.GroupBuyBean();
            groupBuyBean.setIsNewComer(item.getIsNewComer());
            groupBuyBean.setSellingPrice(String.valueOf(item.getSellingPrice()));
            groupBuyBean.setMarkingPrice(String.valueOf(item.getMarkingPrice()));
            currGoodsSkuBean.setGroupBuy(groupBuyBean);
            GoodsDetailBean.ActivityBean activityBean = new GoodsDetailBean.ActivityBean();
            activityBean.setActivityType("group_buying");
            activityBean.setEndTime(item.getEndTime());
            activityBean.setNow(item.getCurrentTime());
            goodsDetail.setActivity(activityBean);

            List<GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean> packageBeans = new ArrayList<>();
            GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean packageBean = new GoodsDetailBean.CurrGoodsSkuBean.GoodsSkuPackageBean();
            // The group size is joined to the person string, so a groupSize of 3 gives "3"
            // followed by R.string.person as the only package spec.
            packageBean.setSpecValue(item.getGroupSize() + getString(R.string.person));
            packageBeans.add(packageBean);
            currGoodsSkuBean.setGoodsSkuPackage(packageBeans);
            List<GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean> galleryBeanList = new ArrayList<>();
            GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean galleryBean = new GoodsDetailBean.CurrGoodsSkuBean.GoodsGalleryBean();
            galleryBean.setBig(item.getImgUrl());
            galleryBeanList.add(galleryBean);
            currGoodsSkuBean.setGoodsGallery(galleryBeanList);
            goodsDetail.setIsSelfSupport(item.getIsSelfSupport());

            goodsDetail.setGoodsName(item.getGoodsName());
            goodsDetail.setCurrGoodsSku(currGoodsSkuBean);

            GoodsPosterHelper helper = new GoodsPosterHelper(getActivity(), goodsDetail);
            // The flag is set before buildTitle so the title is built with it.
            helper.newComerFlag = true;
            groupContent.title = helper.buildTitle();

            // 商品图
            ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
            // The image request takes its URL from selectedItem, the same entry the bean above was
            // built from.
            requestBuilder.url = selectedItem.getImgUrl();
            // The loaded bitmap goes to MyWeldeLixBitmapCallback together with groupContent and
            // helper.
            requestBuilder.build().load(new MyWeldeLixBitmapCallback(this, groupContent, helper));

            // The share URL comes from the server response, not from the list entry.
            groupContent.url = shareBean.getShareUrl();

            // The first sheet offers item codes 257 and 264.
            ShareItemFactory factory = new ShareItemFactory(getActivity());
            List<Integer> items = new ArrayList<>();
            items.add(257);
            items.add(264);
            factory.addItems(items);

            ShareParams shareParams = new ShareParams();
            // The callback acts only on code 264. It renders a poster from the same goodsDetail,
            // using the response's QR image in base64 and its user id as the subtitle. Once the
            // poster bitmap is ready, a second sheet opens with codes 257, 258 and 265 to share
            // that bitmap as an image.
            shareParams.callback = (view, platformCode) -> {
                if (platformCode == 264) {
                    ShareContent content = new ShareContent();
                    PosterView.PosterBuilder posterBuilder = new PosterView.PosterBuilder();
                    posterBuilder.newComer = true;  // 设置新人标识
                    posterBuilder.goodsDetail = goodsDetail;    // 设置团购详细信息
                    posterBuilder.imageBase64 = shareBean.getMpQrcode();
                    posterBuilder.subTitle = shareBean.getUserId();
                    posterBuilder.show(getActivity(), bitmap -> {
                        // The poster bitmap goes into both bitmap and image, so the second share
                        // content carries it in each field.
                        content.bitmap = bitmap;
                        content.image = bitmap;
                        ShareItemFactory factory1 = new ShareItemFactory(getActivity());
                        List<Integer> items1 = new ArrayList<>();
                        items1.add(257);
                        items1.add(258);
                        items1.add(265);
                        factory1.addItems(items1);
                        ShareParams shareParams1 = new ShareParams();
                        // Picking an item in the second sheet triggers nothing extra here; only
                        // the result callback below reacts.
                        shareParams1.callback = (view1, platformCode1) -> {
                        };
                        shareParams1.dismissListener = null;
                        shareParams1.contentData = content;
                        // Whatever message the share reports is shown as a toast.
                        shareParams1.resultCallback = (resultCode, msg) -> {
                            showCommonToast(msg);
                        };
                        shareParams1.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                        shareParams1.content = factory1;
                        shareParams1.mediaType = SnsMediaType.TYPE_IMAGE;
                        shareParams1.platformCode = 0;
                        shareParams1.fragmentManager = getChildFragmentManager();
                        shareParams1.title = null;
                        shareParams1.description = null;
                        new ShareLauncher(getActivity(), shareParams1);
                    });
                }
            };
            shareParams.dismissListener = null;
            shareParams.contentData = groupContent;
            shareParams.resultCallback = (resultCode, msg) -> {
                showCommonToast(msg);
            };
            shareParams.sourceType = ShareSourceTypeEnum.TYPE_OTHER;
            shareParams.content = factory;
            // The first sheet shares groupContent as a mini-program card; the poster sheet shares
            // as an image.
            shareParams.mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
            shareParams.platformCode = 0;
            // The child fragment manager ties the sheet to this fragment.
            shareParams.fragmentManager = getChildFragmentManager();
            shareParams.title = null;
            shareParams.description = null;
            new ShareLauncher(getActivity(), shareParams);
        });
    }

    /**
     * 拼团列表
     */
    public class WeldeLixAdapter extends RecyclerView.Adapter<WeldeLixAdapter.WeldeLixViewHolder> {

        @NonNull
        @Override
        public WeldeLixAdapter.WeldeLixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = RxHelper.inflate(parent, R.layout.item_spell_group_list, parent, false);
            return new WeldeLixViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WeldeLixAdapter.WeldeLixViewHolder holder, int position) {
            // Views are set fully on every bind, including visibility and click listeners, because
            // holders are recycled between entries.
            MyWeldeLixListBean.ListBean listBean = listItems.get(position);
            holder.shopNameView.setText(listBean.getShopName());    // 商家名
            holder.statusNameView.setText(listBean.getStatusName());    // 状态名
            // 商品图片
            ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
            requestBuilder.target = holder.goodsImageView;
            requestBuilder.url = listBean.getImgUrl();
            requestBuilder.placeholder = R.drawable.default_goods;
            requestBuilder.build().submit();

            // Any non-empty tags list shows the name with the same fixed tag, whatever the tags
            // contain; a null or empty list shows the plain name.
            if (listBean.getTags() != null && listBean.getTags().size() > 0) {  // 自营商品标志
                holder.goodsNameView.setContentAndTag(listBean.getGoodsName(), "自营");
            } else {
                holder.goodsNameView.setText(listBean.getGoodsName());  // 商品名
            }

            holder.markingPriceView.setText(getResources().getString(R.string.buy_group_markingPrice
                    , listBean.getMarkingPrice()));
            holder.quantityView.setText(getResources().getString(R.string.buy_group_qty
                    , listBean.getQty()));
            // TextUtils.isEmpty treats null and "" alike, so either hides the spec row.
            if (TextUtils.isEmpty(listBean.getSpecName())) {    // 规格名
                holder.specNameView.setVisibility(View.GONE);
            } else {
                holder.specNameView.setVisibility(View.VISIBLE);
                holder.specNameView.setText(getResources().getString(R.string.buy_group_specName
                        , listBean.getSpecName()));
            }
            holder.sellingPriceView.setText(getResources().getString(R.string.buy_group_sellingPrice
                    , listBean.getSellingPrice()));
            // The creator check runs first, so a creator always gets the view-order button and
            // never the invite button.
            if (listBean.getIsCreator() == 1) { // 如果是团长，则显示[查看订单]
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(R.string.check_group_buy_order); // 查看订单
                holder.actionButton.setOnClickListener(v -> {   // 打开团购订单
                    ARouter.getInstance().build("/view/checkGroupOrder")
                            .withInt("applyId", listBean.getApplyId())
                            .navigation();
                });
            } else if (listBean.getStatus() == 1 || (listBean.getStatus() == 2 || listBean.getStatus() == 3) && listBean.getIsCutIn() == 1) {
                // Reached when status is 1, or when status is 2 or 3 and isCutIn is 1, because &&
                // binds tighter than ||. For example, status 2 with isCutIn 0 hides the button,
                // while status 1 with isCutIn 0 shows the invite.
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setText(R.string.invite_friend);
                holder.actionButton.setOnClickListener(v -> {
                    // Stored before the request because the shareResult observer reads it when the
                    // response arrives.
                    selectedItem = listBean;
                    showCommonLoading();

                    // Builds the query sent with the share request; applyId 42 and user_id 7 give
                    // "apply_id=42&user_id=7". getLong returns 0 when user_id is absent.
                    Bundle bundle = getArguments();
                    String shareParams = RxHelper.newBuilder("apply_id=")
                            .append(listBean.getApplyId())
                            .append("&user_id=")
                            .append(bundle.getLong("user_id"))
                            .toString();
                    // A success arrives through the shareResult LiveData; a failure goes to
                    // onError, which clears the loading indicator.
                    groupShareViewModel.shareContent("apply_group_buying",
                            "", shareParams, (e, requestType, msg) -> onError(e, requestType, msg));
                });
            } else {    // 其他情况不显示操作按钮
                holder.actionButton.setVisibility(View.GONE);
            }
            // The order-detail route receives the entry's ono string.
            holder.orderDetailButton.setOnClickListener(v -> {  // 查看订单详情
                ARouter.getInstance().build("/view/orderDetail")
                        .withString("ono", listBean.getOno())
                        .navigation();

            });
            // A list entry without a matching avatar list makes get throw, so onListLoaded must
            // have appended avatars for every position.
            holder.avatarStack.setData(groupAvatars.get(position), R.drawable.default_user, R.drawable.shape_white_border);
        }

        @Override
        public int getItemCount() {
            // The item count follows listItems only; groupAvatars does not affect it.
            return listItems.size();
        }

        public class WeldeLixViewHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView shopNameView; // 商家名
            public AppCompatTextView statusNameView; // 拼团状态
            public AppCompatImageView goodsImageView;    // 商品图片
            public TagTextView goodsNameView;   // 商品名
            public AppCompatTextView markingPriceView;  // 标准单价
            public AppCompatTextView quantityView;  // 数量
            public AppCompatTextView specNameView; // 规格名
            public AppCompatTextView sellingPriceView;  // 拼团价
            public AppCompatTextView actionButton;  // 操作按钮
            public AppCompatTextView orderDetailButton; // 查看订单详情按钮
            public StackCircle avatarStack; // 群成员头像

            /**
             * Looks up each child view once per holder so binding does not search the view tree
             * again.
             */
            public WeldeLixViewHolder(View itemView) {
                super(itemView);
                shopNameView = itemView.findViewById(R.id.shopNameView);
                statusNameView = itemView.findViewById(R.id.statusNameView);
                goodsImageView = itemView.findViewById(R.id.goodsImageView);
                goodsNameView = itemView.findViewById(R.id.goodsNameView);
                markingPriceView = itemView.findViewById(R.id.markingPriceView);
                quantityView = itemView.findViewById(R.id.quantityView);
                specNameView = itemView.findViewById(R.id.specNameView);
                sellingPriceView = itemView.findViewById(R.id.sellingPriceView);
                actionButton = itemView.findViewById(R.id.actionButton);
                orderDetailButton = itemView.findViewById(R.id.orderDetailButton);
                avatarStack = itemView.findViewById(R.id.avatarStack);
            }
        }
    }

    /**
     * 拼团列表加载完成
     *
     * @param listBean 拼团列表数据
     */
    public final void onListLoaded(MyWeldeLixListBean listBean) {
        // Takes the page and total and passes them to the loader, then appends avatars in the same
        // item order so groupAvatars lines up with the list positions. Every item's group user
        // list must be non-null, or the inner loop throws. An empty page adds no avatar lists.
        hideCommonLoading();
        listLoader.setData(listBean.getList(), listBean.getTotal());
        for (MyWeldeLixListBean.ListBean item : listBean.getList()) {
            ArrayList<String> avatars = new ArrayList<>();
            for (MyWeldeLixListBean.ListBean.GroupUsersBean users : item.getGroupUsers()) {
                avatars.add(users.getAvatar());
            }
            groupAvatars.add(avatars);
        }
    }


    /**
     * Failure path for list loading; unlike onError it also tells the loader to stop its loading
     * state.
     */
    public void onLoadFailed(Throwable e, int requestType, String msg) {
        hideCommonLoading();
        showCommonToast(msg);
        listLoader.stopLoading();
    }

    /**
     * Failure path for the share request; it clears the loading indicator and shows the message,
     * but leaves the list loader alone.
     */
    public void onError(Throwable e, int requestType, String msg) {
        hideCommonLoading();
        showCommonToast(msg);
    }
}
