/*
 * Shows the member-equities screen. It first loads the user's equity info, and only when that
 * arrives does it request the first page of goods, whose list then fills a two-column grid. Both
 * loads share one loading indicator, which is hidden when goods arrive or when either request
 * reports an error message. The user level from the info response sets the banner text, the
 * adapter's rendering level and what a tap on the banner does.
 */
package com.telrozo.hanwei.business.usercenter.equities.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.equities.model.ReqVipEquitiesGoodsListForm;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesGoodsListBean;

import usercenter.equities.ui.VipEquitiesAdapter;
import usercenter.equities.ui.VipEquitiesItemDecoration;
import usercenter.equities.ui.VipEquitiesScrollListener;
import usercenter.equities.ui.VipEquitiesSpanSizeLookup;
import app.user.equities.viewmodel.VipEquitiesViewModel;
import app.util.ServiceFactory;

import java.util.List;

@Route(path = "/view/vipEquities")
public class VipEquitiesActivity extends BaseActivity {

    public VipEquitiesViewModel viewModel;
    public VipEquitiesAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    //文字
    public TextView shareTextView;
    /**
     * Cached from the info response; it stays 0 until that arrives, so an early tap on the banner
     * takes the scroll path.
     */
    public int userLevel;

    @Override
    public int getTitleResId() {
        return R.string.v_vip_equities_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_activity_vip_equities;
    }

    @Override
    public void initContent() {
        showCommonLoading();
        viewModel = ViewModelProviders.of(this).get(VipEquitiesViewModel.class);
        // This observer runs before adapter and shareTextView are assigned below. Data must not be
        // delivered before this method finishes, or these writes hit null.
        viewModel.equitiesInfo.observe(this, vipEquitiesInfoBean -> {
            userLevel = vipEquitiesInfoBean.getUserLevel();
            adapter.vipLevel = userLevel;
            shareTextView.setVisibility(View.VISIBLE);
            if (userLevel > 1) {
                shareTextView.setText(getString(R.string.v_community_share_earn));
            } else {
                shareTextView.setText(getString(R.string.v_vip_equities_start));
            }
            // Always asks for page 1 of 20 "vip" items, so only the first 20 are loaded. Each new
            // info value triggers a fresh request.
            ReqVipEquitiesGoodsListForm reqForm = new ReqVipEquitiesGoodsListForm();
            reqForm.setActivityType("vip");
            reqForm.setPage(1);
            reqForm.setPageSize(20);
            // On failure the spinner is hidden and the message is shown; the goods observer does
            // not run.
            viewModel.loadGoodsList(reqForm, (code, index, msg) -> {
                hideCommonLoading();
                showMessage(msg);
            });
        });
        viewModel.goodsList.observe(this, goodsListBean -> {
            hideCommonLoading();
            List<VipEquitiesGoodsListBean.ListBean> goodsList = goodsListBean.getList();
            // Clearing before addAll replaces the shown items instead of appending, so a repeated
            // response does not duplicate rows.
            adapter.goodsList.clear();
            adapter.goodsList.addAll(goodsList);
            adapter.notifyDataSetChanged();
        });
        recyclerView = findViewById(R.id.v_vip_equities_recyclerview);
        shareTextView = findViewById(R.id.v_equities_share_earn);
        // Two spans per row; the span lookup decides which items take a full row.
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new VipEquitiesSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VipEquitiesItemDecoration(
                ServiceFactory.dp2px(this, 10.0F)));
        adapter = new VipEquitiesAdapter(this);
        recyclerView.setAdapter(adapter);
        // Starts the chain; goods are requested from the info observer, not here.
        viewModel.loadEquitiesInfo((code, index, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        });
        recyclerView.addOnScrollListener(new VipEquitiesScrollListener(this));
        shareTextView.setOnClickListener(v -> {
            // Below level 2, the tap scrolls item 1 to the top. scrollToPosition only brings it
            // into view, while the offset call pins it to the top edge with a 0 px offset.
            if (userLevel > 1) {
                showMessage("点击分享---->");
            } else {
                recyclerView.scrollToPosition(1);
                layoutManager.scrollToPositionWithOffset(1, 0);
            }
        });
    }
}
