/*
 * Shows how much a user has saved: day, month, year and overall totals, plus a paged list of
 * savings records. The text description is requested first, and both its success and its failure
 * trigger loadRecords, so the empty-state decision can use descriptionBean. The totals are fetched
 * independently, behind the loading indicator. Pull-to-refresh, load-more, the observers and the
 * failure callback all share pageIndex and recordBean. The page size is an implicit 10.
 */
package com.telrozo.hanwei.business.usercenter.economize.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.aldetec.hanwei.common.widgets.loading.SmartRefreshCustomerFinishContentFooter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordBean;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;
import app.web.AboutUsUrls;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import usercenter.economize.adapter.EconomizeRecordAdapter;
import usercenter.economize.viewmodel.EconomizeViewModel;
import textdesc.viewmodel.TextualDescriptionViewModel;

/**
 * 省钱记录/普通用户省钱
 */
@Route(path = "/view/economizeRecord")
public class EconomizeActivity extends BaseActivity {

    public TextualDescriptionViewModel textualViewModel;
    public EconomizeViewModel economizeViewModel;

    public SmartRefreshLayout refreshLayout;

    public TextView dayTotalText;
    public TextView monthTotalText;
    public TextView yearTotalText;
    public TextView totalText;
    public IconFontTextView infoIcon;

    public RecyclerView recordList;
    public TextView emptyHint;
    public LinearLayout emptyView;
    public LinearLayout upgradeView;
    public AppCompatImageView bannerImage;
    public EconomizeRecordAdapter recordAdapter;
    /**
     * Last page result received, kept so load-more can compare the loaded count against its total.
     */
    public EconomizeRecordBean recordBean;
    /**
     * Null until the description loads; gates both the info dialog and the upgrade banner.
     */
    public TextualDescriptionBean descriptionBean;

    /**
     * 1-based page of records currently requested or shown.
     */
    public int pageIndex = 1;
    /**
     * Filled from the intent by the generated injector; levels 2 and below may see the upgrade
     * banner when there are no records.
     */
    @Autowired(name = "economize_user_level")
    public int userLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_economize_record;
    }

    @Override
    public int getTitleResId() {
        return R.string.text_title_ec;
    }

    @Override
    public void initContent() {
        economizeViewModel = ViewModelProviders.of(this).get(EconomizeViewModel.class);
        textualViewModel = ViewModelProviders.of(this).get(TextualDescriptionViewModel.class);
        refreshLayout = findViewById(R.id.economizeRefreshLayout);
        dayTotalText = findViewById(R.id.dayTotalText);
        monthTotalText = findViewById(R.id.monthTotalText);
        yearTotalText = findViewById(R.id.yearTotalText);
        totalText = findViewById(R.id.totalText);
        infoIcon = findViewById(R.id.infoIcon);
        recordList = findViewById(R.id.recordList);
        emptyHint = findViewById(R.id.emptyHint);
        emptyView = findViewById(R.id.recordEmptyView);
        upgradeView = findViewById(R.id.recordUpgradeView);
        bannerImage = findViewById(R.id.bannerImage);
        // Opens the upgrade web page.
        upgradeView.setOnClickListener(view -> {
            ServiceFactory.openWebPage(this, AboutUsUrls.upgradeUrl);
        });
        // Shows the dialog only once a non-empty description has loaded; otherwise the tap does
        // nothing.
        infoIcon.setOnClickListener(view -> {
            if (descriptionBean!= null && !TextUtils.isEmpty(descriptionBean.getDescription())){
                String description = descriptionBean.getDescription();
                ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                builder.type = 1;
                builder.title = getString(R.string.text_wait_economize_hint_title);
                builder.content = description;
                builder.singleButton = true;
                builder.singleButton = true;
                builder.confirmMsg = getString(R.string.text_ok);
                builder.listener = new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {

                    }
                    @Override
                    public void onCancel() {

                    }
                };
                builder.show(getSupportFragmentManager());
            }
        });

        refreshLayout.setRefreshFooter(new SmartRefreshCustomerFinishContentFooter(this));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Refresh restarts from page 1; the records observer clears the adapter when page 1
        // arrives.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            pageIndex = 1;
            loadRecords();
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> {
            // Assumes 10 records per page, e.g. page 2 with total 25 gives 20 < 25 and requests
            // page 3; on page 3, 30 >= 25 marks no more data. A null recordBean also stops paging.
            boolean canLoad = recordBean != null && pageIndex * 10 < recordBean.getTotal();
            if (canLoad) {
                pageIndex++;
                loadRecords();
            }else{
                refreshLayout.finishLoadMore();
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        recordAdapter = new EconomizeRecordAdapter(this);
        recordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordList.setAdapter(recordAdapter);
        // Lets the list scroll with its parent rather than on its own.
        recordList.setNestedScrollingEnabled(false);
        // Fills the four totals, each with its own pair of text sizes.
        economizeViewModel.timeTotal.observe(this, economizeBean -> {
            hideCommonLoading();
            dayTotalText.setText(ServiceFactory.formatAmount(this, economizeBean.getDayTotal(), 24f, 16f));
            monthTotalText.setText(ServiceFactory.formatAmount(this, economizeBean.getMonthTotal(), 18f, 12f));
            yearTotalText.setText(ServiceFactory.formatAmount(this, economizeBean.getYearTotal(), 14f, 14f));
            totalText.setText(ServiceFactory.formatAmount(this, economizeBean.getTotal(), 14f, 14f));
        });
        // On page 1 with no records, it disables load-more and shows either the upgrade banner or
        // the plain empty view. Otherwise it replaces the records on page 1 or appends them on
        // later pages, then redraws.
        economizeViewModel.recordList.observe(this, bean -> {
            hideCommonLoading();
            recordBean = bean;
            boolean isEmptyData = bean == null || bean.getList() == null || bean.getList().size() == 0;
            if (pageIndex == 1 && isEmptyData) {
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(false);
                emptyHint.setVisibility(View.GONE);
                recordList.setVisibility(View.GONE);
                // Requires descriptionBean because its URL supplies the banner image.
                boolean canShowUpgrade = userLevel <= 2 && descriptionBean != null;
                if (canShowUpgrade){
                    upgradeView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
                    requestBuilder.target = bannerImage;
                    requestBuilder.url = descriptionBean.getUrl();
                    // Shown while the image loads.
                    requestBuilder.placeholder = R.mipmap.app_banner;
                    requestBuilder.build().submit();
                }else{
                    upgradeView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }else{
                if (pageIndex == 1){
                    // Page 1 replaces the earlier records instead of appending to them.
                    recordAdapter.records.clear();
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }
                emptyView.setVisibility(View.GONE);
                upgradeView.setVisibility(View.GONE);
                emptyHint.setVisibility(View.VISIBLE);
                recordList.setVisibility(View.VISIBLE);
                // Turned back on because an earlier empty first page may have disabled it.
                refreshLayout.setEnableLoadMore(true);
                if (bean.getList() != null) {
                    recordAdapter.records.addAll(bean.getList());
                }
                recordAdapter.notifyDataSetChanged();
            }
        });
        // Records are requested only after the description arrives, so the empty state can decide
        // whether to show the upgrade banner.
        textualViewModel.textualDescriptionResult.observe(this, textualDescriptionBean -> {
            descriptionBean = textualDescriptionBean;
            loadRecords();
        });

        // On failure the records are still loaded, with descriptionBean left null, so only the
        // plain empty view can appear.
        textualViewModel.loadTextualDescription("user_economize", (error, code, msg) -> {
            showMessage(msg);
            loadRecords();
        });
        showCommonLoading();
        economizeViewModel.loadTimeTotal((error, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        });
    }

    /**
     * Requests pageIndex through the view model; success arrives via recordList. On failure, page
     * 1 just ends the refresh, while a later page ends load-more and steps pageIndex back, so the
     * next load-more retries the same page.
     */
    public final void loadRecords() {
        economizeViewModel.loadRecords(pageIndex, (error, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);
            if (pageIndex == 1){
                refreshLayout.finishRefresh();
            }else{
                refreshLayout.finishLoadMore();
                pageIndex--;
            }
        });
    }
}
