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

import app.base.util.ServiceFactory;
import app.imageloader.config.ImageRequest;
import app.main.module.web.AboutUsUrls;
import e.q.a.a.e.b_2;
import e.q.a.a.e.c_2;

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
    public EconomizeRecordBean recordBean;
    public TextualDescriptionBean descriptionBean;

    public int pageIndex = 1;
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
        upgradeView.setOnClickListener(view -> {
            ServiceFactory.openWebPage(this, AboutUsUrls.UPGRADE_URL);
        });
        infoIcon.setOnClickListener(view -> {
            if (descriptionBean!= null && !TextUtils.isEmpty(descriptionBean.getDescription())){
                String description = descriptionBean.getDescription();
                ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
                builder.type = 1;
                builder.title = getString(R.string.text_wait_economize_hint_title);
                builder.content = description;
                builder.singleButton = true;
                builder.showCancel = false;
                builder.confirmText = getString(R.string.text_ok);
                builder.dialogListener = new ConfirmDialogListener() {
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

        refreshLayout.a(new SmartRefreshCustomerFinishContentFooter(this));
        refreshLayout.b(true);
        refreshLayout.a((c_2) layout -> {
            pageIndex = 1;
            loadRecords();
        });
        refreshLayout.a((b_2) layout -> {
            boolean canLoad = recordBean != null && pageIndex * 10 < recordBean.getTotal();
            if (canLoad) {
                pageIndex++;
                loadRecords();
            }else{
                refreshLayout.a();
                layout.c();
            }
        });
        recordAdapter = new EconomizeRecordAdapter(this);
        recordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordList.setAdapter(recordAdapter);
        recordList.setNestedScrollingEnabled(false);
        economizeViewModel.timeTotal.observe(this, economizeBean -> {
            hideCommonLoading();
            dayTotalText.setText(ServiceFactory.formatMoneySpan(this, economizeBean.getDayTotal(), 24f, 16f));
            monthTotalText.setText(ServiceFactory.formatMoneySpan(this, economizeBean.getMonthTotal(), 18f, 12f));
            yearTotalText.setText(ServiceFactory.formatMoneySpan(this, economizeBean.getYearTotal(), 14f, 14f));
            totalText.setText(ServiceFactory.formatMoneySpan(this, economizeBean.getTotal(), 14f, 14f));
        });
        economizeViewModel.recordList.observe(this, bean -> {
            hideCommonLoading();
            recordBean = bean;
            boolean isEmptyData = bean == null || bean.getList() == null || bean.getList().size() == 0;
            if (pageIndex == 1 && isEmptyData) {
                refreshLayout.g(false);
                emptyHint.setVisibility(View.GONE);
                recordList.setVisibility(View.GONE);
                boolean canShowUpgrade = userLevel <= 2 && descriptionBean != null;
                if (canShowUpgrade){
                    upgradeView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    ImageRequest.ImageRequestBuilder requestBuilder = new ImageRequest.ImageRequestBuilder();
                    requestBuilder.imageView = bannerImage;
                    requestBuilder.url = descriptionBean.getUrl();
                    requestBuilder.placeholderRes = R.mipmap.app_banner;
                    requestBuilder.build().submit();
                }else{
                    upgradeView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }else{
                if (pageIndex == 1){
                    recordAdapter.records.clear();
                    refreshLayout.b();
                }else{
                    refreshLayout.a();
                }
                emptyView.setVisibility(View.GONE);
                upgradeView.setVisibility(View.GONE);
                emptyHint.setVisibility(View.VISIBLE);
                recordList.setVisibility(View.VISIBLE);
                refreshLayout.g(true);
                recordAdapter.records.addAll(bean.getList());
                recordAdapter.notifyDataSetChanged();
            }
        });
        textualViewModel.textualDescriptionResult.observe(this, textualDescriptionBean -> {
            descriptionBean = textualDescriptionBean;
            loadRecords();
        });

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

    public final void loadRecords() {
        economizeViewModel.loadRecords(pageIndex, (error, code, msg) -> {
            hideCommonLoading();
            showMessage(msg);
            if (pageIndex == 1){
                refreshLayout.b();
            }else{
                refreshLayout.a();
            }
        });
    }
}
