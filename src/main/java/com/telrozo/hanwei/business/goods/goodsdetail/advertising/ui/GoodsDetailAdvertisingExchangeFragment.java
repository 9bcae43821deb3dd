/*
 * Exchange advertising block that only supplies its layout. Its initContentView is empty, so the
 * base countdown setup never runs.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui;

import android.view.View;
import com.telrozo.hanwei.R;

/**
 * 兑换广告fragment
 */
public class GoodsDetailAdvertisingExchangeFragment extends GoodsDetailAdvertisingBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_advertising_exchange;
    }

    @Override
    public void initContentView(View view) {

    }
}
