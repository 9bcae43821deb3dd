/*
 * Shows one page-by-page list of customized orders, filtered by the type passed to newInstance.
 * Each row is a master order with its nested son orders and optional gifts. loadPage asks
 * CustomizeOrderViewModel for a page of 10. The customizeOrderListData observer then gives the
 * items and total to the load-more helper, which fills orderList, the list OrderListAdapter draws.
 * Son-order rows call back into the fragment through confirmTake and chooseAddress, which go
 * through OrderListViewModel. chooseAddress saves the order number in orderSeq before opening the
 * address picker, and onActivityResult reads it back to send the address update.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.userinfo.model.UserInfoTrainBean;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderListBean;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.ui.MyAddressActivity;
import com.telrozo.hanwei.widget.TagTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.rx.RxHelper;
import app.kit.base.view.list.paging.LoadMoreHelper;
import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import app.shop.main.business.order.customize.ui.CustomizeGiftAdapter;
import app.shop.main.business.order.customize.ui.CustomizeSonOrderListAdapter;
import app.shop.main.business.order.customize.ui.InvoiceApplyObserver;
import app.shop.main.business.order.customize.ui.OrderListLoadMoreHelper;
import app.order.customize.viewmodel.CustomizeOrderViewModel;
import app.order.viewmodel2.OrderListViewModel;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 定制订单列表
 */
public class CustomizeOrderListFragment extends BaseFragment implements CustomizeSonOrderListAdapter.ConfirmTakeListener, CustomizeSonOrderListAdapter.AddressListener {

    /**
     * Type filter read from the arguments in initContentView and passed to loadCustomizeOrders. It
     * stays 0 when the fragment has no arguments.
     */
    public int listType;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public TextView tvHeader;
    public TextView tvGoHome;

    /**
     * This one list instance is given to both OrderListAdapter and the load-more helper, so items
     * the helper writes here are what the adapter shows. Replacing the reference would separate
     * the two.
     */
    public List<CustomizeOrderListBean.ListBean> orderList = new ArrayList<>();

    public CustomizeOrderViewModel listViewModel;

    public OrderListViewModel actionViewModel;

    /**
     * Set in initContentView to an OrderListLoadMoreHelper bound to this fragment, the refresh
     * layout, orderList and the adapter.
     */
    public LoadMoreHelper pageHelper;

    public OrderListAdapter orderAdapter;

    /**
     * Order number carried from chooseAddress to onActivityResult. Only one address change can be
     * pending, because a second chooseAddress call overwrites it.
     */
    public String orderSeq;

    /**
     * Stores the type under the same key that initContentView reads back into listType. The two
     * key strings must stay equal.
     */
    public static CustomizeOrderListFragment newInstance(int type) {
        CustomizeOrderListFragment fragment = new CustomizeOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("customize_order_list_type_key", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initContentView(View containerView) {

        // Both view models are scoped to this fragment, so their LiveData observers below are tied
        // to its lifecycle.
        listViewModel = ViewModelProviders.of(this)
                .get(CustomizeOrderViewModel.class);

        actionViewModel = ViewModelProviders.of(this)
                .get(OrderListViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null)
            listType = bundle.getInt("customize_order_list_type_key");

        refreshLayout = containerView.findViewById(R.id.srl_container);
        RecyclerView recyclerView = containerView.findViewById(R.id.rv_order_list);

        emptyLayout = containerView.findViewById(R.id.ll_empty);
        tvHeader = containerView.findViewById(R.id.tv_empty_header);
        tvGoHome = containerView.findViewById(R.id.tv_go_home);

        // The empty-state button goes to the main route with selectTab 0.
        tvGoHome.setOnClickListener(v -> RxHelper.navigate("/view/main","selectTab",0));

        orderAdapter = new OrderListAdapter(orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(orderAdapter);

        // Built after the adapter and refresh layout exist, since it takes both along with the
        // shared orderList.
        pageHelper = new OrderListLoadMoreHelper(this, refreshLayout, orderList, orderAdapter);

        // Listens for "apply_invoice" events for as long as this fragment's lifecycle is active.
        // The observer receives the fragment so it can act on it.
        LiveEventBus.get()
                .with("apply_invoice", String.class)
                .observe(this, new InvoiceApplyObserver(this));

        // A non-empty page shows the list and hides the empty layout. An empty or null list leaves
        // visibility as it was and still goes to setData with its total.
        listViewModel.customizeOrderListData.observe(this, listBean -> {
            hideCommonLoading();
            if (listBean.getList() != null && listBean.getList().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            pageHelper.setData(listBean.getList(), listBean.getTatal());
        });

        // After a confirm-receipt result, the no-more-data flag is reset and loading is stopped
        // through finishRefresh.
        actionViewModel.confirmResult.observe(this, baseBean -> {
            hideCommonLoading();
            finishRefresh();
        });

        // Loading is always hidden. The success toast appears only when isRet() is true, so a
        // failed result shows nothing here.
        actionViewModel.addressResult.observe(this, new Observer<UserInfoTrainBean>() {
            @Override
            public void onChanged(UserInfoTrainBean baseBean) {
                hideCommonLoading();
                if (baseBean.isRet()) {
                    showCommonToast("修改地址成功");
                }
            }
        });

    }

    @Override
    public void confirmTake(final String orderNo) {
                showCommonLoading();
                actionViewModel.confirmTake(orderNo, 1, (throwable, code, message) -> {
                    hideCommonLoading();
                    showCommonToast(message);
                });
    }

    /**
     * The null checks let this run even before initContentView has assigned the refresh layout and
     * helper.
     */
    public void finishRefresh() {
        if (refreshLayout != null)
            refreshLayout.resetNoMoreData();
        if (pageHelper != null)
            pageHelper.stopLoading();
    }

    /**
     * Requests a page of 10 orders of listType. Success arrives through customizeOrderListData. On
     * failure loading is stopped, so the refresh or load-more indicator does not spin forever.
     */
    public void loadPage(int page) {
        listViewModel.loadCustomizeOrders(listType, page, 10, (throwable, code, message) -> {
            hideCommonLoading();
            showCommonToast(message);
            pageHelper.stopLoading();
        });
    }

    /**
     * Saves the order number first, because the picker's result comes back later in
     * onActivityResult. The from_order_confirm flag and request code 1 pair with the check there.
     */
    @Override
    public void chooseAddress(String orderNo) {
        this.orderSeq = orderNo;
        Intent intent = new Intent(getActivity(), MyAddressActivity.class);
        intent.putExtra("from_order_confirm",true);
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled. resultCode is not consulted, so any returned Intent
        // carrying an address triggers the update.
        if (requestCode == 1) {
            if (data != null) {
                MyAddressBean.AddressListBean address = (MyAddressBean.AddressListBean) data.getSerializableExtra("address_bean_key");
                String name = address.getName() + "111111111111111111111111111111111===" + orderSeq;
                showCommonLoading();
                // Pairs the order number saved in chooseAddress with the picked address id. The
                // success toast comes from the addressResult observer.
                actionViewModel.updateAddress(orderSeq, address.getAddressId(), (throwable, code, msg) -> {
                    hideCommonLoading();
                    showCommonToast(msg);
                });
            }
        }
    }

    /**
     * 处理售后按钮显示与点击
     */
    public final void bindAfterSaleButton(OrderListAdapter.OrderViewHolder holder, final CustomizeOrderListBean.ListBean bean) {
        // The button shows only when returnStatus is 1. Otherwise it is hidden, so a recycled
        // holder does not keep a button from an earlier row.
        if (bean.getMaster().getReturnStatus() == 1) {
            holder.tvAction.setVisibility(View.VISIBLE);
            // Opens the after-sale type chooser with source 1, empty goods and osl sequences, and
            // the master order number.
            holder.tvAction.setOnClickListener(v -> ARouter.getInstance().build("/view/selectAfterMarketType")
                    .withInt("after_sale_source",1)
                    .withString("goods_oi_seq","")
                    .withString("osl_seq","")
                    .withString("ono_seq",bean.getMaster().getOno())
                    .navigation());
        } else {
            holder.tvAction.setVisibility(View.GONE);
        }
    }

    /**
     * 根据后台返回的开票状态，设置订单开票按钮显示与点击事件
     */
    public final void bindInvoiceButton(OrderListAdapter.OrderViewHolder holder, CustomizeOrderListBean.ListBean bean) {
        // Invoice status selects the button. Status 0 opens the invoice request page, 1 opens the
        // issued invoice, 2 opens a dialog with the server message, and any other value hides the
        // button.
        if (!TextUtils.isEmpty(bean.getInvoiceStatus() + "")) {
            if (bean.getInvoiceStatus()==0) {
                holder.tvInvoice.setVisibility(View.VISIBLE);
                holder.tvInvoice.setText("开票申请");
                // Sends the order's invoiceAmount as the goods price, alongside the master order
                // number.
                holder.tvInvoice.setOnClickListener(v -> ARouter.getInstance().build("/view/OrderInvoice")
                        .withString("order_osl_seq","")
                        .withString("order_ono",bean.getMaster().getOno())
                        .withString("order_goods_price",bean.getInvoiceAmount())
                        .navigation());
            } else if(bean.getInvoiceStatus()==1) {
                holder.tvInvoice.setVisibility(View.VISIBLE);
                holder.tvInvoice.setText("查看发票");
                holder.tvInvoice.setOnClickListener(v -> ARouter.getInstance().build("/view/OrderViewInvoice")
                        .withString("order_osl_seq","")
                        .withString("order_ono",bean.getMaster().getOno())
                        .navigation());
            }else if(bean.getInvoiceStatus()==2){
                holder.tvInvoice.setVisibility(View.VISIBLE);
                holder.tvInvoice.setText("开票申请");
                holder.tvInvoice.setOnClickListener(v -> {
                    // A new dialog is built on each tap, showing the invoice message for that row.
                    InvoicingDialog invoicingDialog = new InvoicingDialog();
                    invoicingDialog.setActivity(activity);
                    invoicingDialog.setMessage(bean.getInvoiceMessage());
                    invoicingDialog.show(activity.getSupportFragmentManager(), "");
                        });
            } else {
                holder.tvInvoice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the master-order rows. Each row holds its own nested son-order list and gift list, and
     * a new inner adapter is created for each on every bind.
     */
    public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

        public List<CustomizeOrderListBean.ListBean> orders;
        public SonOrderListAdapter sonAdapter;
        public CustomizeGiftAdapter giftAdapter;

        public OrderListAdapter(List<CustomizeOrderListBean.ListBean> orders) {
            this.orders = orders;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return orders == null ? 0 : orders.size();
        }

        @Override
        public void onBindViewHolder(OrderViewHolder holder, int position) {

            // Rows without a master hide their master and content sections, but son orders and
            // gifts below are still bound.
            if (orders.get(position).getMaster() != null) {
                holder.masterLayout.setVisibility(View.VISIBLE);
                holder.tagTitle.setContentAndTag(orders.get(position).getMaster().getName(), "定制营养包");
                holder.tvOrderNo.setText(orders.get(position).getMaster().getOno());
                holder.contentLayout.setVisibility(View.VISIBLE);
                // Formats the price to two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
                // The same string fills both the unit price and the amount-to-pay text.
                DecimalFormat format = new DecimalFormat("0.00");
                String price = format.format(new BigDecimal(orders.get(position).getMaster().getPrice()));
                holder.tvPrice.setText(getString(R.string.rmb) + price);
                holder.tvAmount.setText(getString(R.string.go_pay, price));
                holder.tvNum.setText(getString(R.string.item_title_num, "" + orders.get(position).getMaster().getNum()));
                // Builds the "共N件商品，实付款：" label from the master quantity, so 2 gives "共2件商品，实付款：".
                holder.tvTotalCount.setText(RxHelper.newBuilder("共").append(orders.get(position).getMaster().getNum()).append("件商品，实付款：").toString());
                // createTime is in seconds and is multiplied into milliseconds for formatting, so
                // 90 becomes 90000.
                long createTime = Long.valueOf(orders.get(position).getMaster().getCreateTime() * 1000L);
                String createTimeStr = ServiceFactory.formatDate(createTime, "yyyy.MM.dd  HH:mm:ss");
                holder.tvCreateTime.setText(createTimeStr);
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = holder.imageView;
                builder.url = orders.get(position).getMaster().getPicUrl();
                builder.placeholder = R.drawable.ic_default_show_pic;
                builder.build().submit();
                TextView goodsTag = holder.tvGoodsTag;
                List<CustomizeOrderListBean.ListBean.MasterBean.GoodsTagBean> goodsTagBeanList = orders.get(position).getMaster().getGoodsTag();
                // Only the first tag in the list is shown. It is hidden when the list is null,
                // empty or its first tag is blank.
                if (goodsTagBeanList != null && goodsTagBeanList.size() > 0 && !TextUtils.isEmpty(goodsTagBeanList.get(0).getTag())) {
                    goodsTag.setVisibility(View.VISIBLE);
                    goodsTag.setText(goodsTagBeanList.get(0).getTag());
                } else {
                    goodsTag.setVisibility(View.GONE);
                }
                // Visibility is set on every bind, both ways, because holders are reused across
                // rows.
                if(TextUtils.isEmpty(orders.get(position).getMaster().getUniqueCode())){
                    holder.tvUniqueCode.setVisibility(View.GONE);
                }else {
                    holder.tvUniqueCode.setVisibility(View.VISIBLE);
                }
                if(TextUtils.isEmpty(orders.get(position).getMaster().getUserName())){
                    holder.tvUserName.setVisibility(View.GONE);
                }else {
                    holder.tvUserName.setVisibility(View.VISIBLE);
                }
                holder.tvUniqueCode.setText(orders.get(position).getMaster().getUniqueCode());
                holder.tvUserName.setText(orders.get(position).getMaster().getUserName());

                //售后
                bindAfterSaleButtonOf(CustomizeOrderListFragment.this, holder, orders.get(position));
                //开票
                bindInvoiceButton(holder, orders.get(position));
            } else {
                holder.contentLayout.setVisibility(View.GONE);
                holder.masterLayout.setVisibility(View.GONE);
            }

            LinearLayoutManager manager = new LinearLayoutManager(getFragmentActivity(CustomizeOrderListFragment.this));
            // The divider is added only while the holder has no decoration. Holders are recycled,
            // so adding one on every bind would stack dividers.
            if (holder.sonList.getItemDecorationCount() == 0) {
                DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_divider_xs_gray));
                holder.sonList.addItemDecoration(itemDecoration);
            }
            holder.sonList.setLayoutManager(manager);
            CustomizeOrderListBean.ListBean.MasterBean master = orders.get(position).getMaster();
            // With no master, a null order number and user name are passed down. The sonAdapter
            // field keeps only the adapter from the most recent bind.
            sonAdapter = new SonOrderListAdapter(orders.get(position).getSon(), master == null ? null : master.getOno(), master == null ? null : master.getUserName());
            holder.sonList.setAdapter(sonAdapter);
            // Gift views are shown only when the gift list has entries. They are hidden otherwise,
            // so recycled rows drop old gifts.
            if (orders.get(position).getGifts().size() > 0) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.tvGiftLabel.setVisibility(View.VISIBLE);
                holder.giftList.setVisibility(View.VISIBLE);
                holder.giftList.setLayoutManager(new LinearLayoutManager(activity));
                giftAdapter = new CustomizeGiftAdapter(activity, orders.get(position).getGifts());
                holder.giftList.setAdapter(giftAdapter);
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.tvGiftLabel.setVisibility(View.GONE);
                holder.giftList.setVisibility(View.GONE);
            }
        }

        @Override
        public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = RxHelper.inflate(parent, R.layout.item_order_list_order, parent, false);
            return new OrderViewHolder(view);
        }

        /**
         * Holds the views of one master-order row: header, content, buttons, gift section and user
         * info fields.
         */
        public class OrderViewHolder extends RecyclerView.ViewHolder {
            //主订单
            public LinearLayout masterLayout;
            public AppCompatImageView imageView;
            public TagTextView tagTitle;
            public TextView tvOrderNo;
            public TextView tvPrice;
            public TextView tvNum;
            public TextView tvCreateTime;
            public TextView tvGoodsTag;
            public TextView tvTotalCount;
            public TextView tvAmount;
            public RecyclerView sonList;
            public RelativeLayout contentLayout;

            //按钮
            public TextView tvInvoice;
            public TextView tvAction;
            //赠品

            public RecyclerView giftList;
            public View divider;
            public TextView tvGiftLabel;

            //用户信息
            public TextView tvUserName;
            public TextView tvUniqueCode;

            /**
             * Looks up every view once per holder, so onBindViewHolder only sets values.
             */
            public OrderViewHolder(View itemView) {
                super(itemView);
                LinearLayout countdownLayout = itemView.findViewById(R.id.order_countdown_layout);
                CountdownView countdownView = itemView.findViewById(R.id.cv_app_order_list_time);
                LinearLayout statusLayout = itemView.findViewById(R.id.order_status_layout);
                LinearLayout actionLayout = itemView.findViewById(R.id.order_action_layout);
                TextView tvSubTitle = itemView.findViewById(R.id.tv_app_order_list_goods_rule);
                contentLayout = itemView.findViewById(R.id.rl_order_content);
                masterLayout = itemView.findViewById(R.id.ll_order_title);
                imageView = itemView.findViewById(R.id.iv_item_img);
                tagTitle = itemView.findViewById(R.id.tv_order_title);
                tvCreateTime = itemView.findViewById(R.id.tv_order_time);
                tvGoodsTag = itemView.findViewById(R.id.tv_order_intro);
                tvPrice = itemView.findViewById(R.id.tv_order_price);
                tvNum = itemView.findViewById(R.id.tv_order_num);
                tvOrderNo = itemView.findViewById(R.id.tv_item_order_no);
                tvTotalCount = itemView.findViewById(R.id.tv_order_total_count);
                tvAmount = itemView.findViewById(R.id.tv_order_real);
                sonList = itemView.findViewById(R.id.rv_order_list);

                //按钮
                tvInvoice = itemView.findViewById(R.id.tv_item_order_invoice);
                tvAction = itemView.findViewById(R.id.tv_item_order_action);
                //赠品
                giftList = itemView.findViewById(R.id.rv_gift_list);
                divider = itemView.findViewById(R.id.v_divide);
                tvGiftLabel = itemView.findViewById(R.id.tv_order_gift_label);

                //用户信息
                tvUserName = itemView.findViewById(R.id.tv_item_order_user_name);
                tvUniqueCode = itemView.findViewById(R.id.tv_item_order_unique_code);
            }
        }
    }

    /**
     * Binds one son order per row to a nested list of its sub-items. It hands down the master
     * order number and user name so sub-item actions can name the order.
     */
    public class SonOrderListAdapter extends RecyclerView.Adapter<SonOrderListAdapter.SonOrderViewHolder> {

        public List<CustomizeOrderListBean.ListBean.SonBean> sonOrders;

        public String orderNo;

        public String userName;

        public CustomizeSonOrderListAdapter childAdapter;

        public SonOrderListAdapter(List<CustomizeOrderListBean.ListBean.SonBean> sonOrders, String orderNo, String userName) {
            this.sonOrders = sonOrders;
            this.orderNo = orderNo;
            this.userName = userName;
        }

        @Override
        public int getItemCount() {
            // A null son list counts as zero rows.
            return sonOrders == null ? 0 : sonOrders.size();
        }

        @Override
        public void onBindViewHolder(CustomizeOrderListFragment.SonOrderListAdapter.SonOrderViewHolder holder, int position) {

            LinearLayoutManager manager = new LinearLayoutManager(getHostActivity(CustomizeOrderListFragment.this));
            holder.sonRecyclerView.setLayoutManager(manager);
            // The fragment is passed twice, as the confirm-take and the address listener. Taps in
            // sub-items therefore reach confirmTake and chooseAddress above.
            childAdapter = new CustomizeSonOrderListAdapter(activity,
                    sonOrders.get(position).getSubList(),
                    CustomizeOrderListFragment.this, CustomizeOrderListFragment.this,
                    orderNo, userName);
            holder.sonRecyclerView.setAdapter(childAdapter);
        }

        @Override
        public CustomizeOrderListFragment.SonOrderListAdapter.SonOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = RxHelper.inflate(parent, R.layout.item_order_list_order_son, parent, false);
            return new CustomizeOrderListFragment.SonOrderListAdapter.SonOrderViewHolder(view);
        }

        public class SonOrderViewHolder extends RecyclerView.ViewHolder {

            public RecyclerView sonRecyclerView;

            public SonOrderViewHolder(View itemView) {
                super(itemView);
                sonRecyclerView = itemView.findViewById(R.id.rv_order_sub_list);
            }
        }

    }

    /**
     * Both static accessors return the fragment's activity field. The inner adapters use them to
     * get a Context for their layout managers.
     */
    public static BaseActivity getHostActivity(CustomizeOrderListFragment adapter) {
        return adapter.activity;
    }

    public static BaseActivity getFragmentActivity(CustomizeOrderListFragment fragment) {
        return fragment.activity;
    }

    /**
     * Forwards to the fragment's bindAfterSaleButton for the given holder and order.
     */
    public static void bindAfterSaleButtonOf(CustomizeOrderListFragment adapter, OrderListAdapter.OrderViewHolder holder, CustomizeOrderListBean.ListBean bean) {
        adapter.bindAfterSaleButton(holder, bean);
    }

}
