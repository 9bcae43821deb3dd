/*
 * Owner's preview of their own store: a header with the owner's avatar, name and intro above a
 * paged product list. Startup shows the spinner and loads the store info. Its observer hands the
 * info to the adapter, sets the title, and then loads products. If the info request fails,
 * products are still loaded. The `storeList` observer replaces or appends rows depending on
 * `page`, which the refresh and load-more listener classes share with this activity.
 * `ProductAdapter` puts the header at position 0 and the products after it, one item per row.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikInfoBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikProductListRequestForm;
import com.telrozo.hanwei.widget.TagTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import garvevik.listener.PreviewLoadMoreListener;
import garvevik.listener.PreviewRefreshListener;
import app.garvevik.viewmodel.GarveVikViewModel;
import app.titlebar.TitleBarFactory;
import app.lib.util.statusbar.StatusBarUtils;
import app.imageloader.config.ImageRequest;

import java.util.ArrayList;

/**
 * 查看自己的虚拟店铺。
 */
@Route(path = "/view/previewGarveVik")
public class PreviewGarveVikActivity extends BaseActivity {

    public TextView titleText;
    public IconFontTextView backButton;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    public ArrayList<GarveVikListBean.ListBean> items = new ArrayList<>();
    public ProductAdapter adapter;
    public GarveVikViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public GarveVikProductListRequestForm requestForm = new GarveVikProductListRequestForm();

    /**
     * One-based page; `loadProducts` copies it into the form on every call.
     */
    public int page = 1;
    public int total;

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        // Returns no base title bar; this layout supplies its own title text and back button.
        return null;
    }

    @Override
    public int getTitleResId() {
        return R.string.tv_virtual_store_preview_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_store_preview;
    }

    @Override
    public void initContent() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_color), true);

        // Page size is fixed at 10 here; later calls only update the page.
        requestForm.setPage(page);
        requestForm.setPageSize(10);

        titleText = findViewById(R.id.title_tv);

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(view -> finish());

        refreshLayout = findViewById(R.id.srl);
        refreshLayout.setHeaderHeight(60f);
        refreshLayout.setHeaderMaxDragRate(1.8f);
        refreshLayout.setHeaderTriggerRate(0.6f);

        recyclerView = findViewById(R.id.rv);
        emptyView = findViewById(R.id.emptyView);

        adapter = new ProductAdapter(this, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        bindScrollToTop(recyclerView);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new PreviewRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new PreviewLoadMoreListener(this));

        // The header is inflated against the list without being attached. Once it is handed to the
        // adapter, position 0 becomes the header and the products shift down by one.
        View headerView = LayoutInflater.from(this).inflate(R.layout.preview_virtual_header, recyclerView, false);
        adapter.headerView = headerView;
        adapter.notifyItemInserted(0);

        viewModel = ViewModelProviders.of(this).get(GarveVikViewModel.class);
        viewModel.storeList.observe(this, bean -> {
            hideCommonLoading();

            // 有数据时更新，没有数据进行提示
            if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                if (page == 1) {
                    items.clear();
                    // The total is only recorded from the first page.
                    total = bean.getTotal();

                    refreshLayout.finishRefresh();
                    // Load-more is turned on after any non-empty first page, whatever the total.
                    refreshLayout.setEnableLoadMore(true);

                    items.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);

                    refreshLayout.resetNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    items.addAll(bean.getList());
                    adapter.notifyDataSetChanged();
                }

                emptyView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);

            } else {
                // 处理上拉加载更多时，没有更多数据的情况。
                if (page > 1) {
                    // Steps back so the next pull asks for the same page again.
                    page = page - 1;
                    refreshLayout.finishLoadMore(false);
                } else {
                    // 没数据时显示空白页面
                    refreshLayout.finishRefresh(false);
                    // In this branch `items` is not cleared, so earlier rows stay in the adapter
                    // behind the empty view.
                    emptyView.setVisibility(View.VISIBLE);
                }

                if (bean != null && bean.getList() != null) {
                    bean.getList().add(null);
                }
                adapter.notifyDataSetChanged();

                // Stays off until a non-empty first page turns it back on.
                refreshLayout.setEnableLoadMore(false);
            }

        });

        // Fires on successful info load. The header only picks up `storeInfo` when the product
        // result later calls `notifyDataSetChanged`.
        viewModel.storeInfo.observe(this, storeInfo -> {
            adapter.storeInfo = storeInfo;

            titleText.setText(storeInfo.getName());
            // A blank name falls back to the default store title.
            if (TextUtils.isEmpty(storeInfo.getName())) {
                titleText.setText(getResources().getString(R.string.tv_virtual_store_title));
            } else {
                titleText.setText(storeInfo.getName());
            }

            loadProducts();
        });

        // Shown once here and hidden by the product observer or by the product failure callback.
        showCommonLoading();
        loadStoreInfo();
    }

    public final void loadStoreInfo() {
        // The failure callback still moves on to products, so the list loads without header data.
        viewModel.loadStoreInfo((t, code, msg) -> {
            // 店铺信息加载失败时依然加载商品列表
            showMessage(msg);
            loadProducts();
        });
    }

    /**
     * Sends the shared `page` with the preview flag set to 1. On failure it ends the refresh or
     * load-more animation that matches the current page.
     */
    public final void loadProducts() {
        requestForm.setPage(page);
        requestForm.setIsPreview(1);
        viewModel.loadStoreList(requestForm, (t, code, msg) -> {
            hideCommonLoading();

            if (page > 1) {
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
            showMessage(msg);
        });
    }

    /**
     * Adapter with an optional header and footer around the product rows. Row types are 0 for the
     * header and 2 for products, and every holder is a `ProductViewHolder`.
     */
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public BaseActivity activity;
        public ArrayList<GarveVikListBean.ListBean> products;
        public GarveVikInfoBean storeInfo;
        public View headerView;
        public View footerView;

        public ProductAdapter(BaseActivity activity, ArrayList<GarveVikListBean.ListBean> products) {
            this.activity = activity;
            this.products = products;
        }

        // 视图类型：0 为头部，1 为尾部，2 为商品
        @Override
        public int getItemViewType(int position) {
            // With neither extra view set, every row is a product. Otherwise position 0 is treated
            // as the header.
            if (headerView == null && footerView == null) {
                return 2;
            }

            if (position == 0) {
                return 0;
            }

            return 2;
        }

        @Override
        public int getItemCount() {
            // Product count plus one for each extra view. For example, 10 products plus the header
            // gives 11 rows.
            if (headerView == null && footerView == null) {
                return products.size();
            }

            if (headerView == null && footerView != null) {
                return products.size() + 1;
            }

            if (headerView != null && footerView == null) {
                return products.size() + 1;
            }

            return products.size() + 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from `onCreateViewHolder` as a `ProductViewHolder`, so the cast
            // holds for all row types.
            ProductViewHolder vh = (ProductViewHolder) holder;

            if (getItemViewType(position) == 2) {
                if (vh instanceof ProductViewHolder) {
                    // With a header present, position 1 maps to `products[0]`. A null entry leaves
                    // the holder showing whatever it bound before.
                    GarveVikListBean.ListBean item = products.get(headerView == null && footerView == null ? position : position - 1);
                    if (item != null) {
                        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                        builder.target = vh.productImage;
                        builder.url = item.getImgUrl();
                        builder.placeholder = R.drawable.ic_default_preview;
                        builder.build().submit();

                        // Tag order: cross-border wins over the store tag, and a plain name is
                        // used when there are no tags.
                        if (item.getIsStride() == 1) {
                            vh.productName.setContentAndTag(item.getGoodsName(), activity.getResources().getString(R.string.tv_tag_cross_border));
                        } else if (item.getTags() != null && item.getTags().size() > 0) {
                            vh.productName.setContentAndTag(item.getGoodsName(), activity.getResources().getString(R.string.tv_tag_store));
                        } else {
                            vh.productName.setText(item.getGoodsName());
                        }
                        vh.productPrice.setText(activity.getResources().getString(R.string.app_common_price, item.getSellingPrice()));

                        // The promotion label shows only when its value is non-empty; otherwise it
                        // is hidden so recycled rows do not keep a stale label.
                        if (item.getPromotionsTag() != null && !TextUtils.isEmpty(item.getPromotionsTag().getValue())) {
                            vh.promotionTag.setText(item.getPromotionsTag().getValue());
                            vh.promotionTag.setVisibility(View.VISIBLE);
                        } else {
                            vh.promotionTag.setVisibility(View.GONE);
                        }

                        // The action button text comes from the item; it is hidden when the text
                        // is empty.
                        if (!TextUtils.isEmpty(item.getButton())) {
                            vh.actionButton.setText(item.getButton());
                            vh.actionButton.setVisibility(View.VISIBLE);
                        } else {
                            vh.actionButton.setVisibility(View.GONE);
                        }
                    }
                }

            } else if (getItemViewType(position) == 0) {
                // Nothing is bound until the store info arrives. The header then keeps its layout
                // defaults.
                if (storeInfo != null) {
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = vh.ownerAvatar;
                    builder.url = storeInfo.getOwnerImgUrl();
                    builder.placeholder = R.drawable.default_head_image;
                    builder.build().submit();

                    vh.ownerName.setText(storeInfo.getOwnerName());
                    // An empty intro shows the placeholder text instead.
                    if (TextUtils.isEmpty(storeInfo.getIntro())) {
                        vh.ownerIntro.setText(activity.getResources().getString(R.string.tv_virtual_store_empty_intro));
                    } else {
                        vh.ownerIntro.setText(storeInfo.getIntro());
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every header row reuses the single `headerView` instance rather than inflating a new
            // one.
            if (headerView != null && viewType == 0) {
                return new ProductViewHolder(headerView);
            }

            if (footerView != null && viewType == 1) {
                return new ProductViewHolder(footerView);
            }

            // Product rows are inflated fresh for each new holder.
            View view = LayoutInflater.from(activity).inflate(R.layout.virtual_product_item, parent, false);
            ProductViewHolder holder = new ProductViewHolder(view);
            return holder;
        }

        public class ProductViewHolder extends RecyclerView.ViewHolder {
            public CircularImageView ownerAvatar;
            public TextView ownerName;
            public TextView ownerIntro;
            public ImageView productImage;
            public TagTextView productName;
            public TextView productPrice;
            public TextView promotionTag;
            public TextView actionButton;

            public ProductViewHolder(View v) {
                super(v);

                // The holder finds only the views of the layout it wraps. Header holders leave the
                // product fields null and product holders leave the owner fields null, so binding
                // must branch on the row type.
                if (v == headerView) {
                    ownerAvatar = v.findViewById(R.id.ownerAvatar);
                    ownerName = v.findViewById(R.id.ownerName);
                    ownerIntro = v.findViewById(R.id.ownerIntro);

                } else if (v == footerView) {
                    // 尾部视图无需绑定控件
                } else {
                    productImage = v.findViewById(R.id.productImage);
                    productName = v.findViewById(R.id.productName);
                    productPrice = v.findViewById(R.id.productPrice);
                    TextView promotionInfo = v.findViewById(R.id.promotionInfo);
                    promotionTag = v.findViewById(R.id.promotionTag);
                    actionButton = v.findViewById(R.id.actionButton);
                }

            }
        }
    }
}
