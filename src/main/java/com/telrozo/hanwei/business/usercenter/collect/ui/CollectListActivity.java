/*
 * Runs the user's collected-goods screen. It loads the list through CollectViewModel and rebuilds
 * one products list from the result, valid items first and invalid ones after, with validCount
 * marking where they split. A title-bar toggle enters edit mode, where the bottom bar offers
 * select-all, delete and share. Deletes go through loadCollectEmpty, and its success observer
 * reloads the list. When the list is empty, a recommendation fragment is shown with load-more
 * paging. A separate share observer opens share sheets for the product field, so that field must
 * be set before a share result arrives.
 */
package com.telrozo.hanwei.business.usercenter.collect.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.syverio.sharelib.business.ShareSourceTypeEnum;
import com.syverio.sharelib.sns.config.SnsMediaType;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.collect.api.AddShopCartRequestForm;
import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import collect.adapter.BitmapCallback;
import collect.adapter.CollectListAdapter;
import collect.adapter.CollectCheckListener;
import collect.adapter.CollectDeleteListener;
import collect.adapter.CollectLongPressListener;
import collect.adapter.CollectSelectListener;
import collect.adapter.GoHomeClickListener;
import collect.viewmodel.CollectViewModel;
import app.share.card.ShareCardView;
import share.viewmodel.ShareViewModel;
import app.imageloader.config.ImageRequest;
import app.share.ShareParams;
import app.share.content.ShareContent;
import app.share.item.ShareItemFactory;
import app.share.listener.ItemClickListener;
import app.share.listener.ShareResultCallback;
import app.share.ui.ShareLauncher;
import app.util.ServiceFactory;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Routed under /view/collect. The activity is its own click listener for the select-all, delete
 * and share views wired in initContent.
 */
@Route(path = "/view/collect")
public class CollectListActivity extends BaseActivity implements View.OnClickListener {

    public SmartRefreshLayout refreshLayout;

    public CollectViewModel viewModel;

    public ShareViewModel shareViewModel;

    public RecyclerView recyclerView;

    /**
     * Created lazily the first time showEmptyState runs, then only re-shown. The load-more handler
     * pages it, so load-more must stay off until it exists.
     */
    public GoodsRecommendFragment recommendFragment;
    /**
     * Replaced by a new transaction on every showEmptyState call.
     */
    public FragmentTransaction fragmentTransaction;

    private AddShopCartRequestForm shoppingCartForm = new AddShopCartRequestForm();

    /**
     * Holds valid items at indices 0 to validCount-1 and invalid items after them; selectAll and
     * showDeleteDialog both rely on this layout.
     */
    public ArrayList<CollectListBean.CollectProductBean> products = new ArrayList<>();

    public CollectListAdapter adapter;

    public RelativeLayout bottomBar;
    public CheckBox selectAllCheckBox;
    public TextView deleteButton;
    public TextView shareButton;

    // 已选商品的SkuId
    public HashMap<String, String> selectedSkuIds = new HashMap<>();

    // 分享弹窗选项文案
    private String[] shareContentArray = new String[]{"分享", "取消收藏"};
    /**
     * Latest result from shareResult; its share URL and mini-program QR code feed the two share
     * sheets.
     */
    public CommonShareBean shareBean;
    /**
     * Goods item the share sheets describe; the shareResult observer dereferences it without a
     * null check.
     */
    public CollectListBean.CollectProductBean product;

    // 是否处于编辑模式
    public boolean editMode = false;

    // 可用商品列表长度
    public int validCount;

    public NestedScrollView scrollView;
    public FrameLayout recommendContainer;
    public LinearLayout emptyLayout;
    public TextView editButton, emptyHint;
    public IconFontTextView editIcon;
    public ImageView emptyImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.label_title_collect;
    }

    /**
     * Static wrappers that forward to the instance methods, so helpers holding only the activity
     * reference can open the dialogs or reload the list.
     */
    public static void openDeleteDialog(CollectListActivity activity) {
        activity.showDeleteDialog();
    }

    public static void reloadCollectList(CollectListActivity activity) {
        activity.loadCollectList();
    }

    public static void openRemoveDialog(CollectListActivity activity, CollectListBean.CollectProductBean bean) {
        activity.showRemoveDialog(bean);
    }

    /**
     * 创建标题栏，右侧按钮切换编辑模式
     */
    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // The right icon starts hidden; the list observer shows it only when at least one valid
        // item exists.
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String title = getResources().getString(R.string.label_title_collect);
        titleBar.label.setText(title);
        titleBar.rightIcon.setVisibility(View.GONE);
        String editText = getResources().getString(R.string.collect_edit_state);
        titleBar.rightIcon.setText(editText);
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // editMode still holds the old value here because it is flipped only after both
                // branches. Entering edit mode shows the bottom bar and turns off pull-to-refresh,
                // since a refresh rebuilds products during selection.
                if (!editMode) {
                    bottomBar.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableRefresh(false);
                    titleBar.rightIcon.setText(getResources().getString(R.string.collect_edit_done));
                    selectAll(false);
                } else {
                    bottomBar.setVisibility(View.GONE);
                    refreshLayout.setEnableRefresh(true);
                    titleBar.rightIcon.setText(getResources().getString(R.string.collect_edit_state));
                    selectAllCheckBox.setChecked(false);
                    // Both directions clear every selection, so each edit session starts with
                    // nothing chosen.
                    selectAll(false);
                }
                editMode = !editMode;
                // The adapter keeps its own copy of the flag, so it is synced and the rows redrawn
                // to show or hide their edit controls.
                adapter.editMode = editMode;
                adapter.notifyDataSetChanged();
            }
        });
        // The list observer and the reset paths below read editIcon, so it must be assigned before
        // any collect result is delivered.
        editIcon = titleBar.rightIcon;
        return titleBar.rootView;
    }

    /**
     * 初始化内容布局
     */
    @Override
    public void initContent() {

        // 下拉刷新布局
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler);

        bottomBar = findViewById(R.id.bottom_bar);
        selectAllCheckBox = findViewById(R.id.check_select_all);
        selectAllCheckBox.setOnClickListener(this);
        deleteButton = findViewById(R.id.text_delete);
        deleteButton.setOnClickListener(this);
        shareButton = findViewById(R.id.text_share);
        shareButton.setOnClickListener(this);
        scrollView = findViewById(R.id.scroll_view);
        recommendContainer = findViewById(R.id.fl_goods_recommend_container);
        emptyLayout = findViewById(R.id.layout_empty);
        editButton = findViewById(R.id.text_edit);
        editButton.setOnClickListener(new GoHomeClickListener(this));
        editButton.setText(getResources().getString(R.string.go_to_mall));
        emptyHint = findViewById(R.id.text_empty);
        emptyHint.setText(getResources().getString(R.string.collect_empty));
        emptyImage = findViewById(R.id.imageview_empty);
        emptyImage.setImageResource(R.drawable.placeholder_collect);
        // Built with the shared products list and the current mode; later changes to products
        // reach the screen only through notifyDataSetChanged.
        adapter = new CollectListAdapter(this, products, editMode);
        adapter.checkListener = new CollectCheckListener(this);
        adapter.deleteListener = new CollectDeleteListener(this);
        adapter.editListener = new CollectLongPressListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new CollectSelectListener(this));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            // With no collected goods, pulling up pages the recommendation fragment; otherwise the
            // collect list offers no next page, so load-more ends in the no-more-data state.
            if (products.size() == 0) {
                recommendFragment.loadNextPage();
                layout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // ViewModelProviders ties the ViewModel to this activity, so it outlives configuration
        // changes while the observers are re-registered.
        viewModel = ViewModelProviders.of(this).get(CollectViewModel.class);
        viewModel.collectList.observe(this, collectListBean -> {
            hideCommonLoading();
            refreshLayout.finishRefresh();
            // The list is rebuilt from scratch on every emission, never merged. For example, 3
            // valid and 2 invalid items give a products size of 5 with validCount 3.
            products.clear();
            if (collectListBean != null) {
                // 设置可用商品列表
                if (collectListBean.getValidList() != null && collectListBean.getValidList().size() > 0) {
                    products.addAll(collectListBean.getValidList());
                    // 显示编辑标记
                    editIcon.setVisibility(View.VISIBLE);
                    validCount = collectListBean.getValidList().size();
                    // The adapter's invalidCount field receives the number of valid items, i.e.
                    // the index where invalid rows begin.
                    adapter.invalidCount = validCount;
                } else {
                    validCount = 0;
                    editIcon.setVisibility(View.GONE);
                    adapter.invalidCount = 0;
                    // 清空已选商品列表
                    selectedSkuIds.clear();
                    // 取消编辑模式
                    editMode = false;
                    adapter.editMode = editMode;
                    // With no valid items there is nothing to select, so edit mode and its bottom
                    // bar are dropped even if they were active.
                    bottomBar.setVisibility(View.GONE);
                }

                // 设置不可用商品列表
                if (collectListBean.getInvalidList() != null && collectListBean.getInvalidList().size() > 0) {
                    products.addAll(collectListBean.getInvalidList());
                }

                // 渲染商品列表
                if (products.size() > 0) {
                    // Load-more is turned off whenever a list is shown; it is turned back on only
                    // in the empty state below.
                    refreshLayout.setEnableLoadMore(false);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    recommendContainer.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    // 商品数量为0,停留本页且加载推荐商品
                    recommendContainer.setVisibility(View.VISIBLE);
                    showEmptyState();
                    // Pull-to-refresh stays off while the empty state is shown; it is turned back
                    // on when the user leaves edit mode.
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);
                }

            } else {
                // 商品数量为0,停留本页且加载推荐商品
                showEmptyState();
            }
        });

        // Fires after a delete succeeds, whether it came from the bottom bar, the invalid-goods
        // dialog or the single-item dialog. It resets the selection state and reloads, and the
        // list observer then rebuilds the rows.
        viewModel.collectEmpty.observe(this, collectEmpty -> {
            hideCommonLoading();
            showMessageDialog(getString(R.string.label_title_remind), getString(R.string.message_effective_collect));
            // 清空已选商品列表
            selectedSkuIds.clear();
            // 清空全选按钮选中并禁用功能按钮
            selectAllCheckBox.setChecked(false);
            deleteButton.setEnabled(false);
            // 重新加载
            loadCollectList();
        });
        // Only hides the loader and shows a toast; it does not reload the list.
        viewModel.removeResult.observe(this, collectDelete -> {
            hideCommonLoading();
            showMessage(getResources().getString(R.string.message_delete_collect));
        });
        shareViewModel = ViewModelProviders.of(this).get(ShareViewModel.class);
        // Each non-null share result opens a share sheet for the product field, with title, image
        // URL and the link from the result.
        shareViewModel.shareResult.observe(this, ret -> {
            shareBean = ret;
            if (shareBean != null) {
                ShareContent sharContent = new ShareContent();
                sharContent.title = product.getGoodsName();
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.url = product.getImgUrl();
                builder.build().load(new BitmapCallback(sharContent));
                sharContent.url = shareBean.getShareUrl();

                ShareItemFactory factory = new ShareItemFactory(this);
                List<Integer> ids = new ArrayList<>();
                // The two sheet item ids offered first; the listener below reacts only to 264.
                ids.add(257);
                ids.add(264);
                factory.addItems(ids);
                FragmentManager fragmentManager = getSupportFragmentManager();
                SnsMediaType mediaType = SnsMediaType.TYPE_MINI_PROGRAM;
                ShareResultCallback resultCallback = (platform, message) -> showMessage(message);
                ItemClickListener itemClickListener = (itemView, viewId) -> {
                    if (viewId == 264) {
                        // 生成商品分享海报并以图片形式分享
                        ShareContent shareContent = new ShareContent();
                        // The poster card combines the product image, the product name and the
                        // base64 mini-program QR code from the share result.
                        ShareCardView.ShareCardData shareCardData = new ShareCardView.ShareCardData();
                        shareCardData.type = 0;
                        shareCardData.imageUrl = product.getImgUrl();
                        shareCardData.title = product.getGoodsName();
                        shareCardData.qrCodeBase64 = shareBean.getMpQrcode();
                        // Renders the card view to a bitmap and stores the same bitmap in both
                        // image fields of the share content.
                        shareContent.image = shareContent.bitmap = ServiceFactory.viewToBitmap(new ShareCardView(CollectListActivity.this, shareCardData).rootView);
                        ShareItemFactory factory1 = new ShareItemFactory(CollectListActivity.this);
                        List<Integer> ids1 = new ArrayList<>();
                        ids1.add(257);
                        ids1.add(258);
                        ids1.add(265);
                        factory1.addItems(ids1);
                        FragmentManager fragmentManager1 = getSupportFragmentManager();
                        SnsMediaType mediaType1 = SnsMediaType.TYPE_IMAGE;
                        ShareResultCallback resultCallback1 = (platform1, message1) -> showMessage(message1);
                        // Clicks in the second sheet run no extra handler; results still arrive
                        // through resultCallback1.
                        ItemClickListener itemClickListener1 = (itemView1, viewId1) -> {
                        };
                        ShareSourceTypeEnum sourceType1 = ShareSourceTypeEnum.TYPE_OTHER;
                        ShareParams params1 = new ShareParams();
                        params1.callback = itemClickListener1;
                        params1.title = null;
                        params1.contentData = shareContent;
                        params1.resultCallback = resultCallback1;
                        params1.sourceType = sourceType1;
                        params1.content = factory1;
                        params1.mediaType = mediaType1;
                        params1.platformCode = 0;
                        params1.fragmentManager = fragmentManager1;
                        params1.description = null;
                        params1.dismissListener = null;
                        new ShareLauncher(CollectListActivity.this, params1);
                    }
                };
                ShareSourceTypeEnum sourceType = ShareSourceTypeEnum.TYPE_OTHER;
                ShareParams params = new ShareParams();
                params.callback = itemClickListener;
                params.title = null;
                params.contentData = sharContent;
                params.resultCallback = resultCallback;
                params.sourceType = sourceType;
                params.content = factory;
                params.mediaType = mediaType;
                params.platformCode = 0;
                params.fragmentManager = fragmentManager;
                params.description = null;
                params.dismissListener = null;
                // Constructing the launcher is what opens the sheet; the object itself is not
                // kept.
                new ShareLauncher(this, params);
            }

        });
        // 刷新加载
        showCommonLoading();
        // Initial load: the spinner is hidden by either the collectList observer or the error
        // callback in loadCollectList.
        loadCollectList();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // By the time onClick runs, the CheckBox has already toggled, so isChecked() is the
            // new state. Delete and share are enabled only while everything is selected.
            case R.id.check_select_all:
                // 底部全选按键
                selectAll(selectAllCheckBox.isChecked());
                deleteButton.setEnabled(selectAllCheckBox.isChecked());
                shareButton.setEnabled(selectAllCheckBox.isChecked());
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_delete:
                showCommonLoading();
                // Joins the selected sku ids with commas and then drops the trailing comma. For
                // example, ids 11 and 12 give "11,12", in HashMap iteration order.
                StringBuilder ids = new StringBuilder();
                // 获取已选商品的标识
                if (!selectedSkuIds.isEmpty()) {
                    for (Map.Entry<String, String> entry : selectedSkuIds.entrySet()) {
                        ids.append(entry.getValue() + ",");
                    }
                    ids.deleteCharAt(ids.length() - 1);
                }
                // Success is handled by the collectEmpty observer; onDeleteError only handles
                // failure.
                viewModel.loadCollectEmpty(ids.toString(), this::onDeleteError);
                break;
            case R.id.text_share:
                showMessage(shareContentArray[0]);
                break;
        }
    }

    /**
     * 重进后要刷新
     */
    @Override
    public void onRestart() {
        // onRestart runs when the activity returns from being stopped, so the list is reloaded to
        // pick up collect changes made on other screens.
        super.onRestart();
        showCommonLoading();
        loadCollectList();
    }

    public final void loadCollectList() {
        // Results arrive through the collectList observer. This lambda handles the failure path:
        // it stops the refresh, shows the message and resets to a state with no rows, no selection
        // and no edit mode.
        viewModel.loadCollects((error, errno, errmsg) -> {
            refreshLayout.finishRefresh();
            hideCommonLoading();
            showMessage(errmsg);
            // 清空所有商品
            products.clear();
            validCount = 0;
            adapter.invalidCount = 0;
            // 清空已选商品列表
            selectedSkuIds.clear();
            // 取消编辑模式
            editMode = false;
            adapter.editMode = editMode;
            bottomBar.setVisibility(View.GONE);
            // The icon text is reset to the edit label so a later reload does not show the done
            // label while not in edit mode.
            editIcon.setText(getResources().getString(R.string.collect_edit_state));
            editIcon.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        });
    }

    /**
     * 清空失效商品提示
     */
    public final void showDeleteDialog() {
        // Confirming deletes every invalid item at once; cancel does nothing.
        ConfirmDialogFragment.Builder dialog = new ConfirmDialogFragment.Builder();
        dialog.title = getString(R.string.label_title_delete);
        dialog.confirmMsg = getString(R.string.message_confirm_delete);
        dialog.listener = new ConfirmDialogListener() {

            @Override
            public void onConfirm() {
                // 失效商品SkuId组装成字符串
                StringBuilder ids = new StringBuilder();
                // Invalid items occupy the tail of products. For example, with validCount 3 and
                // size 5, the skus at indices 3 and 4 are joined as "a,b" after the last comma is
                // removed.
                for (int i = validCount; i < products.size(); i++) {
                    ids.append(products.get(i).getSkuId() + ",");
                }
                ids.deleteCharAt(ids.length() - 1);
                deleteSkus(CollectListActivity.this, ids.toString());
            }

            @Override
            public void onCancel() {
            }
        };
        dialog.show(getSupportFragmentManager());
    }

    public final void showEmptyState() {
        // Shared by the null-result and no-items paths; it resets edit and selection state and
        // swaps the list for the recommendations.
        emptyLayout.setVisibility(View.VISIBLE);
        // Clears the no-more-data state that an earlier load-more may have set, so load-more can
        // page the recommendations again.
        refreshLayout.resetNoMoreData();
        // 清空已选商品列表
        selectedSkuIds.clear();
        // 取消编辑模式
        editMode = false;
        adapter.editMode = editMode;
        bottomBar.setVisibility(View.GONE);
        // 重置并隐藏编辑标志
        editIcon.setText(getResources().getString(R.string.collect_edit_state));
        editIcon.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);
        recyclerView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // 开启Fragment事务
        fragmentTransaction
                = getSupportFragmentManager().beginTransaction();
        // 渲染推荐商品
        if (recommendFragment == null) {
            // The fragment is added only once; later calls just show it, which avoids stacking
            // duplicates in the container.
            recommendFragment = GoodsRecommendFragment.newDefaultInstance();
            fragmentTransaction.add(R.id.fl_goods_recommend_container, recommendFragment);
            // commitAllowingStateLoss avoids an IllegalStateException if the state has already
            // been saved when this runs.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.show(recommendFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * 移除商品收藏提示
     */
    public final void showRemoveDialog(final CollectListBean.CollectProductBean bean) {
        // Unlike the invalid-goods dialog, this one also sets a cancel label; confirming deletes
        // only the given item's sku.
        ConfirmDialogFragment.Builder dialog = new ConfirmDialogFragment.Builder();
        dialog.title = getString(R.string.label_title_remove);
        dialog.confirmMsg = getString(R.string.message_confirm_remove);
        dialog.cancelMsg = getString(R.string.message_cancel_remove);
        dialog.listener = new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // 删除当前商品
                deleteSkus(CollectListActivity.this, String.valueOf(bean.getSkuId()));
            }

            @Override
            public void onCancel() {
            }
        };
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 全选全不选, 只会选中可用商品
     *
     * @param isSelect 是否选中
     */
    public final void selectAll(boolean isSelect) {
        if (isSelect) {
            // Only the valid range 0 to validCount-1 is touched, so invalid items can never be
            // selected. Each sku id is both key and value, so duplicates collapse. For example,
            // skus 7 and 9 give {"7":"7","9":"9"}.
            for (int i = 0; i < validCount; i++) {
                products.get(i).setChoosed(true);
                selectedSkuIds.put(String.valueOf(products.get(i).getSkuId()), String.valueOf(products.get(i).getSkuId()));
            }
        } else {
            // 取消选中所有商品
            selectedSkuIds.clear();
            // The map is cleared first, then each valid item's flag is reset so the rows redraw
            // unchecked.
            for (int i = 0; i < validCount; i++) {
                products.get(i).setChoosed(false);
            }
        }
    }

    /**
     * 删除商品
     *
     * @param activity 当前页面
     * @param ids      待删除商品id集合
     */
    public static void deleteSkus(CollectListActivity activity, String ids) {
        // Shows the loader before the request; the collectEmpty observer or onDeleteError hides
        // it.
        activity.showCommonLoading();
        activity.viewModel.loadCollectEmpty(ids, activity::onDeleteError);
    }

    /**
     * Error callback shared by every delete path. It only hides the loader and shows the message,
     * leaving the selection and list as they were.
     */
    public void onDeleteError(Throwable error, int errno, String errmsg) {
        hideCommonLoading();
        showMessage(errmsg);
    }
}
