/*
 * Binds each cell through GoodsListAdapter.bindGoods, so the row and the cell show the same data.
 * Only the tapped root view id differs, and the click listener must check that id.
 */
package com.telrozo.hanwei.business.goods.goodslist.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;

import java.util.List;

/**
 * The two-column form of GoodsListAdapter: the same goods cell, tapped as ll_goods_grid_item.
 */
public class GoodsGridAdapter extends BaseQuickAdapter<GoodsListBean.ListBean, BaseViewHolder> {

    /**
     * Passed on to bindGoods, which shows the cart button only when the mode is above 0.
     */
    public final int goodsListMode;

    public GoodsGridAdapter(int layoutResId, List<GoodsListBean.ListBean> data, int goodsListMode) {
        super(layoutResId, data);
        this.goodsListMode = goodsListMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.ListBean item) {
        GoodsListAdapter.bindGoods(helper, item, goodsListMode);
        helper.addOnClickListener(R.id.ll_goods_grid_item, R.id.btn_shopping_cart);
    }
}
