/*
 * Lists cross-border goods by posting a CrossBorderListForm through the shared view model, and
 * takes its title from the router's "title" extra when one is present. initView hides the top
 * banner and shows the right image with a down icon in its place.
 */
package com.telrozo.hanwei.business.brand.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.brand.api.CrossBorderListForm;

import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;

/**
 * Description:品牌商品列表
 */
@Route(path = "/view/crossBorder")
public class CrossBorderListActivity extends BrandListBaseActivity {
    @Autowired(name = "title")
    public String title;

    public CrossBorderListForm form;

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar titleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        // Uses the injected title field instead of the base class's customTitle; an empty or
        // absent extra keeps the string resource.
        String title =getResources().getString(getTitleResId());
        if (!TextUtils.isEmpty(this.title)) {
            title = this.title;
        }
        titleBar.label.setText(title);
        return titleBar.rootView;
    }

    @Override
    public void initView() {
        super.initView();
        topImage.setVisibility(View.GONE);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.drawable.ic_new_down);
    }

    @Override
    public int getTitleResId() {
        return R.string.label_brand_truninghere;
    }

    @Override
    public void loadData() {
        boolean refresh = page == 1;
        if (refresh) {
            showCommonLoading();
        }
        // A fresh form is built on each call and carries the current page. The page size of 10
        // matches the base observer's rule that fewer than 10 items ends paging.
        form = new CrossBorderListForm();
        form.setIsStride(1);
        form.setPage(page);
        form.setPageSize(10);
        // A failure on page 1 only hides the loading overlay, and on later pages it flags
        // load-more as failed. Page stays where it is, since in this code only a delivered result
        // advances it.
        viewModel.loadCrossBorderList(form, (throwable, code, message) -> {
            if (refresh) {
                hideCommonLoading();
            } else {
                goodsAdapter.loadMoreFail();
            }
        });
    }
}
