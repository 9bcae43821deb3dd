package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.view.View;

/**
 * 兑换广告fragment
 */
public class GoodsDetailAdvertisingExchangeFragment extends GoodsDetailAdvertisingBaseFragment {
    @Override
    public int getLayoutId() {
        return 2131493107;
    }

    @Override
    public void initContentView(View view) {

    }
}
