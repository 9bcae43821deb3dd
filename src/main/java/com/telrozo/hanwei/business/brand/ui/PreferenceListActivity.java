/*
 * Lists brand goods of the "comment_choice" type under a title from the "title" extra, or
 * text_brand_goods_preference when that is empty; paging, view model and adapter come from
 * BrandListBaseActivity.
 */
package com.telrozo.hanwei.business.brand.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.R;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

@Route(path = "/view/goodsPraise")
public class PreferenceListActivity extends BrandListBaseActivity {
    @Autowired(name = "title")
    public String pageTitle;

    @Autowired(name = "activity_type")
    public String activityType;

    @Override
    public int getTitleResId() {
        return R.string.text_brand_goods_preference;
    }

    @Override
    public View createTitleBar(TitleBarFactory factory) {
        NormalTitleBar titleBar = (NormalTitleBar) factory.createTitleBar(513);
        String title = this.getResources().getString(this.getTitleResId());
        // An empty or null pageTitle keeps the resource title.
        if (!TextUtils.isEmpty(pageTitle)) {
            title = pageTitle;
        }
        titleBar.label.setText(title);
        return titleBar.rootView;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadData() {
        // Only the first page shows the full-screen loading indicator; a failed later page is
        // reported through the adapter's load-more state instead.
        boolean isFirst = (page == 1);
        if (isFirst) {
            showCommonLoading();
        }
        // loadSpecial runs with activityType on every page, not only the first.
        viewModel.loadSpecial(activityType);
        viewModel.loadBrandList(page, "comment_choice", new BaseViewModel.OnErrorListener() {
            @Override
            public void onError(Throwable throwable, int code, String message) {
                if (isFirst) {
                    hideCommonLoading();
                } else {
                    goodsAdapter.loadMoreFail();
                }
            }
        });
    }
}
