/*
 * Shows one paged list of after-sale return orders, either for a tab or for a keyword search, with
 * pull-to-refresh, load-more, an empty view and a cancel action per row. Requests go through
 * RefundAfterMarketViewModel: results observed on refundListLiveData reach onListLoaded, which
 * appends to list, and results on cancelResultLiveData reload the first page. The refreshing and
 * loadingMore flags record which request is in flight so onListLoaded stops the right indicator;
 * error callbacks clear them. pageNum is the next page to ask for: it is reset to 1 before a
 * first-page load and rises by one after each non-empty page. setSearchParams must be called
 * before initContentView runs for the fragment to start with a search.
 */
package com.telrozo.hanwei.business.aftermarket.aftermarketlist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.aftermarket.ui.RefundListRefreshListener;
import app.aftermarket.viewmodel.RefundAfterMarketViewModel;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.aftermarketlist.model.RefundAfterMarketBean;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RefundAfterMarketFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    /**
     * Set by loadFirstPage; onListLoaded checks it first to finish the refresh header.
     */
    public boolean refreshing;
    /**
     * Cleared after a load-more succeeds or fails; onListLoaded checks it only when refreshing is
     * false.
     */
    public boolean loadingMore;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    /**
     * Backing rows for ListAdapter, also exposed through the static getList.
     */
    public ArrayList<RefundAfterMarketBean.ListBean> list = new ArrayList<>();
    public RefundAfterMarketViewModel viewModel;
    /**
     * Tab position plus 1, sent to loadRefundList; the search screen passes -1, which gives 0.
     */
    public int pageIndex;
    /**数据总条数*/
    public int totalCount;
    /**
     * Next page to request; starts at 1 and is reset to 1 by search and loadFirstPage.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isSearching;
    public String keyword;
    public ConstraintLayout emptyLayout;
    public AppCompatTextView emptyText;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_refund_after_market;
    }

    @Override
    public void initContentView(View contentView) {
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new RefundListRefreshListener(this));
        recyclerView = contentView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListAdapter();
        recyclerView.setAdapter(adapter);
        emptyLayout = contentView.findViewById(R.id.layout_empty);
        emptyText = contentView.findViewById(R.id.text_empty_tips);

        viewModel = ViewModelProviders.of(this).get(RefundAfterMarketViewModel.class);
        viewModel.refundListLiveData.observe(this, this::onListLoaded);
        // Any value posted here hides the loader and reloads from page 1, so the cancelled row
        // shows its new status.
        viewModel.cancelResultLiveData.observe(this, (bean) -> {
            hideCommonLoading();
            loadFirstPage();
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default of -1 makes a missing key give 0, the same as the search screen's -1;
            // tab positions 0, 1, 2 become 1, 2, 3.
            pageIndex = bundle.getInt("after_market_page_index", -1) + 1;
        }
        // A search fragment loads through search so its keyword is sent; otherwise the tab list
        // loads with an empty keyword.
        if (isSearching) {
            search(keyword);
            return;
        }
        // The first load uses the full-screen loader with neither flag set, so onListLoaded falls
        // through to hideCommonLoading.
        showCommonLoading();
        viewModel.loadRefundList(pageIndex, "", pageNum, pageSize, (throwable, code, message) -> {
            hideCommonLoading();
            showCommonToast(message);
        });
    }

    public static void refresh(RefundAfterMarketFragment fragment) {
        fragment.loadFirstPage();
    }

    public static ArrayList<RefundAfterMarketBean.ListBean> getList(RefundAfterMarketFragment fragment) {
        return fragment.list;
    }

    /**
     * Stores the raw position; initContentView adds 1 to it later.
     */
    public static RefundAfterMarketFragment newInstance(int pageIndex) {
        RefundAfterMarketFragment fragment = new RefundAfterMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("after_market_page_index", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Error callback for a load-more request; clearing the flag keeps the next onListLoaded from
     * taking that path, and pageNum is unchanged so a retry asks for the same page.
     */
    public void onLoadMoreError(Throwable throwable, int code, String message) {
        loadingMore = false;
        refreshLayout.finishLoadMore();
        showCommonToast(message);
    }

    /**
     * Replaces the keyword, empties the list and restarts at page 1; isSearching is left as set by
     * setSearchParams.
     */
    public void search(String key) {
        keyword = key;
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        showCommonLoading();
        viewModel.loadRefundList(pageIndex, keyword, pageNum, pageSize, (throwable, code, message) -> {
            hideCommonLoading();
            showCommonToast(message);
        });
    }

    public final void onListLoaded(RefundAfterMarketBean bean) {
        // Stops whichever indicator matches the request: refresh header first, then load-more
        // footer, else the full-screen loader.
        if (refreshing) {
            refreshing = false;
            refreshLayout.finishRefresh();
        } else if (loadingMore) {
            loadingMore = false;
            refreshLayout.finishLoadMore();
        } else {
            hideCommonLoading();
        }
        // A null or empty page swaps the list area for the empty view, whose text depends on
        // isSearching; pageNum is not advanced.
        if (bean.getList() == null || bean.getList().size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            if (isSearching) {
                emptyText.setText(R.string.no_result);
            } else {
                emptyText.setText(R.string.has_no_order);
            }
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        totalCount = bean.getTotal();
        // Rows append, so a load that starts over must clear list first, as loadFirstPage and
        // search do.
        list.addAll(bean.getList());
        // After page 1 returns its rows, pageNum becomes 2 for the next load-more.
        pageNum ++;
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads from page 1 (also after a cancel): clears the rows and marks refreshing so
     * onListLoaded finishes the refresh header rather than the loader.
     */
    public final void loadFirstPage() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        refreshing = true;
        // A search keeps its keyword across reloads; a tab list sends an empty keyword.
        String key = isSearching ? keyword : "";
        viewModel.loadRefundList(pageIndex, key, pageNum, pageSize, (throwable, code, message) -> {
            refreshing = false;
            refreshLayout.finishRefresh();
            showCommonToast(message);
        });
    }

    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_refund_list, parent, false);
            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RefundAfterMarketBean.ListBean bean = list.get(position);
            holder.orderSeqText.setText(getResources().getString(R.string.after_market_order_id, bean.getRoSeq()));
            holder.returnTypeText.setText(bean.getReturnTypeName());
            List<RefundAfterMarketBean.ListBean.ItemListBean> itemList = bean.getItemList();
            // More than one item shows a horizontal strip of thumbnails, exactly one shows the
            // single image and goods name, and null or empty leaves both areas as the holder's
            // earlier binding left them.
            if (itemList != null && itemList.size() > 1) {
                holder.singleItemLayout.setVisibility(View.GONE);
                holder.multiScroll.setVisibility(View.VISIBLE);
                // Recycled holders keep their old thumbnails, so the container is emptied before
                // this row's images are added.
                holder.multiContainer.removeAllViews();
                for (int i = 0; i < itemList.size(); i ++) {
                    AppCompatImageView image = new AppCompatImageView(getContext());
                    // Each thumbnail is 65dp square with a 16dp left margin, an 11dp top margin
                    // and 6dp padding, all converted to pixels for this context.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ServiceFactory.dp2px(getContext(), 65.0F),
                            ServiceFactory.dp2px(getContext(), 65.0F));
                    params.leftMargin = ServiceFactory.dp2px(getContext(), 16.0F);
                    params.topMargin = ServiceFactory.dp2px(getContext(), 11.0F);
                    image.setLayoutParams(params);
                    int padding = ServiceFactory.dp2px(getContext(), 6.0F);
                    image.setPadding(padding, padding, padding, padding);
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = image;
                    builder.url = itemList.get(i).getPicUrl();
                    builder.placeholder = R.drawable.ic_no_photo;
                    builder.build().submit();
                    holder.multiContainer.addView(image);
                }
                // The strip takes its own taps, so it opens the same detail screen as the row root
                // below.
                holder.multiContainer.setOnClickListener((v) -> {
                    ARouter.getInstance().build("/view/afterMarketDetail")
                            .withString("ro_seq", bean.getRoSeq())
                            .navigation();
                });
            } else if (itemList != null && itemList.size() == 1) {
                holder.singleItemLayout.setVisibility(View.VISIBLE);
                holder.multiScroll.setVisibility(View.GONE);
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = holder.singleImage;
                builder.url = itemList.get(0).getPicUrl();
                builder.placeholder = R.drawable.ic_no_photo;
                builder.build().submit();
                holder.singleGoodsName.setText(itemList.get(0).getGoodsName());
            }
            holder.statusText.setText(bean.getApiStatusName());
            holder.titleText.setText(bean.getTitle());
            // Only rows flagged 1 get a visible cancel button; the else branch hides it so a
            // recycled holder does not keep it.
            if (bean.getIsCancelApply() == 1) {
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setOnClickListener((v) -> {
                    ConfirmDialogFragment.Builder dialogBuilder = new ConfirmDialogFragment.Builder();
                    dialogBuilder.title = getString(R.string.cancel_refund);
                    dialogBuilder.cancelMsg = getString(R.string.confirm_cancel_refund);
                    dialogBuilder.confirmMsg = getString(R.string.confirm_dialog_text_cancel);
                    // The cancel request is sent from onCancel; onConfirm does nothing.
                    dialogBuilder.listener = new ConfirmDialogListener() {
                        @Override
                        public void onCancel() {
                            showCommonLoading();
                            // Errors hide the loader and show the message here; the observer on
                            // cancelResultLiveData handles the result.
                            viewModel.cancelReturnOrder(bean.getRoSeq(), (exception, code, error) -> {
                                hideCommonLoading();
                                showCommonToast(error);
                            });
                        }

                        @Override
                        public void onConfirm() {

                        }
                    };
                    dialogBuilder.show(getFragmentManager());
                });
            } else {
                holder.cancelButton.setVisibility(View.GONE);
            }
            // Tapping the row opens the detail screen, passing this row's ro_seq.
            holder.root.setOnClickListener((v) -> {
                ARouter.getInstance().build("/view/afterMarketDetail")
                        .withString("ro_seq", bean.getRoSeq())
                        .navigation();
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ConstraintLayout root;
            public AppCompatTextView orderSeqText;
            public AppCompatTextView returnTypeText;
            public LinearLayout singleItemLayout;
            public AppCompatImageView singleImage;
            public AppCompatTextView singleGoodsName;
            public HorizontalScrollView multiScroll;
            public LinearLayout multiContainer;
            public AppCompatTextView statusText;
            public AppCompatTextView titleText;
            public AppCompatTextView cancelButton;

            /**
             * Looks up each row view once per holder so binding does not search the view tree
             * again.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                root = itemView.findViewById(R.id.layout_root);
                orderSeqText = itemView.findViewById(R.id.text_refund_order_seq);
                returnTypeText = itemView.findViewById(R.id.text_return_type);
                singleItemLayout = itemView.findViewById(R.id.layout_single_image);
                singleImage = itemView.findViewById(R.id.image_1);
                singleGoodsName = itemView.findViewById(R.id.text_goods_name);
                multiScroll = itemView.findViewById(R.id.scroll_view);
                multiContainer = itemView.findViewById(R.id.layout_multi_images);
                statusText = itemView.findViewById(R.id.text_refund_status);
                titleText = itemView.findViewById(R.id.text_refund_status_desc);
                cancelButton = itemView.findViewById(R.id.button_cancel);
            }
        }
    }

    /**
     * initContentView reads both values to choose between a search and the tab load, and
     * loadFirstPage reuses the keyword on every reload.
     */
    public void setSearchParams(boolean isSearching, String key) {
        this.isSearching = isSearching;
        this.keyword = key;
    }
}
