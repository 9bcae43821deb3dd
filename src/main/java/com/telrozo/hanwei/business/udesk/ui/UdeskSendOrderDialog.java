/*
 * Shows the user's orders of one type in a bottom dialog, fetched five per request. When a goods
 * entry is tapped, it loads that order's detail and hands it, with the tapped order and item, to a
 * registered listener. exInitFragmentDialog finds the views and registers two LiveData observers,
 * then initData requests the page named by mCurrentPage. Each page that arrives is appended to
 * mOrderLists, the list the adapter was built over. Each load-more raises the page and calls
 * initData again. A tap stores the order and item in fields, so the detail observer can pass them
 * on when the detail arrives later.
 */
package com.telrozo.hanwei.business.udesk.ui;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderdetail.api.OrderDetailForm;
import com.telrozo.hanwei.business.udesk.IUdeskSendOrderListItemClickListener;
import com.telrozo.hanwei.business.udesk.model.ReqUdeskOrderListForm;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderDeliveryPackageBean;
import com.telrozo.hanwei.business.udesk.model.UdeskOrderListBean;
import com.telrozo.hanwei.business.udesk.viewmodel.UdeskViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import orderdetail.viewmodel.OrderDetailViewModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UdeskSendOrderDialog extends BaseDialogFragment {

    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page index starting at 1. Load-more raises it before each request, and a failed later page
     * lowers it again, so after a failure it names the last page that loaded.
     */
    public int mCurrentPage = 1;
    /**
     * Sent as the request's page size, and multiplied by mCurrentPage to decide when the list has
     * been fully loaded.
     */
    public static final int PAGE_SIZE = 5;
    /**
     * Rows for the list adapter, which is built over this list; each non-empty page is added here
     * before the adapter is notified.
     */
    public List<UdeskOrderListBean.OrderList> mOrderLists = new ArrayList<>();
    /**
     * Order type given at construction and written into every request.
     */
    public int mCurrentType;
    /**
     * Created on the first initData call and reused, so only the type and page change between
     * requests.
     */
    public ReqUdeskOrderListForm mReqUdeskOrderListForm;
    public UdeskViewModel mUdeskViewModel;
    public UdeskSendOrderListAdapter mUdeskSendOrderListAdapter;
    public UdeskOrderDeliveryPackageBean mUdeskOrderDeliveryPackageBean;
    public OrderDetailViewModel mOrderDetailViewModel;
    public IUdeskSendOrderListItemClickListener mIUdeskSendOrderListItemClickListener;
    /**
     * Order and item from the last goods tap, kept so the detail observer can report them together
     * with the loaded detail.
     */
    public UdeskOrderListBean.OrderList mOrderList;
    public RelativeLayout mEmpty;
    public UdeskOrderListBean.OrderList.ItemListBean mItemListBean;


    /**
     * The order type comes in as a constructor argument rather than through fragment arguments,
     * which is why the lint check on fragment constructors is suppressed.
     */
    @SuppressLint("ValidFragment")
    public UdeskSendOrderDialog(int type) {
        mCurrentType = type;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_udesk_send_order;
    }


    @Override
    public void exInitFragmentDialog(View view) {
        // Both ViewModels are scoped to this dialog, so their LiveData only reaches the observers
        // registered below.
        mUdeskViewModel = ViewModelProviders.of(this).get(UdeskViewModel.class);
        mOrderDetailViewModel = ViewModelProviders.of(this).get(OrderDetailViewModel.class);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        // The list only grows by pulling up to load more; pull-to-refresh is turned off.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableRefresh(false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mUdeskSendOrderListAdapter = new UdeskSendOrderListAdapter(R.layout.item_udesk_send_order,mOrderLists);
        mRecyclerView.setAdapter(mUdeskSendOrderListAdapter);
        mEmpty = view.findViewById(R.id.empty);
        view.findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
        });
        mUdeskViewModel.mMutableLiveData.observe(this, orderListBean ->
        {
            hideCommonLoading();
            // A non-empty page is appended. An empty first page swaps the list for the empty view,
            // while an empty later page leaves the rows already shown.
            if (orderListBean.getList() != null && orderListBean.getList().size() > 0) {
                mOrderLists.addAll(orderListBean.getList());
                mUdeskSendOrderListAdapter.notifyDataSetChanged();
            } else if (mCurrentPage == 1){
                mRecyclerView.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            }
            // Loading stops once the pages fetched cover the total. With a total of 12, page 2
            // gives 10 < 12 and keeps loading; page 3 gives 15 >= 12, which adds the footer and
            // calls setEnableLoadMore(false).
            if (mCurrentPage * PAGE_SIZE >= orderListBean.getTotal()) {
                mUdeskSendOrderListAdapter.addFooterView(View.inflate(getActivity(), R.layout.layout_footer, null));
                mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });

        // Fires after a goods tap has loaded an order's detail, and passes the order and item
        // stored by that tap.
        mOrderDetailViewModel.orderDetailLiveData.observe(this, orderDetailBean ->
        {
            hideCommonLoading();
            if (mIUdeskSendOrderListItemClickListener != null){
                 mIUdeskSendOrderListItemClickListener.onItemClick(orderDetailBean,mOrderList,mItemListBean);
            }
        });
        // Observers are registered before the first request is made, and load-more is wired
        // afterwards.
        initData();
        initEvent();
    }

    private void initData() {
        showCommonLoading();
        if (mReqUdeskOrderListForm == null) {
            mReqUdeskOrderListForm = new ReqUdeskOrderListForm();
            mReqUdeskOrderListForm.setPageSize(PAGE_SIZE);
        }
        mReqUdeskOrderListForm.setType(mCurrentType);
        mReqUdeskOrderListForm.setPage(mCurrentPage);
        // If the first page fails, the empty view replaces the list; a failure on a later page
        // shows the toast, steps the page back and finishes the load-more.
        mUdeskViewModel.getOrderList(mReqUdeskOrderListForm, (error, code, msg) -> {
            hideCommonLoading();
            showCommonToast(msg);
            if (mCurrentPage == 1) {
                mRecyclerView.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mCurrentPage--;
                mSmartRefreshLayout.finishLoadMore(false);
            }
        });
    }


    private void initEvent() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            //加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and the request's error handler steps it
                // back if the request fails.
                mCurrentPage++;
                initData();
            }
        });
        // A tap on a goods entry records the order and item, then requests that order's detail by
        // its OslSeq. On success the detail observer fires; on failure only the loading indicator
        // is hidden and a toast shown.
        mUdeskSendOrderListAdapter.setOnSendOrderListGoodsClickListener((item,item1)-> {
            showCommonLoading();
            mOrderList = item;
            mItemListBean = item1;
            OrderDetailForm orderDetailForm = new OrderDetailForm();
            orderDetailForm.setOslSeq(item.getOslSeq());
            showCommonLoading();
            mOrderDetailViewModel.loadOrderDetail(orderDetailForm, (error,code,msg) -> {
                hideCommonLoading();
                showCommonToast(msg);
            });

        });
    }

    @Override
    public int exInitFragmentDialogGravity() {
        // Anchors the dialog to the bottom of the screen.
        return Gravity.BOTTOM;
    }

    /**
     * Optional receiver for tapped goods; the detail observer skips the call while it is null.
     */
    public void setIUdeskSendOrderListItemClickListener(IUdeskSendOrderListItemClickListener IUdeskSendOrderListItemClickListener) {
        mIUdeskSendOrderListItemClickListener = IUdeskSendOrderListItemClickListener;
    }

}
