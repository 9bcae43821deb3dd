/*
 * Shows one packet's detail: a header with the owner's avatar, name, remark, amount and status,
 * and a paged list of rows in a RecyclerView inside a pull-to-refresh layout. initContent builds
 * the request form, binds views and listeners, and registers an observer on the view model's
 * detailResult, then asks for the first page. Each result runs through that observer, which fills
 * the header and then replaces, appends to or leaves packetList depending on page. The fields
 * page, total, packetList and requestForm are shared by the observer, reloadPage and the listeners
 * that receive this activity.
 */
package com.telrozo.hanwei.business.usercenter.point.givepointdetail.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.CircularImageView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;
import usercenter.givepointdetail.ui.GivePointDetailAdapter;
import usercenter.givepointdetail.ui.GivePointDetailLoadMoreListener;
import usercenter.givepointdetail.ui.GivePointDetailRefreshListener;
import usercenter.givepointdetail.viewmodel.GivePointDetailViewModel;

import java.util.ArrayList;

@Route(path = "/view/givePointDetail")
public class GivePointDetailActivity extends BaseActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public CircularImageView avatarView;
    public TextView nameView, packetTypeView, remarkView, amountView, statusView;
    /**
     * The same list object is given to the adapter. The observer changes it in place and then
     * calls notifyDataSetChanged.
     */
    public ArrayList<GivePointDetailBean.MyPacketBean.ListBean> packetList = new ArrayList<>();
    public GivePointDetailAdapter adapter;
    public GivePointDetailViewModel viewModel;
    /**
     * Page counter starting at 1. The observer treats 1 as a refresh and anything higher as a
     * load-more, so the value at fetch time picks the branch.
     */
    public int page = 1;
    public int total;
    /**
     * One form is reused for every fetch; after initContent fills it, only its page changes.
     */
    public RedPacketDetailRequestForm requestForm = new RedPacketDetailRequestForm();
    @Autowired(name = "third_order_no")
    public String thirdOrderNo;
    @Autowired(name = "ext")
    public String ext;

    @Override
    public void initContent() {
        // thirdOrderNo and ext must already be injected from the Intent at this point, or the form
        // carries nulls.
        requestForm.setThirdOrderNo(thirdOrderNo);
        requestForm.setExt(ext);
        requestForm.setPage(page);
        // Each request asks for 10 rows.
        requestForm.setPageSize(10);

        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        packetTypeView = findViewById(R.id.packet_type);
        remarkView = findViewById(R.id.remark);
        amountView = findViewById(R.id.amount);
        statusView = findViewById(R.id.status);

        adapter = new GivePointDetailAdapter(this, packetList);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Both listeners get this activity, along with its public page field and the static
        // reloadPage method.
        refreshLayout.setOnRefreshListener(new GivePointDetailRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new GivePointDetailLoadMoreListener(this));

        // Scoped to this activity, so the same view model instance comes back after a
        // configuration change.
        viewModel = ViewModelProviders.of(this).get(GivePointDetailViewModel.class);

        // Runs for each posted result while the activity is at least started. The
        // hideCommonLoading call at the end also runs for a null bean.
        viewModel.detailResult.observe(this, bean -> {
            if (bean != null) {
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = avatarView;
                builder.url = bean.getOwnerUserImg();
                builder.placeholder = R.drawable.default_socail_account_avatar;
                builder.build().submit();
                nameView.setText(bean.getOwnerUserName());
                remarkView.setText(bean.getRemark());
                // Only packetType 1 shows the type label. For example, 0 or 2 set it to GONE, so
                // it takes no layout space.
                packetTypeView.setVisibility(bean.getPacketType() == 1 ? View.VISIBLE : View.GONE);
                if (bean.getMyPacket() != null) {
                    // The long totalAmount is turned into a string and formatted by
                    // ServiceFactory.formatAmount with arguments 34 and 34. The result is passed
                    // through removeDecimal before display.
                    amountView.setText(ServiceFactory.removeDecimal(ServiceFactory.formatAmount(this, String.valueOf(bean.getMyPacket().getTotalAmount()), 34, 34).toString()));
                    // A sendType of 1 gets a fixed status string; otherwise the text depends on
                    // whether any amount is left.
                    if (bean.getMyPacket().getSendType() == 1) {
                        statusView.setText(getResources().getString(R.string.red_packet_detail_receivedOf));
                    } else {
                        // For example, receivedNum 3, packetNum 5 and totalLeftAmount 200 pick the
                        // three-argument string, filled with 3, 5 and the formatted 200. With
                        // totalLeftAmount 0, only 3 and 5 are used.
                        if (bean.getMyPacket().getTotalLeftAmount() > 0) {
                            statusView.setText(getString(R.string.red_packet_detail_receivedNumAmountLeft,
                                    bean.getMyPacket().getReceivedNum(),
                                    bean.getMyPacket().getPacketNum(),
                                    ServiceFactory.removeDecimal(ServiceFactory.formatAmount(this, String.valueOf(bean.getMyPacket().getTotalLeftAmount()), 16, 16).toString())));
                        } else {
                            statusView.setText(getString(R.string.red_packet_detail_receivedNum, bean.getMyPacket().getReceivedNum(), bean.getMyPacket().getPacketNum()));
                        }
                    }
                    // The sendType value is stored on the adapter's showCreateTime field before
                    // the list is redrawn.
                    adapter.showCreateTime = bean.getMyPacket().getSendType();
                    if (bean.getMyPacket().getList() != null && bean.getMyPacket().getList().size() > 0) {
                        // Page 1 means a fresh load: old rows are dropped and total is taken from
                        // this response. Later pages append after the existing rows.
                        if (page == 1) {
                            packetList.clear();
                            total = bean.getMyPacket().getTotal();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        packetList.addAll(bean.getMyPacket().getList());
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty later page steps the counter back, for example from 4 to 3, so
                        // it again names the last page that returned rows. It also ends the
                        // load-more as failed.
                        if (page > 1) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            refreshLayout.finishRefresh(false);
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            hideCommonLoading();
        });

        showCommonLoading();
        // The form does not track the page itself, so the current value is copied in before each
        // fetch.
        requestForm.setPage(page);
        // Results arrive through detailResult rather than this callback. On failure, this only
        // hides the loading indicator and shows the message.
        viewModel.fetchDetail(requestForm, ((throwable, errorCode, message) -> {
            //请求失败处理的逻辑:
            hideCommonLoading();
            //显示失败原因:
            showMessage(message);
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_give_point_detail;
    }

    /**
     * Fetches again the page that the activity's page field names, so initContent must have run
     * first to set viewModel and refreshLayout. On failure it ends the refresh when page is 1 and
     * the load-more otherwise, marked as failed, and shows the message. Success goes through the
     * observer registered in initContent.
     */
    public static void reloadPage(GivePointDetailActivity activity) {
        activity.showCommonLoading();
        activity.requestForm.setPage(activity.page);
        activity.viewModel.fetchDetail(activity.requestForm, ((throwable, errorCode, message) -> {
            //请求失败处理的逻辑:
            activity.hideCommonLoading();
            if (activity.page == 1) {
                activity.refreshLayout.finishRefresh(false);
            } else {
                activity.refreshLayout.finishLoadMore(false);
            }
            //显示失败原因:
            activity.showMessage(message);
        }));
    }

    @Override
    public int getTitleResId() {
        return R.string.red_packet_detail;
    }
}
