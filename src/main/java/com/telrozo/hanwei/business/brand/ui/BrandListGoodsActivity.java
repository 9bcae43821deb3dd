/*
 * Shows the brand-choice goods list. Each loadData requests the special and a page of goods under
 * the "brand_choice" key. The first call also subscribes to the special, so its title is shown in
 * the titlerBar container, falling back to the title resource when the special has no title.
 */
package com.telrozo.hanwei.business.brand.ui;

import common.util.CountdownHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.widgets.title.TitleBarWrapper;
import com.telrozo.hanwei.R;

import app.titlebar.NormalTitleBar;

/**
 * Description:品牌精选
 */
@Route(path = "/view/goodsBrand")
public class BrandListGoodsActivity extends BrandListBaseActivity {
    public TitleBarWrapper titleBar;

    /**
     * Guards the subscription, so repeated loadData calls from paging add only one extra special
     * observer.
     */
    private boolean specialObserved;


    @Override
    public void initView() {
        super.initView();
        titleBar = findViewById(R.id.titlerBar);

    }

    @Override
    public int getTitleResId() {
        return R.string.label_brand_goods;

    }

    @Override
    public void loadData() {
        boolean refresh = page == 1;
        if (refresh) {
            showCommonLoading();
        }

        viewModel.loadSpecial("brand_choice");
        // On failure, a first load only hides the loading overlay, while a later page marks
        // load-more as failed.
        viewModel.loadBrandList(page, "brand_choice", (throwable, code, message) -> {
            if (refresh) {
                hideCommonLoading();
            } else {
                goodsAdapter.loadMoreFail();
            }
        });
        if (!specialObserved) {
        specialObserved = true;
        viewModel.special.observe(this, specialBean -> {
            NormalTitleBar bar = new NormalTitleBar(BrandListGoodsActivity.this);
            String title  = getResources().getString(getTitleResId());
            if (!CountdownHelper.isEmpty(specialBean.getTitle())) {
                title = specialBean.getTitle();
            }
            bar.label.setText(title);
            titleBar.addView(bar.rootView);

        });
        }
    }
}
